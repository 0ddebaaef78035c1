/*
 * Decides whether each game-side ad request becomes a call to AdManager. Most non-rewarded
 * requests first pass the isShowAd master switch and then a per-placement percentage gate, which
 * compares a random value in [0,100) with a switch value read from CustomEvents. Rewarded video
 * skips both gates and reports its result back to Unity through UnitySendMessage. Banner and icon
 * display can be scheduled on a shared static Handler, and a shown native ad hides the banner
 * until hideNative restores it.
 */
package com.game.ad;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.CustomEvents;
import com.game.ad.sdk.GameSplashActivity;
import com.game.ad.sdk.RewardCallback;
import com.game.start.GameActivity;
import com.unity3d.player.UnityPlayer;

public class AdInterface {

    public static final String TAG = "xNative_CustomEvents";

    /**
     * When true, the show and hide methods return before calling AdManager, and ShowRewardedVideo
     * returns true at once.
     */
    private static boolean noAds = false;

    private static boolean unLockAll = false;

    /**
     * Holds the pending banner and icon runnables; each scheduler removes its runnable before
     * posting, so at most one of each stays queued.
     */
    private static Handler mHandler = new Handler();

    private static Object lock = new Object();

    /**
     * Returned by ShowRewardedVideo; the onClose parameter of the same name shadows it, so the
     * callback does not change this field.
     */
    public static boolean isSuccess = false;

    /**
     * Runs showBanner(0), so the delayed banner still passes the isShowAd and noAds checks at the
     * moment it fires.
     */
    private static Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            showBanner(0);
        }
    };

    private static int bannerType = 0;

    /**
     * Runs showInGameIconAd, which applies its own gates when the delay expires.
     */
    private static Runnable iconRunnable = new Runnable() {
        @Override
        public void run() {
            showInGameIconAd();
        }
    };

    public static boolean isUnLockAll() {
        return unLockAll;
    }


    /**
     * Any type not matched below does nothing, and "2-4" does nothing on purpose. A request
     * reaches the percentage gates only after isShowAd and noAds both allow it.
     */
    public static void ShowInterstitial(String type) {
        if (!isShowAd()) {
            return;
        }
        if (noAds) {
            return;
        }
        Log.i(TAG, "ShowInterstitial type: " + type);
        if ("fullvideo".equals(type)) {
            // Example: if AD_0 is 30 and ran is 25.4, the full-screen video shows; if ran is 72.1,
            // then 72.1 > 30 and the method returns. Each call therefore shows the ad with a
            // chance of about percent in 100.
            double ran = Math.random() * 100;
            int percent = CustomEvents.getEventSwitch("AD_0");
            Log.i(TAG, "--CustomEvents AD_0 >> 展示全屏视频的概率");
            Log.i(TAG, "--CustomEvents AD_0: " + percent + " AD_0值为0时，只展示插屏");
            // This early return makes 0 mean never: Math.random can return exactly 0.0, and ran >
            // 0 would then be false and let the ad through.
            if (percent == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_0: " + percent + " 随机值：" + ran);
            if (ran > percent) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_0 不展示全屏视频");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_0 展示全屏视频");
            AdManager.showFullVideoAd();
        } else if ("1".equals(type)) {
            double ran = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_1 >> 插屏1广告展示概率");
            int percent = CustomEvents.getEventSwitch("AD_1");
            Log.i(TAG, "--CustomEvents AD_1: " + percent + " AD_1值为0时，不展示插屏");
            if (percent == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_1: " + percent + " 随机值：" + ran);
            if (ran > percent) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_1, 不展示插屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <=AD_1,展示插屏");
            // Each type passes its own placement id string to AdManager; "3-1" and "3-3" use the
            // same id.
            AdManager.showInterstitialAd("1000005310");
        } else if ("2".equals(type)) {
            Log.i(TAG,"--CustomEvents AD_2 >> 你快死了/你被逮捕了/特惠页面/更多弹药/被动收入/货币/钻石 展示插屏2");
            double ran = Math.random() * 100;
            int percent = CustomEvents.getEventSwitch("AD_2");
            Log.i(TAG, "--CustomEvents AD_2: " + percent + " AD_2值为0时，不展示插屏");
            if (percent == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_2: " + percent + " 随机值：" + ran);
            if (ran > percent) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_2, 不展示插屏2");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_2,展示插屏2");
            AdManager.showInterstitialAd("1000005351");
        } else if ("3-1".equals(type)) {
            double ran = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_6 >> 从关卡结算界面回到主界面展示插屏3广告位 展示插屏3的概率");
            int percent = CustomEvents.getEventSwitch("AD_6");
            Log.i(TAG, "--CustomEvents AD_6: " + percent + " AD_6值为0时，不展示插屏");
            if (percent == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_6: " + percent + " 随机值：" + ran);
            if (ran > percent) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_6, 不展示插屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_6,展示插屏");
            AdManager.showInterstitialAd("1000005352");
        } else if ("2-4".equals(type)) {
            // this type shows no ad
        } else if ("3-3".equals(type)) {
            // Unlike "3-1", this type skips the percentage gate and always requests the
            // interstitial once the master switch and noAds allow it.
            AdManager.showInterstitialAd("1000005352");

        } else if ("3-2".equals(type)) {
            double ran = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_5 >> 挂起游戏返回到游戏后展示开屏广告的概率");
            // AD_5 is fixed at 100 rather than read from the remote switches
            int percent = 100;
            Log.i(TAG, "--CustomEvents AD_5: " + percent + " AD_5值为0时，不展示开屏");
            Log.i(TAG, "--CustomEvents AD_5: " + percent + " 随机值：" + ran);
            // ran is always below 100, so with percent fixed at 100 this check never returns and
            // the splash path is always taken.
            if (ran > percent) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示开屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_5,展示开屏");
            // When fakerActivity is null no splash opens. The Intent is built and started inside
            // runOnUiThread, so the activity is launched from the UI thread.
            if (GameActivity.fakerActivity != null) {
                GameActivity.fakerActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(GameActivity.fakerActivity, GameSplashActivity.class);
                        GameActivity.fakerActivity.startActivity(intent);
                    }
                });
            }

        }
    }

    /**
     * "Tropical" and "ToiletMan" send the result to the in-game event object. Every other type,
     * including null, sends it to the menu EventSystem.
     */
    private static void reward(String type, boolean isReward) {
        if ("Tropical".equals(type) || "ToiletMan".equals(type)) {
            inGameScene(isReward);
        } else {
            inMenuScene(isReward);
        }
    }

    private static void inMenuScene(boolean isSuccess) {
        if (isSuccess) {
            UnityPlayer.UnitySendMessage("EventSystem", "set_horizontalAxis", "RewardedSuccess");
        } else {
            UnityPlayer.UnitySendMessage("EventSystem", "set_horizontalAxis", "RewardedFeil");
        }
    }

    private static void inGameScene(boolean isSuccess) {
        if (isSuccess) {
            UnityPlayer.UnitySendMessage("CF2-Event-System", "set_horizontalAxis", "RewardedSuccess");
        } else {
            UnityPlayer.UnitySendMessage("CF2-Event-System", "set_horizontalAxis", "RewardedFeil");
        }
    }

    /**
     * This method never calls isShowAd, so the AD_10 master switch does not block rewarded video.
     * The return value is read right away and does not wait for the ad; the real outcome reaches
     * Unity later through set_verticalAxis messages.
     */
    public static boolean ShowRewardedVideo(String type) {
        if (noAds) {
            return true;
        }
        Log.i(TAG, "ShowRewardedVideo " + type);
        // Needs GameActivity.mActivity to be set, because the ad request is posted to its UI
        // thread.
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showRewardVideoAd("1000005309", new RewardCallback() {
                    @Override
                    public void onClose(boolean isSuccess) {
                        if (isSuccess) {
                            UnityPlayer.UnitySendMessage("EventSystem", "set_verticalAxis", "Rewarded_Success");
                        } else {
                            UnityPlayer.UnitySendMessage("EventSystem", "set_verticalAxis", "Rewarded_Feil");
                        }
                    }

                    // A failed load sends the same message as a closed ad with no reward, so Unity
                    // handles both cases in one way.
                    @Override
                    public void onFail() {
                        Log.i(TAG, "ShowRewardedVideo onFail");
                        UnityPlayer.UnitySendMessage("EventSystem", "set_verticalAxis", "Rewarded_Feil");
                    }
                });
            }
        });
        return isSuccess;
    }

    /**
     * Works as a debounce: each call cancels the pending banner and starts a new 30-second (30000
     * ms) timer. Three calls ten seconds apart lead to a single banner, 30 seconds after the last
     * call.
     */
    public static void autoShowBanner() {
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(bannerRunnable);
                mHandler.postDelayed(bannerRunnable, 1000 * 30);
            }
        });
    }

    public static void showBanner(int type) {

        if (!isShowAd()) {
            return;
        }
        // bannerType is recorded after the master switch allows ads but before noAds is checked.
        bannerType = type;
        if (noAds) {
            return;
        }
        // Type 1 selects the second banner; every other value, including 0 from the scheduled
        // runnable, shows the default banner.
        if (type == 1) {
            AdManager.showBanner2();
        } else {
            AdManager.showBanner();
        }
    }

    public static void hideBanner() {
        Log.i(TAG, "hideBanner");
        if (noAds) {
            return;
        }
        AdManager.hideBanner();
    }

    public static void showNative(String type) {
        if (!isShowAd()) {
            return;
        }
        if (noAds) {
            return;
        }
        Log.i(TAG, "showNative " + type);
        // Any type other than "1", including null, goes to the second native slot.
        if ("1".equals(type)) {
            showNative();
        } else {
            showNative2();
        }
    }

    private static void showNative() {
        double ran = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_7 >> 信息流1广告展示概率");
        int percent = CustomEvents.getEventSwitch("AD_7");
        Log.i(TAG, "--CustomEvents AD_7: " + percent + "AD_7值为0时，不展信息流1");
        if (percent == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_7: " + percent + " 随机值：" + ran);
        if (ran > percent) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_7, 不展示信息流1");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_7,展示信息流1");
        // The banner is hidden only after the native ad reports success; a failure leaves the
        // banner as it was.
        AdManager.showNative(new AdCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "--信息流1展示成功，隐藏banner");
                hideBanner();
            }

            @Override
            public void showAdFail() {

            }
        });

    }

    private static void showNative2() {
        double ran = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_8 >> 信息流2广告展示概率");
        int percent = CustomEvents.getEventSwitch("AD_8");
        Log.i(TAG, "--CustomEvents AD_8: " + percent + " AD_8值为0时，不展信息流2");
        if (percent == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_8: " + percent + " 随机值：" + ran);
        if (ran > percent) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_8, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_8,展示信息流2");
        AdManager.showNative2(new AdCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "--信息流2展示成功，隐藏banner");
                hideBanner();
            }

            @Override
            public void showAdFail() {

            }
        });
    }

    /**
     * hideNative does not check isShowAd before hiding the native ad. The banner it then restores
     * through showBanner(0) still has to pass that switch.
     */
    public static void hideNative() {
        if (noAds) {
            return;
        }
        Log.i(TAG, "--hideNative关闭信息流，重新展示banner");
        AdManager.hideNative();
        showBanner(0);
    }

    /**
     * Same debounce as autoShowBanner, with a 45-second (45000 ms) delay on iconRunnable.
     */
    public static void autoIconAd() {
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRunnable);
                mHandler.postDelayed(iconRunnable, 1000 * 45);
            }
        });
    }

    public static void showInGameIconAd() {
        if (!isShowAd()) {
            return;
        }
        Log.i(TAG, "showInGameIconAd");
        double ran = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_8 >> 信息流icon展示概率");
        // Uses the same AD_8 switch as showNative2, so one value controls both the second native
        // slot and the icon.
        int percent = CustomEvents.getEventSwitch("AD_8");
        Log.i(TAG, "--CustomEvents AD_8: " + percent + " AD_8值为0时，不展信息流icon");
        if (percent == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_8: " + percent + " 随机值：" + ran);
        if (ran > percent) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_8, 不展示信息流icon");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_8,展示信息流icon");
        // Here noAds is checked after the random draw rather than before it, but the result is the
        // same: no icon is requested.
        if (noAds) {
            return;
        }
        AdManager.showIcon();
    }

    /**
     * Only an AD_10 value of exactly 0 turns ads off; any other value, including a negative one,
     * returns true. The switch is read again on every call, so a change takes effect on the next
     * request.
     */
    public static boolean isShowAd() {
        int percent = CustomEvents.getEventSwitch("AD_10");
        Log.i(TAG, "--CustomEvents AD_10: " + percent + " AD_10值为0时，除激励视频以外所有广告关");
        if (percent == 0) {
            return false;
        }
        return true;
    }

    public static void hideIngameIconAd() {
        if (noAds) {
            return;
        }
        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }
}
