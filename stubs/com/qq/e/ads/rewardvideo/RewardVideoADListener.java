// Stand-in for the YLH (GDT) ad SDK's rewarded-video listener: the SDK is not served by a registry (see README).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
