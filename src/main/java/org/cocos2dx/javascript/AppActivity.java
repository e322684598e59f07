/*
 * Bridges the ad code and the game's JavaScript. The script configures video ads through
 * initVideoConfig, and the ad wrappers report back through the static methods below. Each of those
 * methods builds one script call as text and has it evaluated on the GL thread. All of them reach
 * the running activity through the static app field, which onCreate sets.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until onCreate runs, so evalJs and initVideoConfig must not be called before then; a
     * recreated activity replaces it.
     */
    private static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    //游戏脚本调用: 视频广告配置 (平台|id|组id|价格|是否竞价), 每项用'|'分隔
    public static void initVideoConfig(String adv, String pid, String groupid, String price, String isBidding) {
        VideoLoading.initServerPercentage(adv, pid, groupid, price, isBidding, app);
    }

    private static void evalJs(final String js) {
        // evalString runs on the GL thread, not the caller's, so calls coming from ad callbacks
        // and timer threads are handed over here.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    //没有可播放的视频
    public static void VideoFailure() {
        evalJs("VideoFailure()");
    }

    //视频播放完成, 发放奖励
    public static void CallbackCocos(double price, String key) {
        // A price of 350.5 and key k give CallbackCocos(350.5,'k'); the key goes inside single
        // quotes.
        evalJs("CallbackCocos(" + price + ",'" + key + "')");
    }

    public static void ReqGangGaoStatus(String key) {
        evalJs("ReqGangGaoStatus('" + key + "')");
    }

    public static void ReqCSJADLoadState(String state) {
        evalJs("ReqCSJADLoadState('" + state + "')");
    }

    public static void UserWatckClickDown(int num) {
        evalJs("UserWatckClickDown(" + num + ")");
    }

    public static void setUserClickDownload() {
        evalJs("setUserClickDownload()");
    }
}
