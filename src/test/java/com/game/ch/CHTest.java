/*
 * Pins CH's text lookup. Tags and $ are stripped before the lookup, digits fill templates, sprite
 * markup survives only on matched entries, and unmatched text comes back as given.
 */
package com.game.ch;

import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CHTest {
    /**
     * A rich-text sprite tag that the lookup has to carry through to its output.
     */
    private static final String SPRITE = "<size=100%><sprite=0></size>";

    @Test
    public void tableEntryIsTranslated() {
        assertEquals("每日任务", CH.getText("Daily mission"));
    }

    @Test
    public void eachLabelReachesItsOwnEntry() {
        assertEquals("火箭筒", CH.getText("RPG"));
        assertEquals("鲨鱼", CH.getText("SHARK"));
        assertEquals("秒", CH.getText("seconds"));
    }

    @Test
    public void spriteMarkupIsMatchedExactlyOrLeftUntouched() {
        assertEquals(SPRITE + "确定", CH.getText(SPRITE + "YES"));
        // In this entry the 5000 and the sprite move to new places around the Chinese text.
        assertEquals("立即获得5000" + SPRITE, CH.getText("Get 5000 " + SPRITE + " immediately?"));
        // No entry matches, so the text comes back untouched, markup and all.
        assertEquals("Buy " + SPRITE + " now", CH.getText("Buy " + SPRITE + " now"));
    }

    @Test
    public void markupAndDollarAreStrippedBeforeTheLookup() {
        assertEquals("每日奖励", CH.getText("<color=#fff>$Daily reward</color>"));
        // The <b> tags are dropped even though no entry matches.
        assertEquals("Hello", CH.getText("<b>Hello</b>"));
    }

    @Test
    public void digitsGoIntoTheTemplate() {
        assertEquals("完成3个任务", CH.getText("Complete 3 missions"));
        // The tags go first, then 12 fills the day template.
        assertEquals("第12天", CH.getText("<b>DAY 12</b>"));
    }

    @Test
    public void getItIsTranslatedInsideLongerText() {
        // Only the GET IT part has an entry; the rest stays in English.
        assertEquals("获取 NOW", CH.getText("GET IT NOW"));
    }

    @Test
    public void englishIsRemovedAndChineseIsTold() {
        assertEquals("钻石100", CH.removeEn("<b>Gem</b>钻石100"));
        // One Chinese character is enough, even mixed with Latin letters or digits.
        assertTrue(CH.isCNChar("钻石 100"));
        assertTrue(CH.isCNChar("Gem 钻石"));
        assertFalse(CH.isCNChar("Gem"));
    }

    @Test
    public void notEnoughShowsAShortToastOnTheGame() {
        // Starts a game first so that the toast has an activity to show on.
        play(null);
        CH.showNotEnought("钻石不足");
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
