// Stand-in for the Kuaishou ad SDK's native ad: the SDK is not served by a registry (see README).
package com.kwad.sdk.api;

public interface KsNativeAd {
}
