// Stand-in for the union SDK's ad error (the SDK is not in these sources; its ads never fail here).
package com.hn.union.ad.sdk.platform;

public class HNAdError {
}
