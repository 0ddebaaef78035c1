/*
 * Checks the back key, which opens a quit dialog. Its negative button keeps the game, and its
 * positive button ends the process with status 0, first showing reward video 2 when AD_10 and AD_9
 * allow it. A temporary SecurityManager catches System.exit, so the JVM survives and the status
 * can be compared.
 */
package com.game.ad.sdk;

import static com.game.GameTestSupport.idle;
import static com.game.GameTestSupport.logged;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.game.start.GameActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    private static final String TAG = "AdsManager-xNative";

    /** Presses back, clicks the quit dialog's button; gives the status System.exit was called with, or null. */
    private static Integer quitDialog(GameActivity game, int button) {
        // true means the activity consumed back instead of passing it on, unlike other keys.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle(0);
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        Integer[] status = {null};
        // checkPermission allows everything, including the later reset to null. Only checkExit is
        // trapped: it records the status and throws so the process lives on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                throw new SecurityException("exit " + exitStatus);
            }
        });
        try {
            quit.getButton(button).performClick();
            // The exit may come from a posted task, such as after a video closes, so the looper is
            // drained inside the trap.
            idle(0);
        } catch (SecurityException e) {
            // the trapped exit
        } finally {
            // Removed in finally so that no later test runs with exits blocked.
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void cancelKeepsTheGameRunning() {
        GameActivity game = play("{\"AD_10\":1,\"AD_9\":100}");
        assertNull(quitDialog(game, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(game.isFinishing());
    }

    @Test
    public void quitWithAdsOffExitsAtOnce() {
        // AD_10 is absent, so no ad runs before the exit even though AD_9 is 100.
        GameActivity game = play("{\"AD_9\":100}");
        assertEquals(Integer.valueOf(0), quitDialog(game, DialogInterface.BUTTON_POSITIVE));
        assertTrue(game.isFinishing());
        assertFalse(logged(TAG, "rewardVideo_2 onAdShow"));
    }

    @Test
    public void quitShowsRewardVideoTwoFirstAtAd9() {
        GameActivity game = play("{\"AD_10\":1,\"AD_9\":100}");
        AdManager.loadRewardVideoAd2();
        // Both video lines are logged before the trapped exit stops the run, so the quit waits
        // until video 2 is dismissed.
        assertEquals(Integer.valueOf(0), quitDialog(game, DialogInterface.BUTTON_POSITIVE));
        assertTrue(logged(TAG, "rewardVideo_2 onAdShow"));
        assertTrue(logged(TAG, "rewardVideo_2 onAdDismissed"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void quitAtAd9ZeroExitsAtOnce() {
        // An absent AD_9 reads 0, which skips the video even with AD_10 on.
        GameActivity game = play("{\"AD_10\":1}");
        assertEquals(Integer.valueOf(0), quitDialog(game, DialogInterface.BUTTON_POSITIVE));
        assertFalse(logged(TAG, "rewardVideo_2 onAdShow"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void otherKeysGoToTheUnityPlayer() {
        GameActivity game = play("{\"AD_10\":1}");
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // Other keys go to the Unity player, and no dialog opens.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, key));
        assertTrue(logged("Unity", "injectEvent " + key));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
