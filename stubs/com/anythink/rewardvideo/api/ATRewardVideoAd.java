// Stand-in for the TopOn ad SDK's rewarded ad: the SDK is not served by a registry and the ad
// service is not rebuilt (see README). Loads fill unless noFill is set; answers and the play's
// callbacks come later on the main thread, as from the real service. An expired ad is not ready;
// a show on a destroyed activity fails.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    // Set only by a test's or a run's own call.
    public static boolean noFill = false;
    public static boolean userClicks = false;
    public static boolean expired = false;
    // What the shown ad reports: eCPM, network placement id (null: the placement id) and header bidding (1).
    public static double servedEcpm = 0;
    public static String servedNetworkPlacementId = null;
    public static int servedHeaderBidding = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing, so no bidding or load callback ever reaches this listener, whereas TopOn's SDK
     * calls it as it tries each ad source.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onRewardedVideoAdFailed(new AdError("4001", "no fill"));
                    return;
                }
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready && !expired;
    }

    public void show(final Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(servedEcpm,
                servedNetworkPlacementId != null ? servedNetworkPlacementId : placementId, servedHeaderBidding);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    listener.onRewardedVideoAdPlayFailed(new AdError("4003", "activity destroyed"), info);
                    return;
                }
                listener.onRewardedVideoAdPlayStart(info);
                if (userClicks) listener.onRewardedVideoAdPlayClicked(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
