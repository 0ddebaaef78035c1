/*
 * Drives GameActivity through its lifecycle and the looper clock. Every lifecycle step reaches the
 * SDK, and a return from the background starts GameSplashActivity once. The auto interstitial
 * fires on a period taken from AD_4 when AD_3 allows it, and these tests count it by the HNAd log
 * line for placement 1000005352.
 */
package com.game.start;

import static com.game.GameTestSupport.count;
import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.logged;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.game.ad.sdk.GameSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final String TAG = "AdsManager-xNative";

    private static int autoInterstitials() {
        // Counts exact lines only, so any show of placement 1000005352 counts here.
        return count("HNAd", "INTERSTITIAL showAd 1000005352");
    }

    @Test
    public void failedCustomDataRequestIsLoggedAndStartsNoAutoInterstitial() {
        start(null);
        idle(120);
        assertTrue(logged(TAG, "requestCustomData onFail: no custom data"));
        assertEquals(0, autoInterstitials());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<GameActivity> controller = start(null);
        GameActivity game = controller.get();
        // Each controller step calls the matching lifecycle method, which the activity passes on
        // to the SDK's log.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        Intent request = new Intent(game, GameSplashActivity.class);
        // Request code 7 must come back through onActivityResult and be logged with it.
        game.startActivityForResult(request, 7);
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, null);
        game.onRequestPermissionsResult(3, new String[0], new int[0]);
        controller.pause().stop().destroy();
        // containsAll ignores order and any extra calls.
        assertTrue(messages("HNCUnionSDK").containsAll(List.of("onStart", "onPause", "onStop", "onRestart", "onNewIntent",
                "onConfigurationChanged", "onActivityResult 7", "onRequestPermissionsResult 3", "onDestroy")));
    }

    @Test
    public void returnFromTheBackgroundShowsTheSplashOnce() {
        ActivityController<GameActivity> controller = start("{\"AD_10\":1}");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A pause followed by a resume stands for leaving the game and coming back.
        controller.pause().resume();
        idle(0);
        Intent splashIntent = app.getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        // The game pauses as the splash activity comes to the front.
        controller.pause();
        // Creating it sets isShowsplash, shows the splash and finishes.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, splashIntent).setup().get();
        assertTrue(logged(TAG, "splash onAdShow"));
        assertTrue(splash.isFinishing());
        // This resume finds isShowsplash set, so no second splash starts, and idle(0) runs the
        // posted dismissal.
        controller.resume();
        idle(0);
        assertTrue(logged(TAG, "splash onAdDismissed"));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void autoInterstitialComesEveryAd4Seconds() {
        start("{\"AD_10\":1,\"AD_3\":100,\"AD_4\":60}");
        // With AD_4 at 60 the first one fires at 60 s, not at 59, and the next comes at 120 s.
        idle(59);
        assertEquals(0, autoInterstitials());
        idle(1);
        assertEquals(1, autoInterstitials());
        idle(60);
        assertEquals(2, autoInterstitials());
    }

    @Test
    public void autoInterstitialWaits90SecondsWhenAd4IsZero() {
        start("{\"AD_10\":1,\"AD_3\":100}");
        // An absent AD_4 reads 0, which falls back to 90 s: none at 89 s, one at 90 s.
        idle(89);
        assertEquals(0, autoInterstitials());
        idle(1);
        assertEquals(1, autoInterstitials());
    }

    @Test
    public void autoInterstitialIsOffAtAd3Zero() {
        // AD_4 alone does nothing while AD_3 reads 0.
        start("{\"AD_10\":1,\"AD_4\":60}");
        idle(120);
        assertEquals(0, autoInterstitials());
    }
}
