/*
 * Holds shared settings, placeholder app ids and the key of the video being played, plus helpers
 * that log under the GameLog tag and join ad fields with '|' into the strings sent to the game's
 * script.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import java.util.UUID;

public class Constants {
    //调试: 为 true 时显示价格提示
    public static boolean bGameDebug = false;

    //游戏与广告平台账号 (占位, 换成游戏自己的账号)
    public static String USER_GAME_ID = "game_user";
    public static final String KS_APP_ID = "ks_app";
    public static final String YLH_APP_ID = "ylh_app";
    public static final String GM_APP_ID = "gm_app";
    public static final String CSJ_APP_ID = "csj_app";
    public static final String TOPON_APP_ID = "topon_app";
    //穿山甲全屏视频代码位
    public static final String CSJ_QUANPING_ID = "csj_quanping";

    //当前播放的视频
    public static String Current_Video_Key = "";

    public static void GameLog(String msg) {
        Log.d("GameLog", msg);
    }

    public static String getRandomString() {
        // Gives 32 hex characters: a random UUID without its four dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // network|appId|pid|state, state 1 加载成功 2 加载失败
    public static String VideoKeyPingJieNew(String network, String appId, String pid, int state) {
        // For example ("CSJ", "csj_app", "c1", 1) gives CSJ|csj_app|c1|1.
        return network + "|" + appId + "|" + pid + "|" + state;
    }

    public static String VideoKeyPingJie(String key, String network, String appId, String pid) {
        // Appends to key; from an empty key, ("KS", "ks_app", "101") gives |KS|ks_app|101, hence
        // the leading bar.
        return key + "|" + network + "|" + appId + "|" + pid;
    }
}
