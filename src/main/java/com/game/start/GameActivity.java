/*
 * Unity host activity that publishes itself through static fields and starts ads. It forwards its
 * restart, start, pause, stop, destroy, new-intent, configuration, result and permission callbacks
 * to HNCUnionSDK, and its pause, resume and destroy to AdsManager. The native library is loaded
 * when the class initializes, before onCreate calls fakeApp. The back key is taken from Unity and
 * handed to AdManager.exitGame.
 */
package com.game.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.game.ad.sdk.AdManager;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity implements JniBridge {
	/**
	 * Read by AdsManager to reach the UI thread; it points at the most recently created instance.
	 */
	public static GameActivity mActivity;
	public static GameActivity fakerActivity;
    static final int HANDLER_MSG_CALLJAVA = 1000;
	/**
	 * Optional extra receiver of activity results, called after the SDK; when null, only the SDK
	 * sees them.
	 */
	private ActivityResultDelegate delegate = null;

	static {
		System.loadLibrary("gtg");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		fakeApp(this);
		fakerActivity = this;
		// Assigned before AdsManager.init so the interstitial loop it starts has a UI thread to
		// post to.
		mActivity = this;


		HNCUnionSDK.onMainActivityCreate(this);
		
		AdsManager.init( this );

		
		String packageName = getPackageName() ;
		
		Logger.log("onCreate packageName lenght: "+ packageName.length() );
        Log.e("GameApp", "onCreate packageName lenght: "+ packageName.length() );
	}
	
	@Override
    public void onJniCall(String str) {
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = str;
    }

	public void setActivityResultDelegate( ActivityResultDelegate delegate )
	{
		this.delegate = delegate;
	}

	@Override
    protected void onRestart() {
        super.onRestart();
		Logger.log("onRestart");
		HNCUnionSDK.onRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
		Logger.log("onStart");
		HNCUnionSDK.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
		Logger.log("onPause");
		HNCUnionSDK.onPause(this);
		// Marks the pause so the next onResume can show the return interstitial.
		AdsManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
		Logger.log("onResume");
		
		AdsManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		Logger.log("onDestroy");
		HNCUnionSDK.onDestroy(this);
		// Passes this instance so AdsManager stops its loop only if this is the activity that
		// started it.
		AdsManager.onDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
		HNCUnionSDK.onStop(this);
		Logger.log("onStop");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		HNCUnionSDK.onNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
		HNCUnionSDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

	private native void fakeApp( Activity ac );

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so Unity never receives it; every other key is
		// injected into the Unity player and its result returned.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			AdManager.exitGame(this);
			return true;
		}

		return mUnityPlayer.injectEvent(event);
	}
}
