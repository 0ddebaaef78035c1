// Stand-in for the publisher's union SDK (not in these sources): the app and activity hooks log
// that they were called, no sign-in service answers, the quit dialog is a plain AlertDialog, and
// the remote custom data is read from the system property hn.customData.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;

public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";

    public static void attachBaseContext(Application application) {
        Log.i(TAG, "attachBaseContext");
    }

    public static void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate");
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        listener.onFailure("no sign-in service");
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String data = System.getProperty("hn.customData");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data != null) {
                listener.onSuccess(data);
            } else {
                listener.onFail("no custom data");
            }
        });
    }
}
