package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as README runs it: Android starts AppActivity, the game's script hands over its ad
 * config and plays a video twice; prints what the game's script received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.initVideoConfig("KS|KS|YLH|TOPON", "101|102|y1|t1", "0|0|0|tg1", "10|20|30|0", "0|0|0|1");
        shadowOf(Looper.getMainLooper()).idle();
        for (int play = 0; play < 2; play++) {
            VideoLoading.PlayJiLiVideo();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            System.out.println("script <- " + item.msg);
        }
    }
}
