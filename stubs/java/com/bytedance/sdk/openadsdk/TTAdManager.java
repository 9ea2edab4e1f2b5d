// Stand-in for the ad SDK, which is not served: it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** Code that a real SDK gives when it has no ad to fill the slot. */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
