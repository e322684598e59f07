/*
 * Loads the CSJ full-screen video for the fixed CSJ_QUANPING_ID code and shows it on the stored
 * activity the moment it loads. creator must run first, since loadQuanPingAd uses the loader that
 * creator builds and the activity it keeps. Load errors and the show's callbacks are only logged;
 * nothing here retries or reports to the game's script.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.Constants;

/**
 * Static wrapper for the CSJ full-screen (全屏) video, shown as soon as it is loaded.
 */
public class CSJInsertActivty {
    private static final String TAG = "CSJInsertActivty :";
    private static Activity mActivity;
    private static TTAdNative mTTAdNative;

    public static void creator(Activity activity1) {
        mActivity = activity1;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity1);
    }

    public static void loadQuanPingAd() {
        Constants.GameLog(TAG + "全屏视频开始加载 codeId = " + Constants.CSJ_QUANPING_ID);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_QUANPING_ID)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load ends here with no retry, so no full-screen ad appears until
                // loadQuanPingAd is called again.
                Constants.GameLog(TAG + "全屏视频加载失败 code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Constants.GameLog(TAG + "全屏视频加载成功");
                // The listener is set before the show, so the show and close of this ad are both
                // logged.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Constants.GameLog(TAG + "全屏视频展示");
                    }

                    @Override
                    public void onAdClose() {
                        Constants.GameLog(TAG + "全屏视频关闭");
                    }
                });
                // Shown at once on whichever activity creator last stored.
                ad.showFullScreenVideoAd(mActivity);
            }
        });
    }
}
