// Stand-in for the union SDK's custom data listener (the SDK is not in these sources).
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String err);
}
