/*
 * Exercises the static switch store directly, with no activity started.
 */
package com.game.ad.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {

    @Test
    public void switchesComeFromTheCustomDataAndMissingOnesReadZero() {
        CustomEvents.initCustomEvents("{\"AD_1\":30,\"AD_9\":\"45\"}");
        assertEquals(30, CustomEvents.getEventSwitch("AD_1"));
        assertEquals(45, CustomEvents.getEventSwitch("AD_9"));
        assertEquals(0, CustomEvents.getEventSwitch("AD_2"));
        // The second call replaces the first object, so AD_1, which was 30, then reads 0.
        CustomEvents.initCustomEvents("{\"AD_2\":5}");
        assertEquals(0, CustomEvents.getEventSwitch("AD_1"));
        assertEquals(5, CustomEvents.getEventSwitch("AD_2"));
    }

    @Test
    public void textThatIsNotAnObjectLeavesTheSwitches() {
        CustomEvents.initCustomEvents("{\"AD_10\":1}");
        // Neither plain text nor a JSON array is an object, so both are logged and AD_10 stays at
        // 1.
        CustomEvents.initCustomEvents("not json");
        CustomEvents.initCustomEvents("[1, 2]");
        assertEquals(1, CustomEvents.getEventSwitch("AD_10"));
    }
}
