// Stand-in for the Kuaishou ad SDK's entry point: the SDK is not served by a registry (see README).
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
