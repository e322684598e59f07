/*
 * Drives the app in tests. start builds and resumes AppActivity, passes the five config strings
 * and runs the main looper. Every other helper reads, or waits on, the JavaScript calls logged
 * under the bridge's tag. Callbacks posted to the main looper run only inside idle, so tests call
 * it to let loads and plays answer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The host's part for the tests: starts AppActivity, runs the main looper, reads what the game's script got. */
class Game {
    static ActivityController<AppActivity> activity;

    static void start(String adv, String pid, String groupid, String price, String isBidding) {
        // setup runs create, start and resume, so onCreate has stored the static activity before
        // initVideoConfig needs it.
        activity = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.initVideoConfig(adv, pid, groupid, price, isBidding);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void play() {
        VideoLoading.PlayJiLiVideo();
        idle();
    }

    /** Every call that the game's script received since the test began or since ShadowLog.clear(). */
    static List<String> script() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Failure timers run in real time (3 s, GM 5 s), then post to the main looper. */
    static void waitFor(String call) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart (about 10 s), idling each time so that work posted
        // by timers reaches the script.
        for (int i = 0; i < 100 && !script().contains(call); i++) {
            Thread.sleep(100);
            idle();
        }
        // On failure, the message lists every call seen so far.
        assertTrue(script().toString(), script().contains(call));
    }
}
