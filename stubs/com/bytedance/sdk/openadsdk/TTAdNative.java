/* Stand-in for the Pangle ad SDK (an ad service, not rebuilt): only what TorderexSdk calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/** Loads at once, on the caller's thread. */
public class TTAdNative {
    /**
     * Codes 1 and 2 and their messages exist only in this stub; Pangle reports its own error
     * codes.
     */
    private static final int ERROR_NOT_INIT = 1;
    private static final int ERROR_NO_CODE_ID = 2;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** The error code for a load that can't be served, or 0. */
    private static int check(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return ERROR_NOT_INIT;
        }
        return TextUtils.isEmpty(slot.getCodeId()) ? ERROR_NO_CODE_ID : 0;
    }

    private static String message(int code) {
        return code == ERROR_NOT_INIT ? "sdk not initialized" : "code id is empty";
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        int error = check(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        int error = check(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int error = check(slot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        // Always one ad here, whatever count the slot asked for, because this stub's AdSlot drops
        // the ad count.
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }
}
