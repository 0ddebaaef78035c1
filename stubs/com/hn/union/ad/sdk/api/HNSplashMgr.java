// Stand-in for the union SDK's splash manager (no ad network here): the splash shows at once
// and is closed later on the main looper.
package com.hn.union.ad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr instance = new HNSplashMgr();
    private IHNAdListener listener;

    public static HNSplashMgr getInstance() {
        return instance;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void showSplash(String id) {
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(listener::onAdDismissed);
    }
}
