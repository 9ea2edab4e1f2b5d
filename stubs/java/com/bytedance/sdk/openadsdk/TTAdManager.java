// Stand-in for the ad SDK, which is not served: it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** The error code of a load that found no ad. */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
