/*
 * Checks that closing a KS play reports price 0.0 and reloads the next KS unit, 102, and that the
 * next play goes to YLH, with both plays added to the video key.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Test
    public void closeRewardsAndReloadsTheNextUnitThenAnotherNetworkPlays() {
        Game.start("KS|KS|YLH", "101|102|y1", "0|0|0", "10|20|30", "0|0|0");
        ShadowLog.clear();
        Game.play();
        // Non-bidding KS reports price 0.0 with an empty key.
        assertEquals(Arrays.asList("UserWatckClickDown(1)", "CallbackCocos(0.0,'')", "ReqGangGaoStatus('KS|ks_app|102|1')"), Game.script());
        // KS and YLH are both loaded: the play passes over KS, played last
        Game.play();
        assertEquals("|KS|ks_app|101|YLH|ylh_app|y1", Constants.Current_Video_Key);
    }
}
