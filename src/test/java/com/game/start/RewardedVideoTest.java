package com.game.start;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void rewardOutcomeReachesUnity() throws InterruptedException {
        play("{}");
        AdsManager.showReward("coins");
        String fail = "UnitySendMessage EventSystem set_verticalAxis Rewarded_Feil";
        assertEquals(List.of(fail), messages("Unity"));
        idle(2);
        // AdManager drops a reward request within 3 s of the last one
        Thread.sleep(3100);
        AdsManager.showReward("coins");
        idle(0);
        assertEquals(List.of(fail, "UnitySendMessage EventSystem set_verticalAxis Rewarded_Success"), messages("Unity"));
    }
}
