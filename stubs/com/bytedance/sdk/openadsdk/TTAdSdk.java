// Stand-in for the CSJ (Pangle) ad SDK's entry point: the SDK is not served by a registry (see README).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
