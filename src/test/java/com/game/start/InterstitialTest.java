/*
 * Maps each interstitial type string to the placement HNAd logs, and "3-2" to the splash activity
 * instead of a placement.
 */
package com.game.start;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.GameSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Alone in its JVM: "3-1" needs AD_6 above 0, and AD_6 is also the cool time since the last ad shown. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Idles after each request so its dismissal runs first; an ad still on screen would drop the
     * next one.
     */
    private static void show(String... types) {
        for (String type : types) {
            AdsManager.showInterstitial(type);
            idle(0);
        }
    }

    @Test
    public void eachTypeReachesItsPlacement() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // AD_6 at 100 lets "3-1" reach 1000005352.
        play("{\"AD_10\":1,\"AD_6\":100}");
        show("3-1");
        assertEquals(List.of("INTERSTITIAL showAd 1000005352"), messages("HNAd"));
        // AD_6 is absent now and reads 0, so no cool time separates these back-to-back shows.
        play("{\"AD_10\":1,\"AD_0\":100,\"AD_1\":100,\"AD_2\":100}");
        AdManager.loadFullVideoAd();
        // Five requests give four ads: fullvideo 1000005304, "1" 1000005310, "2" 1000005351, then
        // 1000005352.
        show("fullvideo", "1", "2", "3-3", "2-4");
        assertEquals(List.of("FULLVIDEO showAd 1000005304", "INTERSTITIAL showAd 1000005310",
                "INTERSTITIAL showAd 1000005351", "INTERSTITIAL showAd 1000005352"), messages("HNAd"));
        // None of these types starts an activity; only "3-2" below does.
        assertNull(app.getNextStartedActivity());
        show("3-2");
        assertEquals(GameSplashActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
