/*
 * Application class that hands its base context and its creation to HNCUnionSDK and keeps itself
 * in a static field for getGameApp.
 */
package com.game.start;

import android.app.Application;
import android.content.Context;

import com.hn.union.hnu.pub.HNCUnionSDK;

public class GameApp extends Application {
    private static GameApp gameApp;

    public static GameApp getGameApp() {
        return gameApp;
    }

    private int getVersionCode(String packageName) {
        try {
            return getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure, such as an unknown package name, yields 100 instead of an
            // exception.
            return 100;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HNCUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gameApp = this;

        HNCUnionSDK.onApplicationCreate(this);
    }
}
