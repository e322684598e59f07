/*
 * Loads and plays one YLH rewarded video, reporting each step to VideoLoading with the number 1
 * and to the game's script. onCreate must run before loadJiLiAd, because the ad is built with the
 * stored activity. Each load replaces rewardVideoAD with a new ad whose single listener handles
 * both the load and the play's events. playJili shows that ad only while bLoadFinish is set.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

/**
 * Static wrapper for one YLH (GDT) rewarded ad. Each load builds a new ad with its listener; onCreate
 * stores the activity used to load and show.
 */
public class GDTJiLiActivty {
    private static RewardVideoAD rewardVideoAD;
    public static boolean bLoadFinish = false;
    public static Activity mActivity;
    static String codeId = "";

    public static void loadJiLiAd(String pid) {
        Constants.GameLog("开始加载YLH  pid = " + pid);
        codeId = pid;
        bLoadFinish = false;
        // The listener is bound at construction, so load results and the later play's click and
        // close events all arrive through this one instance.
        rewardVideoAD = new RewardVideoAD(mActivity, pid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                bLoadFinish = true;
                VideoLoading.VideoloadSuccess(1);
                Constants.GameLog("---------->！ YLH加载成功" + "codeId" + codeId);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", Constants.YLH_APP_ID, codeId, 1));
            }

            @Override
            public void onError(AdError adError) {
                bLoadFinish = false;
                // Reports state 2 at once; then, after 3000 ms, the Timer thread calls
                // loadFailure(1) and cancels itself, which ends its thread.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", Constants.YLH_APP_ID, codeId, 2));

                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(1);
                        timer.cancel();
                    }
                }, 3000);
                Constants.GameLog("优量汇激励视频错误 onError code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
            }

            @Override
            public void onADShow() {
                Constants.GameLog("优量汇激励视频广告播放开始");
            }

            @Override
            public void onADClick() {
                Constants.GameLog("优量汇激励视频广告点击");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onVideoComplete() {
                Constants.GameLog("优量汇激励视频广告播放完成");
            }

            @Override
            public void onADClose() {
                Constants.GameLog("优量汇视频广告关闭");
                // Closing, not finishing the video, is what hands the play over to VideoLoading.
                VideoLoading.playFinish(1);
            }
        });
        rewardVideoAD.loadAD();
    }

    public static void onCreate(Activity activity1) {
        mActivity = activity1;
    }

    public static void playJili() {
        if (bLoadFinish) {
            rewardVideoAD.showAD(mActivity);
            // Appends YLH|ylh_app|pid to the video key, as CSJ does for its plays.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "YLH", Constants.YLH_APP_ID, codeId);
            AppActivity.UserWatckClickDown(1);
        } else {
            AppActivity.VideoFailure();
        }
        // Cleared whether or not the ad showed, so each load serves at most one play.
        bLoadFinish = false;
    }
}
