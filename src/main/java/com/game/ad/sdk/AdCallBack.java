/*
 * Callback with one success path and one show-failure path.
 */
package com.game.ad.sdk;

public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}
