// Stand-in for the Kuaishou ad SDK's rewarded ad: the SDK is not served by a registry and the ad
// service is not rebuilt (see README). A shown or expired ad is not enabled; the play's callbacks
// come later on the main thread, ending in onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    // Set only by a test's or a run's own call.
    public static boolean userClicks = false;
    public static boolean expired = false;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int rewardStep, int rewardOrderNum);

        void onExtraRewardVerify(int extraRewardAmount);

        void onVideoSkipToEnd(long playDuration);
    }

    private boolean enable = true;
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return enable && !expired;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enable = false;
        final RewardAdInteractionListener shown = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The play always runs to the end here, so the error, step, extra-reward and skip
                // callbacks are never called, while the SDK calls them as those events happen.
                shown.onVideoPlayStart();
                if (userClicks) shown.onAdClicked();
                shown.onVideoPlayEnd();
                shown.onRewardVerify();
                shown.onPageDismiss();
            }
        });
    }
}
