// Stand-in for the ad SDK, which is not served: it loads no ad.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
