/*
 * Drives the banner, feed and icon slots through AdsManager and AdInterface, and reads every
 * visibility change from the log. Hides appear there as Chinese "set ... Visibility: false" lines.
 */
package com.game.start;

import static com.game.GameTestSupport.logged;
import static com.game.GameTestSupport.play;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.ad.AdInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAndFeedTest {
    private static final String TAG = "AdsManager-xNative";

    @Test
    public void bannerTypeOneShowsTheSecondBannerAndHideHidesBoth() {
        play("{\"AD_10\":1}");
        AdsManager.showBanner(0);
        assertTrue(logged(TAG, "banner onAdShow"));
        assertFalse(logged(TAG, "banner2 onAdShow"));
        // Type 1 picks banner2, while type 0 above showed only the first banner.
        AdsManager.showBanner(1);
        assertTrue(logged(TAG, "banner2 onAdShow"));
        ShadowLog.clear();
        // The hide covers both banners, whichever one was shown.
        AdsManager.hideBanner();
        assertTrue(logged(TAG, "设置banner广告Visibility：false"));
        assertTrue(logged(TAG, "设置banner2广告Visibility：false"));
    }

    @Test
    public void feedOneHidesTheBannerUntilTheFeedsAreHidden() {
        // AD_7 is 100 so that feed 1 shows.
        play("{\"AD_10\":1,\"AD_7\":100}");
        AdsManager.showBanner(0);
        ShadowLog.clear();
        AdsManager.showNativeBanner("1");
        assertTrue(logged(TAG, "feed onAdShow"));
        // Showing feed 1 hides the banner.
        assertTrue(logged(TAG, "设置banner广告Visibility：false"));
        ShadowLog.clear();
        AdsManager.hideNativeBanner("1");
        assertTrue(logged(TAG, "设置feed广告Visibility：false"));
        assertTrue(logged(TAG, "设置feed2广告Visibility：false"));
        // Hiding the feeds brings the banner back on its own.
        assertTrue(logged(TAG, "banner onAdShow"));
        // Under these switches, "2" shows no feed2.
        AdsManager.showNativeBanner("2");
        assertFalse(logged(TAG, "feed2 onAdShow"));
    }

    @Test
    public void iconAdShowsWithItsChanceAndHides() {
        // With AD_8 at 100 the icon shows.
        play("{\"AD_10\":1,\"AD_8\":100}");
        AdInterface.showInGameIconAd();
        assertTrue(logged(TAG, "infeed onAdShow"));
        ShadowLog.clear();
        AdInterface.hideIngameIconAd();
        assertTrue(logged(TAG, "设置infeedicon广告Visibility：false"));
        // A fresh game with AD_8 absent, so it reads 0 and the icon stays off.
        play("{\"AD_10\":1}");
        AdInterface.showInGameIconAd();
        assertFalse(logged(TAG, "infeed onAdShow"));
    }
}
