/*
 * Checks five plays in a row, one per network. Each play tells the script UserWatckClickDown(1) at
 * once and appends its network to the video key, and each ad's click reaches the script as
 * setUserClickDownload once the looper runs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Test
    public void everyPlaySetsTheVideoKeyAndEveryClickIsReported() {
        KsRewardVideoAd.userClicks = RewardVideoAD.userClicks = GMRewardAd.userClicks = true;
        TTRewardVideoAd.userClicks = ATRewardVideoAd.userClicks = true;
        Game.start("KS|YLH|GM|CSJ|TOPON", "101|y1|g1|c1|t1", "0|0|gp1|0|tg1", "10|20|0|30|0", "0|0|0|0|0");
        VideoLoading.CSJOpenLoadAD();
        Game.idle();
        ShadowLog.clear();
        for (int play = 0; play < 5; play++) {
            VideoLoading.PlayJiLiVideo();
        }
        assertEquals(Collections.nCopies(5, "UserWatckClickDown(1)"), Game.script());
        // The plays go in config order, and GM enters the key with its pid g1, not its unit gp1.
        assertEquals("|KS|ks_app|101|YLH|ylh_app|y1|GM|gm_app|g1|CSJ|csj_app|c1|TOPON|topon_app|t1", Constants.Current_Video_Key);
        // Clicks are delivered only now, when the looper runs.
        Game.idle();
        assertEquals(5, Collections.frequency(Game.script(), "setUserClickDownload()"));
    }
}
