/*
 * Rewarded-ad callback: onClose carries whether the reward counts, and onFail reports a failure.
 */
package com.game.ad.sdk;

public interface RewardCallback {
    void onClose(boolean isSuccess);

    void onFail();
}
