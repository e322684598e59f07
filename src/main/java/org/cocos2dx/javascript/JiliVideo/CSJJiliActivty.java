/*
 * Loads and plays one CSJ rewarded video at a time, telling VideoLoading and the game's script how
 * each step went. onCreate must run before loadJiLiAd, which needs the loader onCreate makes.
 * loadJiLiAd stores the ad and sets bLoadFinish on success, and playJili shows the ad only while
 * that flag is set. Every VideoLoading call here passes 3, and all state is static, so there is
 * one CSJ rewarded slot for the whole app.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

/**
 * Static wrapper for one CSJ rewarded ad. onCreate stores the activity used to show and makes the
 * loader.
 */
public class CSJJiliActivty {
    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * True only between a successful load and the next play or load; playJili checks this flag
     * rather than mttRewardVideoAd.
     */
    public static boolean bLoadFinish = false;
    public static Activity mActivity;
    /**
     * Read by the callbacks when they fire, so if another load has started by then, they report
     * the newer pid.
     */
    static String codeId = "";

    public static void loadJiLiAd(String pid) {
        Constants.GameLog("开始加载CSJ  pid = " + pid);
        codeId = pid;
        // Both are reset so that a play made while this load is pending gets VideoFailure instead
        // of the previous ad.
        mttRewardVideoAd = null;
        bLoadFinish = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                bLoadFinish = false;
                // State 2 tells the script this pid failed, for example CSJ|csj_app|c1|2.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", Constants.CSJ_APP_ID, codeId, 2));

                // After 3000 ms, on the Timer's own thread, VideoLoading hears of the failure;
                // each failure makes a new Timer, and the cancel ends that Timer's thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(3);
                        timer.cancel();
                    }
                }, 3000);
                Constants.GameLog("穿山甲激励视频错误 onError code = " + code + " msg = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                bLoadFinish = true;
                VideoLoading.VideoloadSuccess(3);
                Constants.GameLog("---------->！ CSJ加载成功" + "codeId" + codeId);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", Constants.CSJ_APP_ID, codeId, 1));
            }
        });
    }

    public static void onCreate(Activity activity1) {
        mActivity = activity1;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity1);
    }

    public static void playJili() {
        if (bLoadFinish) {
            // The listener goes on before showRewardVideoAd so that no callback of this play is
            // missed; closing the ad, not completing it, hands over to VideoLoading.playFinish.
            mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Constants.GameLog("穿山甲激励视频广告播放开始");
                }

                @Override
                public void onAdVideoBarClick() {
                    Constants.GameLog("穿山甲激励视频广告点击");
                    AppActivity.setUserClickDownload();
                }

                @Override
                public void onVideoComplete() {
                    Constants.GameLog("穿山甲激励视频广告播放完成");
                }

                @Override
                public void onAdClose() {
                    Constants.GameLog("穿山甲视频广告关闭");
                    VideoLoading.playFinish(3);
                }
            });
            mttRewardVideoAd.showRewardVideoAd(mActivity);
            // Added to the video key right after the show call, whatever the show later does.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "CSJ", Constants.CSJ_APP_ID, codeId);
            AppActivity.UserWatckClickDown(1);
        } else {
            AppActivity.VideoFailure();
        }
        // Cleared on both paths, so a second play needs a fresh load and otherwise gets
        // VideoFailure.
        bLoadFinish = false;
    }
}
