/*
 * Loads and shows one rewarded video through the GroMore SDK (the GM unit), with all state kept in
 * static fields shared by the load callbacks, playJili and the show listener. onCreate must supply
 * an Activity before loadJiLiAd builds the ad. Each loadJiLiAd replaces the ad object and random
 * tag, and its callbacks set loadSuccess and report to AppActivity and VideoLoading; a load
 * failure reaches VideoLoading after a 5 second delay. playJili shows the ad only if it was cached
 * and is still ready, then reports its price; otherwise it reports failure the same delayed way.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

public class GroMoreActivty {
    /**
     * Pid of the last loadJiLiAd call, put into the status keys sent when the load is cached or
     * fails.
     */
    static private String mPid = "";
    /**
     * Replaced on every loadJiLiAd; the callbacks read this field rather than a captured copy, so
     * a late callback from an older load sees the newest object.
     */
    private static GMRewardAd mttRewardAd;
    private static final String TAG = "GroMoreActivty :";
    /**
     * Slot id of the last load, used in the user ID and in the video key built at play time.
     */
    private static String codeId = "";
    /**
     * Set true only in onRewardVideoCached and cleared by load failure and by both branches of
     * playJili, so each cached ad is shown at most once.
     */
    private static boolean loadSuccess = false;
    /**
     * Activity handed to the SDK both when loading and when showing; onCreate keeps the first one
     * until it is destroyed.
     */
    static Activity activity;

    /**
     * New for each load; joined into the user ID and passed along with the price when the ad is
     * shown.
     */
    private static String randomString = "";

    /**
     * True from onRewardVideoCached until the next load failure or playJili; starting a new load
     * leaves it unchanged.
     */
    public static boolean Verification() {
        return loadSuccess;
    }
    public static void loadJiLiAd(String slotid, String pid) {
        Constants.GameLog(TAG + "Gmpid" + mPid);
        VideoLoading.InitGMVideoMsg();

        mPid = pid;
        codeId = slotid;

        // A fresh ad object per call, bound to the stored Activity, so onCreate must have run
        // before this.
        mttRewardAd = new GMRewardAd(activity, codeId);
        randomString  = Constants.getRandomString();

        // Four parts joined by '|': game user id, GM app id, slot id and random tag, e.g.
        // "u1|a9|s3|r7" for those values.
        String userId = Constants.USER_GAME_ID + "|" + Constants.GM_APP_ID + "|" + codeId+ "|" + randomString;
        // The request starts muted at half volume, renders on a SurfaceView and takes orientation
        // 1 from the caller's convention.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.5f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId)
                .setUseSurfaceView(true)
                .setOrientation(1)
                .build();

        Constants.GameLog(TAG + "UserID = " + userId);
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {
                // The three lists below are only logged for diagnostics; nothing here changes
                // state, and each list may be null.
                List<GMAdEcpmInfo> allCacheList = mttRewardAd.getMultiBiddingEcpm();
                if (allCacheList != null) {
                    for (GMAdEcpmInfo info : allCacheList) {
                        Constants.GameLog(TAG + "***多阶+client相关信息*** AdNetworkPlatformId"+ info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId() + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag() + "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                GMAdEcpmInfo bestAdEcpmInfo = mttRewardAd.getBestEcpm();
                if (bestAdEcpmInfo != null) {
                    Constants.GameLog(TAG + "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestAdEcpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bestAdEcpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + bestAdEcpmInfo.getReqBiddingType() + "  PreEcpm:" + bestAdEcpmInfo.getPreEcpm() + "  LevelTag:" + bestAdEcpmInfo.getLevelTag() + "  ErrorMsg:" + bestAdEcpmInfo.getErrorMsg());
                }

                List<GMAdEcpmInfo> cacheList = mttRewardAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo info : cacheList) {
                        Constants.GameLog(TAG + "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId() + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag() + "  ErrorMsg:" + info.getErrorMsg());
                    }
                }

                Constants.GameLog(TAG + "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Constants.GameLog(TAG + "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }

            }
            // 视频缓存成功，可在此回调后进行广告展示
            @Override
            public void onRewardVideoCached() {
                Constants.GameLog(TAG + "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                // Only the cached callback marks the ad playable, so a load that never caches
                // never lets playJili show.
                loadSuccess = true;
                VideoLoading.VideoloadSuccess(2);


                Constants.GameLog(TAG + "激励视频素材缓存成功！");
                // Status key built with 1 here and with 2 in the failure callback below, so the
                // receiver can tell the two outcomes apart.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", Constants.GM_APP_ID, mPid, 1));
                AppActivity.ReqCSJADLoadState("1");
                Constants.GameLog(TAG + "---------->！ GM加载成功" + "mPid" + mPid);

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {

                Constants.GameLog("GM视频加载失败----11111");

                loadSuccess = false;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", Constants.GM_APP_ID, mPid, 2));
                AppActivity.ReqCSJADLoadState("0");

                Constants.GameLog("GM视频加载失败----222222");

                // One-shot timer: after 5000 ms it reports the failure, and cancelling from inside
                // the task ends the timer's thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Constants.GameLog("GM视频加载失败----33333");
                        VideoLoading.loadFailure(2);
                        timer.cancel();
                    }
                }, 5000);
            }
        });
    }

    /**
     * The first activity is kept until it is destroyed, as when it is recreated.
     */
    public static void onCreate(Activity activity1) {

        if (activity == null || activity.isDestroyed()) {
            activity = activity1;
        }


    }


    /**
     * Either shows the cached ad and reports the key and price, or tells the script the video
     * failed and reports a load failure after 5 seconds.
     */
    public static void playJili() {
        Constants.GameLog(TAG + " GM0000000000000000000播放");
        // All three must hold: cached, ad object present and the SDK still calls it ready; a
        // cached ad that has since expired fails here.
        if ((!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady())) {
            Constants.GameLog(TAG + "loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()) + " mttRewardAd = " + !(mttRewardAd == null));
            Constants.GameLog("GM视频缓存失效-----重新加载");
            loadSuccess = false;
            AppActivity.VideoFailure();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoading.loadFailure(2);
                    timer.cancel();
                }
            }, 5000);
            return;
        }
        // Cleared before showing so a second playJili call without a new load falls into the
        // failure branch instead of reshowing.
        loadSuccess = false;
        // The listener must be attached before showRewardAd so the show, click and close callbacks
        // reach it.
        GroMoreActivty.mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
        GroMoreActivty.mttRewardAd.showRewardAd(activity);
        Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "GM", Constants.GM_APP_ID, codeId);
        AppActivity.UserWatckClickDown(1);

        GMAdEcpmInfo bestAdEcpmInfo = mttRewardAd.getShowEcpm();
        // getShowEcpm describes the ad just shown; its preEcpm string is parsed to a double and
        // sent with the network rit id and this load's random tag.
        VideoLoading.setVideoPrice(Double.parseDouble( bestAdEcpmInfo.getPreEcpm()),  bestAdEcpmInfo.getAdNetworkRitId(),randomString);

        Constants.GameLog("getShowEcpm =  " + mttRewardAd.getShowEcpm() +" randomString = " +randomString +" info.getAdNetworkRitId()" + bestAdEcpmInfo.getAdNetworkRitId());

    }




    /**
     * One listener shared by every load and attached in playJili; its close callback is what
     * reports a finished view.
     */
    private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Constants.GameLog(TAG + "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // A null error still logs, with code 0 and an empty message.
            int errCode = 0;
            String errMsg = "";
            if (adError != null) {
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            Constants.GameLog(TAG + "激励onRewardedAdShowFail！ errCode: " + errCode + ", errMsg: " + errMsg);
            Constants.GameLog(TAG + "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            // Nothing was shown, so no close follows: the script is told and GM loads again.
            AppActivity.VideoFailure();
            VideoLoading.loadFailure(2);
        }

        /*
         * 介绍：点击激励视频广告时会执行此回调
         *
         */
        @Override
        public void onRewardClick() {
            Constants.GameLog(TAG + "onRewardClick");
            Constants.GameLog(TAG + "激励onRewardClick！");
            // A click on the ad is forwarded to AppActivity.
            AppActivity.setUserClickDownload();
        }

        @Override
        public void onRewardedAdClosed() {

            Constants.GameLog(TAG + "GM关闭视频");
            // Closing is the normal end of a show and is reported with the same unit index 2 used
            // elsewhere in this class.
            VideoLoading.playFinish(2);
        }

        @Override
        public void onVideoComplete() {
            Constants.GameLog(TAG + "onVideoComplete");
            Constants.GameLog(TAG + "激励onVideoComplete！");
        }

        @Override
        public void onVideoError() {
            Constants.GameLog(TAG + "onVideoError");
            Constants.GameLog(TAG + "激励onVideoError！");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Server-side verification runs only when customData holds Boolean true under
            // isGroMoreServerSideVerify; a missing or false flag takes the client branch, and null
            // customData skips both.
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                Boolean isGroMoreServerSideVerify = (Boolean) customData.get("isGroMoreServerSideVerify");
                if (isGroMoreServerSideVerify != null && isGroMoreServerSideVerify) {
                    //走Gromore服务器激励发放结果
                    rewardItem.rewardVerify();
                    Constants.GameLog(TAG + "onRewardVerify: " + customData.get("transId"));
                } else {
                    //走客户端激励发放结果
                    String adnName = (String) customData.get("adnName");
                    if (!TextUtils.isEmpty(adnName)) {
                        switch (adnName) {
                            case "gdt":
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            Constants.GameLog(TAG + "onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {

        }
    };
}
