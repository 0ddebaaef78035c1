/*
 * Helpers shared by the game tests. start passes the switch JSON through the hn.customData system
 * property, sets up GameActivity and drains the main looper. play then clears the log, so later
 * checks see only what the test caused. The log helpers match whole messages under one tag, and
 * idle advances the looper clock to reach delayed work.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.start.GameActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the launcher does, with the remote switches the SDK stand-in delivers. */
public class GameTestSupport {

    /** data: the custom data the SDK answers with, or null for a failed request. */
    public static ActivityController<GameActivity> start(String data) {
        // Cleared rather than left alone, because system properties outlive a test and a null
        // start must not see an earlier test's data.
        if (data == null) {
            System.clearProperty("hn.customData");
        } else {
            System.setProperty("hn.customData", data);
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // Runs the tasks the start posted without moving the clock, so callbacks queued during
        // setup have run before the caller looks.
        idle(0);
        return game;
    }

    /** Starts the game and forgets what its start logged. */
    public static GameActivity play(String data) {
        GameActivity game = start(data).get();
        ShadowLog.clear();
        return game;
    }

    /** Runs the main looper for the given seconds of app time. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    public static int count(String tag, String msg) {
        return (int) messages(tag).stream().filter(msg::equals).count();
    }

    public static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }
}
