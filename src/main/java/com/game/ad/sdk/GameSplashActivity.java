/*
 * A pass-through activity: onCreate raises AdsManager.isShowsplash, asks AdManager for the splash
 * ad and finishes straight away, so the activity never stays on screen.
 */
package com.game.ad.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.game.start.AdsManager;

/**
 * Opened by AdInterface.ShowInterstitial("3-2") when the game comes back from the background:
 * shows the splash ad and closes. isShowsplash keeps the game's next resume from showing another.
 */
public class GameSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.isShowsplash = true;
        AdManager.showSplash();
        finish();
    }
}
