/*
 * Checks that playing an expired or still-loading ad tells the script VideoFailure, and that an
 * expired ad is reloaded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StalePlayTest {
    @Test
    public void playOfAStaleOrReloadingAdTellsTheScriptAndAStaleOneReloads() {
        Game.start("KS|TOPON", "101|t1", "0|tg1", "10|0", "0|0");
        KsRewardVideoAd.expired = true;
        ATRewardVideoAd.expired = true;
        ShadowLog.clear();
        Game.play();
        Game.play();
        // The expired KS ad is reloaded and reports state 1; the expired TopOn ad gives
        // VideoFailure with no reload reported.
        assertEquals(Arrays.asList("VideoFailure()", "ReqGangGaoStatus('KS|ks_app|101|1')", "VideoFailure()"), Game.script());
        KsRewardVideoAd.expired = false;
        // the script configures again, now with CSJ, and plays before the new loads return: on KS, then on CSJ
        AppActivity.initVideoConfig("KS|TOPON|CSJ", "101|t1|c1", "0|tg1|0", "10|0|40", "0|0|0");
        Game.play();
        AppActivity.initVideoConfig("KS|TOPON|CSJ", "101|t1|c1", "0|tg1|0", "10|0|40", "0|0|0");
        Game.play();
        // Two failures from the first plays, plus one for each of the two plays just made.
        assertEquals(4, Game.script().stream().filter(call -> call.equals("VideoFailure()")).count());
    }
}
