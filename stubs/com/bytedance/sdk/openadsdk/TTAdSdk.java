/* Stand-in for the Pangle ad SDK (an ad service, not rebuilt): only what TorderexSdk calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initialized;

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /** Loads are served only once init has run. */
    static boolean isInitSuccess() {
        return initialized;
    }
}
