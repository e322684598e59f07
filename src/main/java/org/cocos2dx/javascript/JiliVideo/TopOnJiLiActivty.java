/*
 * Loads and shows one TopOn rewarded video through the AnyThink SDK, keeping the ad, Activity, pid
 * and random tag in static fields. loadJiLiAd builds a new ad on the Activity from onCreate,
 * attaches a play listener and a source-status listener that only logs, then passes to
 * loadJiLiAd1, which sets the user ID extra and starts the load. Success and failure are reported
 * to AppActivity and VideoLoading, failure after 3 seconds. playJili shows a ready ad or reports
 * failure the same delayed way; the play listener reports the price at play start and a finished
 * view on close.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

public class TopOnJiLiActivty {



    /**
     * Replaced by every loadJiLiAd; playJili dereferences it without a check, so a load must come
     * first.
     */
    static ATRewardVideoAd mRewardVideoAd;
    static Activity mActivity;
    static String mPid="";
    /**
     * Generated on the first loadJiLiAd1 and reused by every later load in the process.
     */
    static String randomString = "";

    public static void loadJiLiAd(String pid) {

        mPid= pid;
        VideoLoading.InitTopOnVideoMsg();


        Constants.GameLog("TopOnJiLiActivty 开始加载");

        // Placement id is fixed here, so later loadJiLiAd1 calls reload this same placement.
        mRewardVideoAd = new ATRewardVideoAd(mActivity, pid);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

                Constants.GameLog("TopOnJiLiActivty 加载成功");
                // Success and failure both use unit index 4 and a status key ending in 1 or 2
                // respectively.
                VideoLoading.VideoloadSuccess(4);

                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("TOPON", Constants.TOPON_APP_ID,mPid, 1 ));

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

                Constants.GameLog("TopOn加载失败" + adError.getCode() + " msg =" +  adError.getPlatformMSG());
                // One-shot timer: after 3000 ms it reports the failure, and cancelling from inside
                // the task ends the timer's thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(4);
                        timer.cancel();
                    }
                }, 3000);

                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("TOPON", Constants.TOPON_APP_ID,mPid, 2 ));

            }

            /** 激励视频广告播放场景回调, 包含广告 impression 和开始播放
             *  @param atAdInfo : 广告信息类, 详见 ATAdInfo 类定义
             */
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

                // The SDK gives header bidding as an int; only 1 counts as true.
                boolean isHeaderBidding = (atAdInfo.isHeaderBiddingAdsource() == 1);
                Constants.GameLog("onAdSourceBiddingFilled:  getEcpm =" +atAdInfo.getEcpm()+ "  NetworkPlacementId = "+atAdInfo.getNetworkPlacementId());
                // Price is reported when playback starts, taken from the ad actually played rather
                // than from the load.
                VideoLoading.setTopOnVideoPrice(atAdInfo.getEcpm(), atAdInfo.getNetworkPlacementId(),isHeaderBidding );

            }

            /**
             * 激励视频广告播放结束回调
             *  @param atAdInfo : 广告信息类, 详见 ATAdInfo 类定义
             */
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {}

            /**
             * 激励视频广告播放失败回调
             */
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // No close follows, so the script is told here and the unit loads again.
                AppActivity.VideoFailure();
                VideoLoading.loadFailure(4);
            }

            /**
             * 激励视频广告关闭回调
             *  @param atAdInfo : 广告信息类, 详见 ATAdInfo 类定义
             */
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                // Closing is the normal end of a show and the only place a finished view is
                // reported.
                VideoLoading.playFinish(4);
            }

            /**
             * 激励视频广告对应原生广告素材的点击回调
             *  @param atAdInfo : 广告信息类, 详见 ATAdInfo 类定义
             */
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                Constants.GameLog("TopOn 点击");
                // A click on the ad is forwarded to AppActivity.
                AppActivity.setUserClickDownload();
            }

            /**
             * 发放奖励回调
             *  @param atAdInfo : 广告信息类, 详见 ATAdInfo 类定义
             */
            @Override
            public void onReward(ATAdInfo atAdInfo) { }


        });





        // Setup Adsource/bidding effective listener
        ATAdSourceStatusListener adSourceStatusListener = new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {

                Constants.GameLog("onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {

                Constants.GameLog("onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {

                Constants.GameLog("onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Constants.GameLog("onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {

                Constants.GameLog("onAdSourceAttemp: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {

                Constants.GameLog("onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

                Constants.GameLog("onAdSourceLoadFail Info: " + atAdInfo.toString());
                Constants.GameLog("onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        };
        mRewardVideoAd.setAdSourceStatusListener(adSourceStatusListener);

        // Listeners are set before the load starts so no callback is missed.
        loadJiLiAd1(pid);
    }



    /**
     * Reloads the current ad object; the pid only updates mPid and the user ID, since the object's
     * placement was set in loadJiLiAd.
     */
    public static void loadJiLiAd1(String pid) {

        mPid= pid;
        VideoLoading.InitTopOnVideoMsg();

        // Generated only while empty, so the first call fixes the tag and later calls keep it.
        randomString  = (randomString .equals("")? Constants.getRandomString() :randomString);
        VideoLoading.setTOPONRandString(randomString);
        // Joined by '|': game user id, GM app id, pid and random tag, e.g. "u1|a9|p5|r7".
        String userId = Constants.USER_GAME_ID + "|" + Constants.GM_APP_ID + "|" + pid + "|" + randomString;
        //初始化local map
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", userId);
        // Set before load so the user ID goes with this request.
        mRewardVideoAd.setLocalExtra(localMap);



        mRewardVideoAd.load();

    }

    /**
     * Stores the Activity used to build and show the ad.
     */
    public static void onCreate(Activity activity1) {

        // The first activity is kept until it is destroyed, as when it is recreated.
        if(mActivity == null || mActivity.isDestroyed()){
            mActivity = activity1;
        }
    }


    public static void playJili() {
        Constants.GameLog("TopOnJiLiActivty 播放");

        // The ad object comes from loadJiLiAd. A stale ad is not shown: the script is told at once,
        // and VideoLoading after 3 seconds, which loads the unit again.
        if (mRewardVideoAd.isAdReady()) {
            // Shown on the stored Activity; the key and click reporting follow only when the ad
            // was ready.
            mRewardVideoAd.show(mActivity);
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "TOPON", Constants.TOPON_APP_ID, mPid);
            AppActivity.UserWatckClickDown(1);

        }else{
            Constants.GameLog("TopOnJiLiActivty 广告失效");
            AppActivity.VideoFailure();

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoading.loadFailure(4);
                    timer.cancel();
                }
            }, 3000);
        }
    }





}
