/*
 * Keeps the remote switches as one static JSON object, which initCustomEvents swaps out whole and
 * getEventSwitch reads one name at a time as an int.
 */
package com.game.ad.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote switches AD_0..AD_10, as the SDK's requestCustomData delivers them: a JSON object
 * from switch name to a whole number (a number or a numeric string).
 */
public class CustomEvents {
    private static final String TAG = "xNative_CustomEvents";

    private static JSONObject mSwitches = new JSONObject();

    /**
     * Text that isn't a JSON object is logged and leaves the switches as they were.
     */
    public static void initCustomEvents(String data) {
        try {
            // A new object replaces the old one, so keys it lacks then read 0.
            mSwitches = new JSONObject(data);
        } catch (JSONException e) {
            Log.e(TAG, "initCustomEvents: not a JSON object: " + data);
        }
    }

    /**
     * 0 for a switch the data did not give, or before any data came.
     */
    public static int getEventSwitch(String name) {
        // A numeric string such as "45" reads 45, and a value that can't be read as a number reads
        // 0.
        return mSwitches.optInt(name, 0);
    }
}
