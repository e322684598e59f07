/*
 * Checks that a closed video reports price 0.0 and an empty key whenever the shown ad should not
 * count as a bid. The three cases are a GM ad from an unconfigured unit, a TopOn ad without header
 * bidding, and a GM ad from a unit whose bidding flag is 0.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiddingRulesTest {
    @Test
    public void closeReportsNoPriceForOtherGMUnitsNonBiddingGMUnitsAndTopOnWithoutHeaderBidding() {
        GMRewardAd.servedPreEcpm = "350.5";
        ATRewardVideoAd.servedEcpm = 1.5;
        // Columns line up by position: gp2 is the only GM unit flagged 1, and TopOn here keeps
        // header bidding 0.
        Game.start("GM|GM|TOPON", "g1|g2|t1", "gp1|gp2|tg1", "0|0|0", "0|1|0");
        VideoLoading.CSJOpenLoadAD();
        Game.idle();
        GMRewardAd.servedRitId = "gp9"; // no configured GM unit
        Game.play();
        Game.play(); // TopOn, not header bidding
        GMRewardAd.servedRitId = "gp1"; // a GM unit whose flag is "0"
        Game.play();
        assertEquals(Collections.nCopies(3, "CallbackCocos(0.0,'')"),
                Game.script().stream().filter(call -> call.startsWith("CallbackCocos")).collect(Collectors.toList()));
    }
}
