/*
 * Checks what launch alone does. That covers the manifest's GameApp and the SDK's application
 * hooks, then on GameActivity setup the Unity view, SDK calls, switch data, failed login and every
 * ad slot's load. Timing matters here: the video slots load after about 2 s, and the banner shows
 * by 30 s.
 */
package com.game.start;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.logged;
import static com.game.GameTestSupport.messages;
import static com.game.GameTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.view.Window;

import com.game.ad.sdk.CustomEvents;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs alone in its JVM: AdManager creates its ad slots once, on the first game activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String TAG = "AdsManager-xNative";

    @Test
    public void appStartsFromTheManifestAndHooksTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApp);
        assertSame(app, GameApp.getGameApp());
        assertEquals("com.yh.csmxmnq", app.getPackageName());
        // Exactly these two SDK calls, in this order, before any activity exists.
        assertEquals(List.of("attachBaseContext", "onApplicationCreate"), messages("HNCUnionSDK"));
    }

    @Test
    public void gameStartsTheUnityPlayerTheSdkAndEveryAdSlot() {
        GameActivity game = start("{\"AD_10\":1}").get();
        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertSame(game, GameActivity.mActivity);
        assertTrue(messages("HNCUnionSDK").contains("onMainActivityCreate"));
        assertTrue(logged(TAG, "requestCustomData onSuccess: {\"AD_10\":1}"));
        // The JSON from the request has reached CustomEvents by the time setup and idle(0) return.
        assertEquals(1, CustomEvents.getEventSwitch("AD_10"));
        assertTrue(logged(TAG, "login onFailure errMsg=no sign-in service"));
        for (String slot : new String[] {"banner", "banner2", "feed2", "infeed"}) {
            assertTrue(slot, logged(TAG, slot + " onAdReady"));
        }
        // The feed slot logs its ready while its shown flag is still false.
        assertTrue(logged(TAG, "feed onAdReady mFeedIsShow: false"));
        // The video slots have not loaded yet at this point.
        assertFalse(logged(TAG, "rewardVideo onAdReady"));
        // Two seconds of app time bring the delayed loads of both reward videos and the full
        // video.
        idle(2);
        for (String slot : new String[] {"rewardVideo", "rewardVideo_2", "fullVideo"}) {
            assertTrue(slot, logged(TAG, slot + " onAdReady"));
        }
        // The banner is not shown at 2 s. Another 28 s, 30 s from start, brings the first one.
        assertFalse(logged(TAG, "banner onAdShow"));
        idle(28);
        assertTrue(logged(TAG, "banner onAdShow"));
    }
}
