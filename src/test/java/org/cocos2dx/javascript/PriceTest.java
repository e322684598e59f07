/*
 * Checks that getPrice picks the loaded network with the highest configured price: of KS 10, YLH
 * 30 and CSJ 20 it returns 1, the number GDTJiLiActivty passes for YLH, and the debug toast names
 * y1 and 30.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {
    @Test
    public void getPriceGivesTheLoadedNetworkWithTheHighestConfiguredPrice() {
        Constants.bGameDebug = true;
        Game.start("KS|YLH|CSJ", "101|y1|c1", "0|0|0", "10|30|20", "0|0|0");
        assertEquals(1, VideoLoading.getPrice());
        assertEquals("最终播放 ->> 优量汇 配置价值 = 30 pid =y1", ShadowToast.getTextOfLatestToast());
    }
}
