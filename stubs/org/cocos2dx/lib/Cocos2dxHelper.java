/* Stand-in for the Cocos2d-x engine (not rebuilt): only what TorderexSdk calls. */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    /** There is no GL thread here, so the task runs at once, on the caller's thread. */
    public static void runOnGLThread(Runnable task) {
        task.run();
    }
}
