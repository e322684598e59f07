// Stand-in for the CSJ (Pangle) ad SDK's ad manager: the SDK is not served by a registry (see README).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
