// Stand-in for the Cocos2d-x engine's Java to JavaScript bridge: there is no script engine here,
// so the script that the game would run is written to the Android log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
