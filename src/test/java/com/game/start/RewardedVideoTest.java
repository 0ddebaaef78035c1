/*
 * Checks that a rewarded video sends Unity exactly one outcome. Whichever comes first, the failure
 * report or the dismissal, decides it, and later events send nothing.
 */
package com.game.start;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;

import com.game.ad.sdk.AdManager;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    /** The SDK reports that the reload of reward video 1 failed. */
    private static void reloadFails() {
        // Reaches AdManager's private static rewardVideoAd and the listener it gave HNAd, then
        // reports a failure through that listener.
        Object video = ReflectionHelpers.getStaticField(AdManager.class, "rewardVideoAd");
        ReflectionHelpers.<IHNAdListener>getField(video, "listener").onAdFailed(new HNAdError());
    }

    @Test
    public void rewardOutcomeReachesUnityOnce() throws InterruptedException {
        play("{}");
        AdsManager.showReward("coins");
        // The failure comes before the queued dismissal, so Unity hears only the failure.
        reloadFails();
        String fail = "UnitySendMessage EventSystem set_verticalAxis Rewarded_Feil";
        assertEquals(List.of(fail), messages("Unity"));
        // Runs the queued dismissal, which sends nothing more.
        idle(2);
        // AdManager drops a reward request within 3 s of the last one
        Thread.sleep(3100);
        AdsManager.showReward("coins");
        // The dismissal runs now, so success goes first, and the failure after it is ignored.
        idle(0);
        reloadFails();
        assertEquals(List.of(fail, "UnitySendMessage EventSystem set_verticalAxis Rewarded_Success"), messages("Unity"));
    }
}
