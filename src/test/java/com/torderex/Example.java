/*
 * Runs each ad job once in a Robolectric activity and prints, after each step, the callbacks the
 * recorder got, so the output shows their order instead of checking it. Listeners are set and the
 * SDK started before any load, and the interaction ad stays showing until onDestroy closes its
 * dialog.
 */
package com.torderex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, run with mvn -q test -Dtest=Example: each job once, printing what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Recorder recorder = new Recorder();

    private void print(String step) {
        System.out.println(step + ": " + recorder.events);
        // Clearing after each print keeps every printed line to the callbacks of its own step.
        recorder.events.clear();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorderexSdk sdk = TorderexSdk.getInstance(activity);
        sdk.setRewardListener(recorder);
        sdk.setFullScreenAdListener(recorder);
        sdk.initSDK(true);

        sdk.loadFullScreenAd(activity, "full");
        print("loadFullScreenAd");
        sdk.showFullScreenAd(activity);
        print("showFullScreenAd");

        sdk.loadRewardVideoAd(activity, "reward1", "gold", 10, "player", "level 1");
        sdk.loadRewardVideoAd(activity, "reward2", "gem", 2, "player", "level 2");
        print("loadRewardVideoAd reward1, reward2");
        sdk.showRewardVideoAd(activity, "reward1");
        print("showRewardVideoAd reward1");
        sdk.showRewardVideoAd(activity, "reward2");
        print("showRewardVideoAd reward2");
        // No ad was loaded for this id, so the result is read from the first script the bridge
        // logged under its tag; get(0) needs one to have been logged by now.
        sdk.showRewardVideoAd(activity, "none");
        System.out.println("showRewardVideoAd none: script "
                + ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);

        sdk.loadInteractionExpressAd(activity, "interaction");
        System.out.println("loadInteractionExpressAd: dialog showing " + isDialogShowing());
        sdk.onDestroy(activity);
        System.out.println("onDestroy: dialog showing " + isDialogShowing());
    }

    /**
     * Reads the dialog Robolectric saw shown last, here the interaction ad's; isShowing turns
     * false once onDestroy dismisses it.
     */
    private static boolean isDialogShowing() {
        return ShadowDialog.getLatestDialog().isShowing();
    }
}
