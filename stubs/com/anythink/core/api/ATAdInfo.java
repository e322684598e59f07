// Stand-in for the TopOn ad SDK's record of a shown ad: the SDK is not served by a registry (see README).
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final String networkPlacementId;
    private final int headerBidding;

    public ATAdInfo(double ecpm, String networkPlacementId, int headerBidding) {
        this.ecpm = ecpm;
        this.networkPlacementId = networkPlacementId;
        this.headerBidding = headerBidding;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public int isHeaderBiddingAdsource() {
        return headerBidding;
    }
}
