/*
 * Runs a configuration and two plays, then prints each call the game's script received, one per
 * line, prefixed with "script <- ".
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as README runs it: Android starts AppActivity, the game's script hands over its ad
 * config and plays a video twice; prints what the game's script received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        Game.start("KS|KS|YLH|TOPON", "101|102|y1|t1", "0|0|0|tg1", "10|20|30|0", "0|0|0|1");
        for (int play = 0; play < 2; play++) {
            Game.play();
        }
        for (String call : Game.script()) {
            System.out.println("script <- " + call);
        }
    }
}
