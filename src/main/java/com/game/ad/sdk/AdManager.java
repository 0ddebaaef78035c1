/*
 * Static helper that creates, loads, shows and hides the game's ad slots (two banners, one
 * interstitial, two reward videos, one full-screen video, two feeds and an icon feed), and also
 * runs login, splash, the remote config request and the quit flow. init stores the Activity, asks
 * for remote config that fills CustomEvents, then builds the slots through initAd and logs in. The
 * public show and hide methods only change visibility or call showAd on slots built by initAd, so
 * they do nothing while those fields are still null. Slot listeners and public methods share
 * static state: wanted-visibility flags re-applied when an ad becomes ready, a lastTime stamp that
 * gates interstitials, 3-second guards per video, and the pending RewardCallback that a dismissed
 * reward video resolves.
 */
package com.game.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.ad.AdInterface;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class AdManager {
    private static final String TAG = "AdsManager-xNative";

    /**
     * Bound to the Looper of the thread that first initializes this class; every delayed load
     * below runs on that Looper.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());
    // 广告
    private static Activity mActivity;
    private static HNAd bannerAd;
    private static HNAd fullVideoAd;
    private static HNAd interstitialAd;
    private static HNAd rewardVideoAd;
    private static HNAd feedAd;
    private static HNAd iconfeedAd;
    private static HNAd bannerAd2;
    private static HNAd rewardVideoAd_2;
    private static HNAd feedAd_2;

    /**
     * True from interstitial onAdShow until its onAdDismissed or onAdFailed; showInterstitialAd
     * refuses to show while it is set.
     */
    private static boolean isInterstitialAdShow = false; // 插屏展示状态
    /**
     * Set by onAdShow of the full video and of both reward videos, and cleared by their
     * onAdDismissed; it blocks showFullVideoAd and showInterstitialAd while a video is on screen.
     */
    private static boolean rewardAndFullVideoShow = false;
    private static boolean rewardAndFullVideoShow2 = false;

    /**
     * Becomes true only through onAdReward of the matching reward slot, between its onAdShow
     * (which resets it) and onAdDismissed (which passes it to onClose and resets it).
     */
    private static boolean canReward = false;
    private static boolean canReward2 = false;

    /**
     * Visibility the callers last asked for, kept even when the slot is null so that onAdReady can
     * apply it once the ad loads.
     */
    private static boolean mBannerIsShow = false;
    private static boolean mBannerIsShow2 = false;
    private static boolean mInfeedIsShow = false;
    private static boolean mFeedIsShow = false;
    private static boolean mFeedIsShow2 = false;
    /**
     * Time in ms of the last accepted show request per video slot, used for a 3-second guard; 0
     * means no request has been accepted yet.
     */
    private static long mFullVideoTime = 0;
    private static long mRewardVideoTime = 0;
    private static long mRewardVideoTime2 = 0;
    /**
     * Time in ms of the latest onAdShow of the interstitial, either reward video or the full
     * video; canShowInterstitial measures its cooldown from here.
     */
    private static long lastTime = 0;
    private static int eventSwitchTime = 0;
    private static String cur_interstitial_id;

    /**
     * Pending reward callback: replaced by every showRewardVideoAd call, cleared when the video is
     * dismissed or was not ready.
     */
    private static RewardCallback mRewardCallback;
    private static RewardCallback mRewardCallback2;

    /**
     * Set by showNative; the feed listener reports onSuccess or showAdFail to it only while
     * mFeedIsShow is true.
     */
    private static AdCallBack nativeAdCallBack = null;
    private static AdCallBack nativeAdCallBack2 = null;

    public static void onResume() {

    }

    public static void onPause() {
    }

    /**
     * The config request is asynchronous, and initAd and login run right after it without waiting,
     * so slots may start loading before CustomEvents holds any values; adCallBack hears onSuccess
     * after the config is stored, or showAdFail if the request fails.
     */
    public static void init(Activity activity, AdCallBack adCallBack) {
        mActivity = activity;
        requestCustomData(mActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String data) {
                Log.i(TAG, "requestCustomData onSuccess: " + data);
                // Stored before adCallBack.onSuccess so that code reacting to success can already
                // read switches such as AD_6 and AD_9.
                CustomEvents.initCustomEvents(data);
                Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: " + CustomEvents.getEventSwitch("AD_1"));

                adCallBack.onSuccess();
            }

            @Override
            public void onFail(String err) {
                Log.i(TAG, "requestCustomData onFail: " + err);
                adCallBack.showAdFail();
            }
        });

        initAd(mActivity);
        login(mActivity);
    }

    public static void login(Activity activity){
        HNCUnionSDK.login(activity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * Each slot is created only while its field is null, so calling this again creates only
     * missing slots and repeats none of their first loads. Banner, feed and icon slots call showAd
     * at once and rely on onAdReady to hide them; reward and full videos only preload with loadAd
     * after a 2000 ms delay on mHandler.
     */
    public static void initAd(Activity activity) {
        //banner
        if (bannerAd == null) {
            bannerAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                // showAd in loadBanner displays the banner as soon as it is ready; if showBanner
                // has not been called, this re-applies the false flag so it stays hidden, while a
                // banner already asked for is left visible.
                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    if (!mBannerIsShow) {
                        setBannerShow(mBannerIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                // Dismissal clears the flag and hands the choice of showing a banner again to
                // AdInterface.autoShowBanner.
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow = false;
                    // 自动banner
                    AdInterface.autoShowBanner();
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }

            }, HNAdType.BANNER);
            loadBanner();
        }
        //banner2
        if (bannerAd2 == null) {
            bannerAd2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner2 onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner2 onAdReady");
                    if (!mBannerIsShow2) {
                        setBannerShow2(mBannerIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner2 onAdDismissed");
                    mBannerIsShow2 = false;
                    // 自动banner
                    AdInterface.autoShowBanner();
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner2 onAdReward");
                }

            }, HNAdType.BANNER);
            loadBanner2();
        }
        //interstitial
        if (interstitialAd == null) {
            interstitialAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                    // Marks the interstitial as on screen and starts the cooldown that
                    // canShowInterstitial checks.
                    isInterstitialAdShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }
        //rewardvideo
        if (rewardVideoAd == null) {
            // Reward cycle: showRewardVideoAd shows it, onAdShow resets canReward, onAdReward sets
            // it, and onAdDismissed hands the result to the stored callback.
            rewardVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                    lastTime = System.currentTimeMillis();
                    rewardAndFullVideoShow = true;
                    canReward = false;
                }

                // Reports onFail but leaves mRewardCallback set, so a later dismissal could still
                // reach the same callback.
                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                    if (mRewardCallback != null)
                        mRewardCallback.onFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                // Passes whether a reward was earned, drops the callback so it is answered at most
                // once per dismissal, and reloads with this fixed id so a later show can find the
                // slot ready.
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    if (mRewardCallback != null)
                        mRewardCallback.onClose(canReward);
                    mRewardCallback = null;
                    canReward = false;

                    // 重新加载激励视频
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd("1000005309");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward = true;
                }
            }, HNAdType.REWARDVIDEO);

            // First preload waits 2000 ms after the slot is created.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            }, 2000);
        }

        //rewardvideo2
        if (rewardVideoAd_2 == null) {
            // Same cycle as the first reward video with its own callback, reward flag and
            // timestamp, but onAdShow and onAdDismissed here set the shared rewardAndFullVideoShow
            // flag.
            rewardVideoAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo_2 onAdShow");
                    lastTime = System.currentTimeMillis();
                    rewardAndFullVideoShow = true;
                    canReward2 = false;
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo_2 onAdFailed: " + hnAdError.toString());
                    if (mRewardCallback2 != null)
                        mRewardCallback2.onFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo_2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo_2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo_2 onAdDismissed");
                    rewardAndFullVideoShow = false;
                    if (mRewardCallback2 != null)
                        mRewardCallback2.onClose(canReward2);
                    mRewardCallback2 = null;
                    canReward2 = false;

                    // 重新加载激励视频
                    if (rewardVideoAd_2 != null) {
                        rewardVideoAd_2.loadAd("1000005353");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo_2 onAdReward");
                    canReward2 = true;
                }
            }, HNAdType.REWARDVIDEO);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd2();
                }
            }, 2000);
        }

        //fullvideo
        if (fullVideoAd == null) {
            // Full video: shown by showFullVideoAd, blocks interstitials while visible, and
            // reloads itself after each dismissal.
            fullVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    rewardAndFullVideoShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    // 重新加载视频
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("1000005304");
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);

            // Initial load is delayed 2000 ms, like the reward videos.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fullVideoAd.loadAd("1000005304");
                }
            }, 2000);
        }

        // feed
        if (feedAd == null) {
            // First feed slot: showAd at creation, hidden on ready unless showNative asked for it,
            // and reported to nativeAdCallBack only while mFeedIsShow is true.
            feedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                    if (nativeAdCallBack != null && mFeedIsShow) {
                        nativeAdCallBack.onSuccess();
                    }
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                    if (nativeAdCallBack != null && mFeedIsShow) {
                        nativeAdCallBack.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady mFeedIsShow: " + mFeedIsShow);
                    if (!mFeedIsShow) {
                        setFeedShow(mFeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // After dismissal the flag is cleared and, 2000 ms later, the slot is reloaded
                    // with loadAd rather than with the showAd used at creation.
                    mFeedIsShow = false;
                    // 延迟重新加载
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            feedAd.loadAd("1000005305");
                        }
                    }, 2000);

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);

            loadFeedAd();
        }

        // feed2
        if (feedAd_2 == null) {
            // Second feed slot, driven by showNative2 and nativeAdCallBack2; it requests the same
            // id string as the first feed.
            feedAd_2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                    if (nativeAdCallBack2 != null && mFeedIsShow2) {
                        nativeAdCallBack2.onSuccess();
                    }
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed2 onAdFailed: " + hnAdError.toString());
                    if (nativeAdCallBack2 != null && mFeedIsShow2) {
                        nativeAdCallBack2.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    if (!mFeedIsShow2) {
                        setFeedShow2(mFeedIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                    mFeedIsShow2 = false;
                    // 延迟重新加载
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            feedAd_2.loadAd("1000005305");
                        }
                    }, 2000);

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, HNAdType.FEED);
            loadFeedAd2();
        }

        // infeed
        if (iconfeedAd == null) {
            // Icon feed slot: both a failed load and a dismissal hand control to
            // AdInterface.autoIconAd, which decides whether to try again.
            iconfeedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                    AdInterface.autoIconAd();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    if (!mInfeedIsShow) {
                        setInfeedShow(mInfeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    mInfeedIsShow = false;
                    AdInterface.autoIconAd();
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.FEED);

            loadInfeedAd();
        }
    }

    /**
     * Despite the name, this calls showAd; the onAdReady listener then hides the ad unless
     * setFeedShow2(true) came first.
     */
    public static void loadFeedAd2() {
        Log.i(TAG, "加载展示feed2广告----> 1000005305");
        if (feedAd_2 != null) {
            feedAd_2.showAd("1000005305");
        }
    }

    public static void loadFeedAd() {
        Log.i(TAG, "加载并展示feed广告----> 1000005305");
        if (feedAd != null) {
            feedAd.showAd("1000005305");
        }
    }

    /**
     * The callback is stored before the flag is set, so an onAdShow that follows will already find
     * it and report onSuccess.
     */
    public static void showNative(AdCallBack adCallBack) {
        nativeAdCallBack = adCallBack;
        setFeedShow(true);
    }

    public static void showNative2(AdCallBack adCallBack) {
        nativeAdCallBack2 = adCallBack;
        setFeedShow2(true);
    }

    /**
     * The flag is kept even when the slot is null, so onAdReady of a later load applies it.
     */
    public static void setFeedShow2(boolean show) {
        mFeedIsShow2 = show;
        if (feedAd_2 != null) {
            Log.i(TAG, "设置feed2广告Visibility：" + show);
            feedAd_2.setVisibility(show);
        }
    }

    /**
     * The flag is kept even when feedAd is null, and onAdReady applies it once the feed loads.
     */
    public static void setFeedShow(boolean show) {
        mFeedIsShow = show;
        if (feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + show);
            feedAd.setVisibility(show);
        } else {
            Log.i(TAG, "feed广告未初始化");
        }
    }

    /**
     * Hides both feed slots; the stored callbacks stay set but are silent while the flags are
     * false.
     */
    public static void hideNative() {
        setFeedShow(false);
        setFeedShow2(false);
    }

    /**
     * Only preloads; display happens through showFullVideoAd.
     */
    public static void loadFullVideoAd() {
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告----> 1000005304");
            fullVideoAd.loadAd("1000005304");
        }
    }

    /**
     * Does nothing while any full or reward video is on screen; otherwise it accepts at most one
     * request per 3-second window and only records the time of accepted requests.
     */
    public static void showFullVideoAd() {
        if (rewardAndFullVideoShow == true) {
            return;
        }
        boolean isInterval = true;
        long endTime = System.currentTimeMillis();
        // Example: with the last accepted request at 10000 ms, a call at 12500 ms gives 2500 <=
        // 3000 and is dropped silently; a call at 13100 ms gives 3100 and goes through.
        if (0 != mFullVideoTime && (endTime - mFullVideoTime) <= 3000)
            isInterval = false;
        if (isInterval) {
            mFullVideoTime = endTime;
            if (fullVideoAd != null) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    fullVideoAd.showAd("1000005304");
                } else {
                    // A slot that is not ready is only reloaded here, and nothing shows it when
                    // the load finishes, so the caller must ask again after the 3-second window.
                    Log.i(TAG, "full video ad is not ready");
                    fullVideoAd.loadAd("1000005304");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告----> 1000005309");
            rewardVideoAd.loadAd("1000005309");
        }
    }

    /**
     * The callback is stored before the 3-second guard, so a call dropped by the guard still
     * replaces the earlier callback, and the video already playing then reports its onClose to the
     * newer one. An accepted call either shows the ad, or reports onFail at once and reloads.
     */
    public static void showRewardVideoAd(String id, RewardCallback callback) {
        mRewardCallback = callback;
        boolean isInterval = true;
        long endTime = System.currentTimeMillis();
        if (0 != mRewardVideoTime && (endTime - mRewardVideoTime) <= 3000)
            isInterval = false;
        if (isInterval) {
            mRewardVideoTime = endTime;
            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    canReward = false;
                    // The caller's id goes to showAd, whereas a dismissal reloads with the fixed
                    // id used in initAd.
                    rewardVideoAd.showAd(id);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    // The failure is reported at once and a reload is started. The callback is
                    // released, so an onAdFailed from that reload reports nothing a second time.
                    if (mRewardCallback != null) {
                        mRewardCallback.onFail();
                    }
                    mRewardCallback = null;
                    rewardVideoAd.loadAd(id);
                }
            } else {
                // With no slot at all, onFail is reported but the callback stays stored.
                if (mRewardCallback != null) {
                    mRewardCallback.onFail();
                }
            }
        }
    }

    /**
     * Mirrors showRewardVideoAd for the second reward slot, with its own callback, timestamp and
     * reward flag; exitGame relies on it.
     */
    public static void showRewardVideoAd2(String id, RewardCallback callback) {
        mRewardCallback2 = callback;
        boolean isInterval = true;
        long endTime = System.currentTimeMillis();
        if (0 != mRewardVideoTime2 && (endTime - mRewardVideoTime2) <= 3000)
            isInterval = false;
        if (isInterval) {
            mRewardVideoTime2 = endTime;
            if (rewardVideoAd_2 != null) {
                if (rewardVideoAd_2.isReady()) {
                    Log.i(TAG, "展示激励视频2广告...");
                    canReward2 = false;
                    rewardVideoAd_2.showAd(id);
                } else {
                    Log.i(TAG, "reward video2 ad is not ready");
                    if (mRewardCallback2 != null) {
                        mRewardCallback2.onFail();
                    }
                    // Cleared so that an onAdFailed from the reload below does not report a second
                    // failure to the same callback.
                    mRewardCallback2 = null;
                    rewardVideoAd_2.loadAd(id);
                }
            } else {
                if (mRewardCallback2 != null) {
                    mRewardCallback2.onFail();
                }
            }
        }
    }

    public static void loadRewardVideoAd2() {
        if (rewardVideoAd_2 != null) {
            Log.i(TAG, "加载激励视频广告----> 1000005353");
            rewardVideoAd_2.loadAd("1000005353");
        }
    }

    private static Runnable autoInterstitialRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Removes any pending posts of autoInterstitialRunnable from mHandler; other delayed loads are
     * untouched.
     */
    public static void stopAutoInterstitialAd() {
        mHandler.removeCallbacks(autoInterstitialRunnable);
    }

    /**
     * Cooldown in seconds comes from the AD_6 switch and is measured from lastTime, which any
     * interstitial, reward or full video display updates.
     */
    public static boolean canShowInterstitial() {
        int coolTime = CustomEvents.getEventSwitch("AD_6");
        long curTime = System.currentTimeMillis();
        // Integer division truncates. Example: AD_6 = 30 and the last display 12.7 s ago gives 12,
        // which is less than 30, so the call returns false; with lastTime still 0 the elapsed
        // value is huge and the call returns true.
        int elapsedSeconds = (int) ((curTime - lastTime) / 1000);
        Log.i(TAG, "--CustomEvents AD_6 >> 展示插屏冷却时间默认30s coolTime：" + coolTime + " 当前冷却时间: " + elapsedSeconds);
        return elapsedSeconds >= coolTime;
    }

    /**
     * Checks run in order: cooldown, then any video on screen, then an interstitial already on
     * screen. Any one of them returns silently; the position string is passed straight to showAd.
     */
    public static void showInterstitialAd(String position) {
        if (!canShowInterstitial()) {
            Log.i(TAG, "--CustomEvents >> 插屏2时间未冷却。。。");
            return;
        }

        if (rewardAndFullVideoShow == true)
            return;
        if (isInterstitialAdShow == true)
            return;

        if (interstitialAd != null) {
            Log.i(TAG, "加载并展示插屏---->");
            interstitialAd.showAd(position);
        }
    }

    /**
     * Hides both banners, while showBanner makes only the first one visible.
     */
    public static void hideBanner() {
        setBannerShow(false);
        hideBanner2();
    }

    public static void showBanner() {
        setBannerShow(true);
    }

    public static void hideBanner2() {
        setBannerShow2(false);
    }

    public static void showBanner2() {
        setBannerShow2(true);
    }

    /**
     * Calls showAd rather than loadAd; visibility is settled in onAdReady. Both banner slots
     * request the same id string.
     */
    private static void loadBanner() {
        if (bannerAd != null) {
            Log.i(TAG, "加载并banner----> 1000005306");
            bannerAd.showAd("1000005306");
        }
    }

    private static void loadBanner2() {
        if (bannerAd2 != null) {
            Log.i(TAG, "加载并banner2----> 1000005306");
            bannerAd2.showAd("1000005306");
        }
    }

    /**
     * The flag is recorded even when bannerAd is null, so onAdReady of a later load still applies
     * it.
     */
    public static void setBannerShow(boolean show) {
        mBannerIsShow = show;
        if (bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + show);
            bannerAd.setVisibility(show);
        }
    }

    public static void setBannerShow2(boolean show) {
        mBannerIsShow2 = show;
        if (bannerAd2 != null) {
            Log.i(TAG, "设置banner2广告Visibility：" + show);
            bannerAd2.setVisibility(show);
        }
    }

    public static void hideIcon() {
        setInfeedShow(false);
    }

    /**
     * Exposes the timestamp of the latest interstitial or video display, in ms.
     */
    public static long getLastTime() {
        return lastTime;
    }

    public static void showIcon() {
        setInfeedShow(true);
    }

    /**
     * Calls showAd at once; the onAdReady listener hides the icon unless showIcon was called
     * first.
     */
    public static void loadInfeedAd() {
        if (iconfeedAd != null) {
            Log.i(TAG, "加载并展示贴片----> 1000005308");
            iconfeedAd.showAd("1000005308");
        }
    }

    /**
     * Like the other setters, it stores the wanted state first so that a slot loading later picks
     * it up in onAdReady.
     */
    public static void setInfeedShow(boolean show) {
        mInfeedIsShow = show;
        if (iconfeedAd != null) {
            Log.i(TAG, "设置infeedicon广告Visibility：" + show);
            iconfeedAd.setVisibility(show);
        }
    }

    /**
     * Runs the SDK quit flow on the UI thread. Once the player confirms, the game either ends at
     * once or first plays the second reward video, depending on AdInterface.isShowAd and the AD_9
     * percentage.
     */
    public static void exitGame(final Activity activity) {
        Log.i(TAG, "--CustomEvents exitGame");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onQuit() {
                        // With ads disabled, the Activity is finished and the process killed
                        // without showing anything.
                        if (AdInterface.isShowAd() == false) {
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            return;
                        }


                        Log.i(TAG, "--CustomEvents exitGame AD_10退出游戏展示激励视频");
                        // AD_9 acts as a percentage chance of showing the exit video:
                        // Math.random() * 100 lies in [0, 100). Example: AD_9 = 30 with a roll of
                        // 29.7 shows the video, a roll of 45.2 exits directly, and AD_9 = 0 always
                        // exits directly.
                        int limitRandomNumber = CustomEvents.getEventSwitch("AD_9");
                        Log.i(TAG, "--CustomEvents AD_9: " + limitRandomNumber + " AD_9值为0时，直接退出游戏");
                        double curRandomNumber = Math.random() * 100;
                        Log.i(TAG, "--CustomEvents AD_9: " + limitRandomNumber + " 随机值：" + curRandomNumber);
                        if ((limitRandomNumber > 0 && curRandomNumber <= limitRandomNumber)) {
                            Log.i(TAG, "--CustomEvents 随机值 <= AD_9 展示退出游戏激励视频");
                            // Both onClose, whether or not a reward was earned, and onFail end the
                            // process, so the video only delays the exit. A slot that is not ready
                            // reports onFail at once.
                            AdManager.showRewardVideoAd2("1000005353", new RewardCallback() {
                                @Override
                                public void onClose(boolean finished) {
                                    activity.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }

                                @Override
                                public void onFail() {
                                    activity.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            });
                        } else {
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            return;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * The splash listener only logs events; the splash is created with it first and then shown
     * with a fixed id through the shared HNSplashMgr instance.
     */
    public static void showSplash() {
        HNSplashMgr.getInstance().createSplash(new IHNAdListener(){

            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError hnAdError) {
                Log.i(TAG, "splash onAdFailed: " + hnAdError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });

        HNSplashMgr.getInstance().showSplash("1000005307");
    }

}
