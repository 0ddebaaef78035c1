/*
 * Runs the game's ad policy on top of AdInterface. init starts the SDK and, once it reports
 * success, starts a repeating interstitial loop on a static Handler. onPause and onResume show an
 * interstitial when the game comes back from the background, unless a splash flag is set. The
 * loop's interval comes from the AD_4 switch, and each run's chance of showing comes from AD_3.
 * Every show and hide method posts to GameActivity.mActivity's UI thread, so that field must be
 * set before any of them is called.
 */
package com.game.start;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.game.ad.AdInterface;
import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.AdManager;
import com.game.ad.sdk.CustomEvents;

public class AdsManager{
	
	/**
	 * Created when the class loads, so it posts to the looper of the thread that first touches
	 * AdsManager.
	 */
	private static Handler mHandler              = new Handler();
	/**
	 * Seconds between loop runs: an AD_4 of 60 gives a 60000 ms delay, and an AD_4 of 0 falls back
	 * to 90, so 90000 ms.
	 */
	private static int     timer                 = 90;
	/**
	 * Reschedules itself on every run until onDestroy stops it; init starts it anew. AD_4 is reread
	 * each cycle, so a changed value applies from the next wait.
	 */
	private static Runnable interRunnable        = new Runnable( ) {
		@Override
		public void run() {
			if( canShowAutoInter() ){
				showInterstitial( "3-3" );
			}
			timer = CustomEvents.getEventSwitch("AD_4");
			if( timer == 0 ){
				timer = 90;
			}
			Log.i("xNative_CustomEvents" , "--CustomEvents AD_4 游戏中每n秒展示插屏3");
			Log.i("xNative_CustomEvents" , "--CustomEvents AD_4: " + timer + " AD_4值为0时，默认90秒展示插屏" );
			mHandler.postDelayed( this , timer * 1000 );
		}
	};

	/**
	 * 依据配置的AD_3按概率决定是否展示自动插屏
	 */
	private static boolean canShowAutoInter() {
		// Uniform in [0, 100). With AD_3 = 30, a draw of 12.5 shows and a draw of 47.0 does not,
		// so about 30% of runs show, and an AD_3 of 100 or more shows on every run.
		double randomValue = Math.random() * 100;
		
		Log.i("xNative_CustomEvents" , "--CustomEvents AD_3 >> 游戏中有n概率展示插屏3");
		
		int percent = CustomEvents.getEventSwitch("AD_3");
		
		Log.i("xNative_CustomEvents" , "--CustomEvents AD_3: " + percent + " AD_3值为0时，不展示插屏");
		
		if( percent == 0 ){
			return false;
		}
		
		Log.i("xNative_CustomEvents" , "--CustomEvents AD_3: " + percent + " 随机值：" + randomValue );
		
		if( randomValue > percent ){
			Log.i("xNative_CustomEvents" , "--CustomEvents 随机值 > AD_3, 不展示插屏");
			return false;
		}

		return true;
	}
	
	/**
	 * Set by onPause and cleared by onResume, so only a resume that follows a pause shows the
	 * return interstitial.
	 */
	public static boolean isPause = false ;
	
	/**
	 * Lets other code skip the next return interstitial; onResume clears it after one use.
	 */
	public static boolean isShowsplash = false ;
	
	public static void onPause(){
		isPause = true ;
	}
	
	public static void onDestroy( Activity activity ){
		// A newer game activity keeps its loop when an older one goes.
		if( activity == mActivity ){
			mHandler.removeCallbacks( interRunnable );
		}
	}

	public static void onResume(){
		if( isPause && !isShowsplash ) {
			showInterstitial( "3-2" );
		}
		isShowsplash = false ;
		isPause = false ;
	}

	private static Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            autoShwo();
        }
    };
	
    public static void autoShwo() {
    	
    }
    
	private static Activity mActivity = null ;

	public static void initSDK( Application application ) {

	}

	public static void init( Activity activity ) {
		
		// Stored so onDestroy can tell whether the activity going away is the one that owns the
		// loop.
		mActivity = activity;

		AdManager.init(activity, new AdCallBack() {
			@Override
			public void onSuccess() {
				Log.i("xNative_CustomEvents" , "--CustomEvents sdk 初始化成功，启动自动插屏，默认90秒");
				
				timer = CustomEvents.getEventSwitch("AD_4");
				if( timer == 0 ){
					timer = 90;
				}
				Log.i("xNative_CustomEvents" , "--CustomEvents AD_4 游戏中每n秒展示插屏3");
				Log.i("xNative_CustomEvents" , "--CustomEvents AD_4: " + timer + " AD_4值为0时，默认90秒展示插屏" );
				
				// Removing first keeps a repeated success callback from running two loops in
				// parallel.
				mHandler.removeCallbacks( interRunnable );
				mHandler.postDelayed( interRunnable , timer * 1000 );
			}

			@Override
			public void showAdFail() {
			}
		});

		AdInterface.showBanner(0);
		AdInterface.autoShowBanner();
		AdInterface.showInGameIconAd();
	}

	public static void showReward( String id ) {
		Log.i("xNative" , "-----showReward type " + id );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.ShowRewardedVideo(id);
			}
		});
	}
	
	public static void showBanner( int id ) {
		Log.i("xNative" , "-----showBanner type " + id );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.showBanner(id);
			}
		});
	}
	
	public static void hideBanner( ) {
		Log.i("xNative" , "-----hideBanner" );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.hideBanner();
			}
		});
	}

	public static void showNativeBanner( final String id ) {
		Log.i("xNative" , "-----showNativeBanner " + id );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.showNative(id);
			}
		});
	}
	
	public static void hideNativeBanner( final String id ) {
		Log.i("xNative" , "-----hideNativeBanner " + id );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.hideNative();
			}
		});
	}
	
	public static void showInterstitial( String id ) {
		Log.i("xNative" , "-----showInterstitial " + id );
		GameActivity.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdInterface.ShowInterstitial(id);
			}
		});
	}
}
