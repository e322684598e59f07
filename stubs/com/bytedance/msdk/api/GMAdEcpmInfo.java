// Stand-in for the GroMore ad SDK's price record of an ad: the SDK is not served by a registry (see README).
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String ritId;
    private final String preEcpm;

    public GMAdEcpmInfo(String ritId, String preEcpm) {
        this.ritId = ritId;
        this.preEcpm = preEcpm;
    }

    /**
     * Fixed 0 here, while the SDK gives the id of the network that served the ad.
     */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }
}
