// Stand-in for the YLH (GDT) ad SDK's rewarded ad: the SDK is not served by a registry and the ad
// service is not rebuilt (see README). Loads fill unless noFill is set; answers and the play's
// callbacks come later on the main thread, as from the real service.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    // Set only by a test's or a run's own call.
    public static boolean noFill = false;
    public static boolean userClicks = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(new AdError(5004, "no fill"));
                } else {
                    listener.onADLoad();
                }
            }
        });
    }

    public void showAD(Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // No expose, cache or reward callback here, while the SDK's listener also has
                // onADExpose, onVideoCached and onReward.
                listener.onADShow();
                if (userClicks) listener.onADClick();
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }
}
