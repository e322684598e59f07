// Stand-in for the CSJ (Pangle) ad SDK's rewarded ad: the SDK is not served by a registry and the ad
// service is not rebuilt (see README). The play's callbacks come later on the main thread, ending in
// onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    // Set only by a test's or a run's own call.
    public static boolean userClicks = false;

    /**
     * The SDK's listener also reports reward verification, skips and video errors, while this play
     * never skips or fails.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shown = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShow();
                if (userClicks) shown.onAdVideoBarClick();
                shown.onVideoComplete();
                shown.onAdClose();
            }
        });
    }
}
