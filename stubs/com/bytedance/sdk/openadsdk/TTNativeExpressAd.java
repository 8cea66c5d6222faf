/* Stand-in for the Pangle ad SDK (an ad service, not rebuilt): only what TorderexSdk calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** An app-download ad whose view is a plain view, shown in a plain dialog. */
public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private final Context context;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private View view;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        // Fixed to the download type here; Pangle reports the served ad's own type.
        return INTERACTION_TYPE_DOWNLOAD;
    }

    public void render() {
        // Always succeeds at once with the slot's size; Pangle may call onRenderFail.
        view = new View(context);
        listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        listener.onAdShow(view, INTERACTION_TYPE_DOWNLOAD);
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
