// Stand-in for the CSJ (Pangle) ad SDK's ad request: the SDK is not served by a registry (see README).
// The stand-in service serves the same ad whatever the request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
