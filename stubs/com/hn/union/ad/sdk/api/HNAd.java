// Stand-in for the union SDK's ad slot (no ad network here): every slot fills, with no view.
// A full-screen ad is closed by the viewer later on the main looper; a rewarded video is
// always watched to the end.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;
    private boolean visible = true;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        Log.i("HNAd", type + " showAd " + id);
        if (!ready) {
            loadAd(id);
        }
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            if (visible) {
                listener.onAdShow();
            }
            return;
        }
        ready = false;
        listener.onAdShow();
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        new Handler(Looper.getMainLooper()).post(listener::onAdDismissed);
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
        if (visible && ready) {
            listener.onAdShow();
        }
    }
}
