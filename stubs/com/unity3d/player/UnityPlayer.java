// Stand-in for the Unity engine's player view: no engine runs here, so events and the messages
// meant for the game's scripts are logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    /**
     * Unity's player view starts the engine when built; this one is an empty layout.
     */
    public UnityPlayer(Context context) {
        super(context);
    }

    /** No engine takes the event, so it is not consumed. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return false;
    }

    /** Where the engine would hand the message to the game object's script. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
