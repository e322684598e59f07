/*
 * Loads and shows one Kuaishou (KS) rewarded video, sharing static state between loadJiLiAd, its
 * load callbacks and playJili. loadJiLiAd clears the previous ad and flag; a non-empty load result
 * stores the first ad and sets bLoadFinish, while an error reports failure to VideoLoading after 3
 * seconds. playJili shows only a loaded, still enabled ad, after showRewardVideoAd attaches the
 * interaction listener, and clears bLoadFinish either way. onCreate supplies the Activity used for
 * showing.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

public class KSJiLiActivty {
    private static final String TAG = "KSRewardVideo";
    /**
     * Passed into each scene built by loadJiLiAd.
     */
    private static int screenOrientation;

    /**
     * First ad of the last non-empty load result; set to null at the start of every load.
     */
    private static KsRewardVideoAd mRewardVideoAd;


    private boolean mIsShowPortrait = true;
    public static boolean bLoadFinish = false;
    public static Activity mActivity;
    public static KsNativeAd ad;
    /**
     * Pid of the last load, used in status keys and in the video key built at play time.
     */
    static String codeId = "";

    /**
     * True only between a load that returns a non-empty list and the next load, playJili or load
     * error.
     */
    public static boolean Verification() {
        return bLoadFinish;
    }

    /**
     * The pid doubles as the scene's position id, so it must be a decimal number or Long.valueOf
     * throws.
     */
    public static void loadJiLiAd(String pid) {
        Constants.GameLog("开始加载KS  pid = " + pid);
        codeId = pid;
        // Clearing both before the request means a playJili during loading fails instead of
        // showing the previous ad.
        mRewardVideoAd = null;
        bLoadFinish = false;
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(pid))
                .screenOrientation(screenOrientation); // 设置屏幕方向

        Map<String, String> externalData = new HashMap<>();

        // Reward extra data joined by '|': game user id, KS app id and pid, e.g. "u1|k2|123".
        externalData.put("thirdUserId",   Constants.USER_GAME_ID + "|" + Constants.KS_APP_ID+ "|" + pid);
        builder.rewardCallbackExtraData(externalData);



        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                bLoadFinish = false;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS", Constants.KS_APP_ID,codeId, 2 ));

                // One-shot timer: after 3000 ms it reports the failure, and cancelling from inside
                // the task ends the timer's thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(0);
                        timer.cancel();
                    }
                }, 3000);
                Constants.GameLog("开售激励视频错误 onError code = " + code + " msg = " + msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list changes nothing: bLoadFinish stays false and neither
                // success nor failure is reported.
                if (list != null && list.size() > 0) {
                    mRewardVideoAd = list.get(0);
                    // Set only together with a non-null ad, so bLoadFinish being true implies
                    // mRewardVideoAd can be dereferenced.
                    bLoadFinish = true;
                    VideoLoading.VideoloadSuccess(0);
                    Constants.GameLog("---------->！ KS加载成功"  + "codeId" + codeId);
                    AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS", Constants.KS_APP_ID,codeId, 1 ));
                }

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }


        });

    }

    /**
     * Unlike the other units, every call replaces the stored Activity.
     */
    public static void onCreate(Activity activity1) {
        mActivity = activity1;
        Constants.GameLog(TAG + "mRewardVideoAd 初始化");
    }


    public static void playJili() {
        // The && short-circuit keeps isAdEnable from running on a null ad, since bLoadFinish is
        // false whenever mRewardVideoAd is null.
        if (bLoadFinish == true && mRewardVideoAd.isAdEnable()) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // 设置 RewardAdInteractionListener 回调
            showRewardVideoAd();
            // Shown in portrait on the stored Activity, with the listener already attached by
            // showRewardVideoAd.
            mRewardVideoAd.showRewardVideoAd(mActivity, playConfig);
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "KS", Constants.KS_APP_ID, codeId);
            AppActivity.UserWatckClickDown(1);
        } else {
            // Nothing plays: the script is told, and a stale ad is replaced by the next unit; a
            // load still under way reports for itself.
            AppActivity.VideoFailure();
            if (bLoadFinish == true) VideoLoading.loadFailure(0);
        }
        // Cleared in both branches, so each loaded ad is played at most once and the next play
        // needs a new load.
        bLoadFinish = false;
    }


    /**
     * Attaches the interaction listener; it returns without one if the ad is null or no longer
     * enabled.
     */
    private static void showRewardVideoAd() {
        if (mRewardVideoAd != null) {
            if (!mRewardVideoAd.isAdEnable()) {
                return;
            }
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Constants.GameLog("快手激励视频广告点击");
                    AppActivity.setUserClickDownload();
                }

                @Override
                public void onPageDismiss() {
                    Constants.GameLog("快手视频广告关闭");
                    // Dismissing the ad page is the only callback that reports a finished view,
                    // using unit index 0.
                    VideoLoading.playFinish(0);
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    Constants.GameLog("激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    Constants.GameLog("激励视频广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Constants.GameLog("激励视频广告播放开始");
                }

                /**
                 * 激励视频广告获取奖励
                 */
                @Override
                public void onRewardVerify() {
                    Constants.GameLog("激励视频广告获取激励");
                }

                @Override
                public void onRewardStepVerify(int rewardStep , int rewardOrderNum) {
                }

                @Override
                public void onExtraRewardVerify(int extraRewardAmount) {
                }


                @Override
                public void onVideoSkipToEnd(long l) {
                    Constants.GameLog("激励视频广告跳过播放完成");
                }

            });

        }
    }

}
