/*
 * A manual runner rather than a check: it has no assertions and is run on its own so the app's log
 * can be watched.
 */
package com.game.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app: mvn -B test -Dtest=GameStart -Dhn.customData='{"AD_10":1,"AD_3":100,"AD_4":60}'
 * GameApp comes from the manifest, GameActivity is the launcher, and the main looper runs two
 * minutes of app time; the app's log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        // GameApp's start was logged before this stream was set
        ShadowLog.getLogs().forEach(l -> System.out.println(l.tag + ": " + l.msg));
        // Set after the replay above, so the start logs print only once.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).setup();
        // Moves the looper clock two minutes ahead without waiting that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    }
}
