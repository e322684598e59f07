// Stand-in for the GroMore ad SDK's per-network slot options: the SDK is not served by a registry
// (see README). The stand-in service reads no options.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static class Option {
    }

    public static class Builder {
        public Option build() {
            return new Option();
        }
    }

    public static Builder getGMAdSlotGDTOption() {
        return new Builder();
    }

    public static Builder getGMAdSlotBaiduOption() {
        return new Builder();
    }
}
