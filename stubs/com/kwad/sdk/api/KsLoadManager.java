// Stand-in for the Kuaishou ad SDK's loader: the SDK is not served by a registry and the ad service
// is not rebuilt (see README). Loads fill with one ad unless noFill is set; the answer comes later
// on the main thread, as from the real service.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    // Set only by a test's or a run's own call.
    public static boolean noFill = false;

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);

        void onRewardVideoResult(List<KsRewardVideoAd> list);
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(40003, "no fill");
                } else {
                    // onRewardVideoResult is never called here, while the SDK calls it when the ad
                    // data arrives, before this call once the video is cached.
                    listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
                }
            }
        });
    }
}
