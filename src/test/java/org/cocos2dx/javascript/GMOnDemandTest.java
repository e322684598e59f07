/*
 * Checks that GM units load only after CSJOpenLoadAD, and that CSJStopLoadAD stops the reloading
 * that follows a failed GM load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GMOnDemandTest {
    @Test
    public void gmLoadsOnlyWhenOpenedAndStopsReloadingWhenStopped() throws Exception {
        Game.start("GM|GM", "g1|g2", "gp1|gp2", "0|0", "0|0");
        assertEquals(Collections.emptyList(), Game.script());
        VideoLoading.CSJOpenLoadAD();
        Game.idle();
        // gp2 loads first, and the script hears ReqCSJADLoadState('1').
        assertEquals(Arrays.asList("ReqGangGaoStatus('GM|gm_app|gp2|1')", "ReqCSJADLoadState('1')"), Game.script());
        GMRewardAd.noFill = true;
        Game.play();
        // The play uses gp2; the reload of gp1 then fails, giving state 2 and
        // ReqCSJADLoadState('0').
        assertTrue(Game.script().containsAll(Arrays.asList("ReqGangGaoStatus('GM|gm_app|gp1|2')", "ReqCSJADLoadState('0')")));
        VideoLoading.CSJStopLoadAD();
        ShadowLog.clear();
        // 5.5 s outlasts GM's 5 s failure timer, so any retry would have run and been logged by
        // now.
        Thread.sleep(5500);
        Game.idle();
        assertEquals(Collections.emptyList(), Game.script());
    }
}
