// Stand-in for the GroMore ad SDK's rewarded ad: the SDK is not served by a registry and the ad
// service is not rebuilt (see README). Loads fill unless noFill is set; answers and the play's
// callbacks come later on the main thread, as from the real service. A show on a destroyed activity
// fails.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;

public class GMRewardAd {
    // Set only by a test's or a run's own call.
    public static boolean noFill = false;
    public static boolean userClicks = false;
    // The shown ad's rit id (null: the ad unit's own id) and pre-eCPM.
    public static String servedRitId = null;
    public static String servedPreEcpm = "0";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean ready = false;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Both load callbacks run in one posted task here, cached right after load, while the SDK
     * calls onRewardVideoCached only once the video has downloaded.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    callback.onRewardVideoLoadFail(new AdError(20005, "no fill"));
                    return;
                }
                ready = true;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(final Activity activity) {
        ready = false;
        final GMRewardedAdListener shown = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    shown.onRewardedAdShowFail(new AdError(40043, "activity destroyed"));
                    return;
                }
                // The play always runs to the end here, so onVideoError and onSkippedVideo are
                // never called, while the SDK calls them when the video fails or is skipped.
                shown.onRewardedAdShow();
                if (userClicks) shown.onRewardClick();
                shown.onVideoComplete();
                shown.onRewardVerify(new RewardItem());
                shown.onRewardedAdClosed();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return getBestEcpm();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return new GMAdEcpmInfo(servedRitId != null ? servedRitId : adUnitId, servedPreEcpm);
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return null;
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return null;
    }
}
