// Stand-in for the CSJ (Pangle) ad SDK's full-screen video: the SDK is not served by a registry and
// the ad service is not rebuilt (see README). The play's callbacks come later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    /**
     * Only show and close here, while the SDK's listener also reports bar click, completion and
     * skip.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener shown = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShow();
                shown.onAdClose();
            }
        });
    }
}
