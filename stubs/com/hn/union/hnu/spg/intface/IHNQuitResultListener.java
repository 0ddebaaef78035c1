// Stand-in for the union SDK's quit dialog listener (the SDK is not in these sources).
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
