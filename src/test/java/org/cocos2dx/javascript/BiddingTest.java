/*
 * Checks that bidding ads report their served price and key on close. GM unit gp2, flagged 1,
 * reports its pre-eCPM 350.5 with the key logged at GM's load. TopOn with header bidding reports
 * 150.0 with a key of word characters, even though its own flag is 0.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    @Test
    public void closeReportsTheBiddingPriceAndKeyOfGMAndTopOn() {
        // Turns on the debug price toasts that the assertions read.
        Constants.bGameDebug = true;
        GMRewardAd.servedRitId = "gp2";
        GMRewardAd.servedPreEcpm = "350.5";
        ATRewardVideoAd.servedEcpm = 1.5;
        ATRewardVideoAd.servedHeaderBidding = 1;
        Game.start("GM|GM|TOPON", "g1|g2|t1", "gp1|gp2|tg1", "0|0|0", "0|1|0");
        VideoLoading.CSJOpenLoadAD(); // loads g2, whose unit gp2 bids
        Game.idle();
        // The key is the fourth '|'-separated field of GM's first UserID log line.
        String gmKey = ShadowLog.getLogsForTag("GameLog").stream().filter(item -> item.msg.startsWith("GroMoreActivty :UserID = "))
                .findFirst().get().msg.split("\\|")[3];
        Game.play();
        assertEquals("价值 =[350.5] pid =[gp2]", ShadowToast.getTextOfLatestToast());
        Game.play();
        // TopOn's eCPM of 1.5 is shown and reported as 150.0, a hundred times larger.
        assertEquals("价值 =[150.0] pid =[t1] bid = [是]", ShadowToast.getTextOfLatestToast());
        List<String> closes = Game.script().stream().filter(call -> call.startsWith("CallbackCocos")).collect(Collectors.toList());
        assertEquals("CallbackCocos(350.5,'" + gmKey + "')", closes.get(0));
        assertTrue(closes.get(1), closes.get(1).matches("CallbackCocos\\(150\\.0,'\\w+'\\)"));
    }
}
