/*
 * Checks that when KS fails to fill, a play gives VideoFailure, getPrice gives -1, and
 * playFinish(0) with no play adds nothing to the script.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.api.KsLoadManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NothingLoadedTest {
    @Test
    public void playFailsPriceIsNoneAndACloseWithoutPlayReportsNothing() {
        KsLoadManager.noFill = true;
        Game.start("KS", "101", "0", "10", "0");
        VideoLoading.PlayJiLiVideo();
        assertEquals(-1, VideoLoading.getPrice());
        VideoLoading.playFinish(0);
        // No reload appears yet, since the 3 s failure timer has not fired.
        assertEquals(Arrays.asList("ReqGangGaoStatus('KS|ks_app|101|2')", "VideoFailure()"), Game.script());
    }
}
