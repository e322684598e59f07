/*
 * Checks that after the activity is recreated, every play gives VideoFailure followed by a reload
 * of that network. Once initVideoConfig runs again, both plays are rewarded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecreateTest {
    @Test
    public void afterTheActivityIsRecreatedShowsFailUntilTheScriptConfiguresAgain() {
        Game.start("GM|TOPON", "g1|t1", "gp1|tg1", "0|0", "0|0");
        VideoLoading.CSJOpenLoadAD();
        Game.idle();
        // recreate runs onCreate on a new activity, which replaces AppActivity.app.
        Game.activity.recreate();
        ShadowLog.clear();
        Game.play();
        Game.play();
        assertEquals(Arrays.asList("UserWatckClickDown(1)", "VideoFailure()", "ReqGangGaoStatus('GM|gm_app|gp1|1')", "ReqCSJADLoadState('1')",
                "UserWatckClickDown(1)", "VideoFailure()", "ReqGangGaoStatus('TOPON|topon_app|t1|1')"), Game.script());
        AppActivity.initVideoConfig("GM|TOPON", "g1|t1", "gp1|tg1", "0|0", "0|0");
        Game.idle();
        ShadowLog.clear();
        Game.play();
        Game.play();
        // Counting only CallbackCocos calls ignores the reload reports that also follow each
        // close.
        assertEquals(2, Game.script().stream().filter(call -> call.startsWith("CallbackCocos")).count());
    }
}
