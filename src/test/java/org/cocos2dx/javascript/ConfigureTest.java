/*
 * Checks what start does: each network's first configured unit loads and reports state 1, in
 * config order, while GM waits; the CSJ full-screen ad is also shown.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTest {
    @Test
    public void startLoadsTheFirstUnitOfEachNetworkButGM() {
        Game.start("KS|KS|YLH|GM|CSJ|TOPON", "101|102|y1|g1|c1|t1", "0|0|0|gp1|0|tg1", "10|20|30|0|40|0", "0|0|0|1|0|1");
        // Only 101 of the two KS units loads, and GM's g1 is absent because GM waits for
        // CSJOpenLoadAD.
        assertEquals(Arrays.asList("ReqGangGaoStatus('KS|ks_app|101|1')", "ReqGangGaoStatus('YLH|ylh_app|y1|1')",
                "ReqGangGaoStatus('CSJ|csj_app|c1|1')", "ReqGangGaoStatus('TOPON|topon_app|t1|1')"), Game.script());
    }

    @Test
    public void startShowsTheFullScreenAd() {
        Game.start("KS", "101", "0", "10", "0");
        assertTrue(ShadowLog.getLogsForTag("GameLog").stream().anyMatch(item -> item.msg.equals("CSJInsertActivty :全屏视频展示")));
    }
}
