/*
 * Shows when interstitial requests are dropped: without AD_10, without their own switch, while
 * another full-screen ad is up, or within the AD_6 cool time.
 */
package com.game.start;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.game.ad.sdk.AdManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialGatesTest {

    @Test
    public void gatesKeepInterstitialsOff() {
        String[] types = {"fullvideo", "1", "2", "3-1", "3-3", "3-2"};
        // Every other switch is on, yet without AD_10 nothing reaches HNAd, and "3-2" starts no
        // splash.
        play("{\"AD_0\":100,\"AD_1\":100,\"AD_2\":100,\"AD_6\":100}");
        AdManager.loadFullVideoAd();
        for (String type : types) {
            AdsManager.showInterstitial(type);
        }
        idle(0);
        assertEquals(List.of(), messages("HNAd"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // AD_10 alone, so each type's own switch reads 0.
        play("{\"AD_10\":1}");
        for (String type : new String[] {"fullvideo", "1", "2", "3-1"}) {
            AdsManager.showInterstitial(type);
        }
        idle(0);
        assertEquals(List.of(), messages("HNAd"));

        // none while a video or another interstitial is on screen
        play("{\"AD_10\":1,\"AD_1\":100}");
        AdManager.loadRewardVideoAd();
        AdsManager.showReward("coins");
        // Dropped, because the video's dismissal is still queued and it counts as on screen.
        AdsManager.showInterstitial("1");
        idle(0);
        // The first of these shows. The second comes before the first one's dismissal has run, so
        // it is dropped.
        AdsManager.showInterstitial("1");
        AdsManager.showInterstitial("1");
        idle(0);
        assertEquals(List.of("REWARDVIDEO showAd 1000005309", "INTERSTITIAL showAd 1000005310"), messages("HNAd"));

        // none within the AD_6 cool time since that one
        play("{\"AD_10\":1,\"AD_1\":100,\"AD_6\":100}");
        // The interstitial shown just before this replay is inside AD_6's cool time, so this one
        // is dropped.
        AdsManager.showInterstitial("1");
        idle(0);
        assertEquals(List.of(), messages("HNAd"));
    }
}
