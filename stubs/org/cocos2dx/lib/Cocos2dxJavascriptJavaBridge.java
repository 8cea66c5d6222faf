/* Stand-in for the Cocos2d-x engine (not rebuilt): only what TorderexSdk calls. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** There is no script engine here, so the script the game would run is logged. */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
