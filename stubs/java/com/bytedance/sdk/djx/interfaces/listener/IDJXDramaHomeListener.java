// Stand-in for the short-drama SDK, which is not served: its widgets show a placeholder page.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> extraMap) {
    }
}
