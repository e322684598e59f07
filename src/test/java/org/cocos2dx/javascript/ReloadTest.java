/*
 * Checks reloading after failed loads: KS moves on to its next unit and wraps round to the first,
 * while TopOn retries its own unit t1 and never loads t2.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReloadTest {
    @Test
    public void failedLoadReloadsTheNextUnitWrappingRoundAndTopOnItsOwn() throws Exception {
        KsLoadManager.noFill = true;
        ATRewardVideoAd.noFill = true;
        Game.start("KS|KS|TOPON|TOPON", "101|102|t1|t2", "0|0|tg1|tg2", "10|20|0|0", "0|0|0|0");
        assertEquals(Arrays.asList("ReqGangGaoStatus('KS|ks_app|101|2')", "ReqGangGaoStatus('TOPON|topon_app|t1|2')"), Game.script());
        // Each failure waits 3 s, so 102's failure shows only after the first timer fires; the
        // attempt after it wraps round to 101.
        Game.waitFor("ReqGangGaoStatus('KS|ks_app|102|2')");
        KsLoadManager.noFill = false;
        ATRewardVideoAd.noFill = false;
        Game.waitFor("ReqGangGaoStatus('KS|ks_app|101|1')");
        Game.waitFor("ReqGangGaoStatus('TOPON|topon_app|t1|1')");
        assertFalse(Game.script().toString().contains("t2"));
    }
}
