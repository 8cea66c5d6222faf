/*
 * Drives TorderexSdk through load and show for each ad kind, checking through the Recorder the
 * exact order of callbacks the game gets and through ShadowLog the scripts sent to the Cocos
 * bridge. Each setup builds a fresh activity and recorder and hands the recorder to the shared SDK
 * as both listeners, so each expected list counts only that test's calls.
 */
package com.torderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs as a game runs them. The SDK's instance and the stand-in's state live on from one test
 * to the next, so each test starts the SDK and uses code ids of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TorderexSdkTest {
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private TorderexSdk sdk;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = TorderexSdk.getInstance(activity);
        sdk.initSDK(true);
        sdk.setFullScreenAdListener(recorder);
        sdk.setRewardListener(recorder);
    }

    /**
     * The bridge class logs each evaluated script at info level under this tag, so this is every
     * script sent, in order.
     */
    private static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).toList();
    }

    @Test
    public void initSdkStartsOneSharedInstanceThatLoads() {
        // An activity that was never set up still returns the same object, so a later getInstance
        // call never makes a second SDK.
        assertSame(sdk, TorderexSdk.getInstance(Robolectric.buildActivity(Activity.class).get()));
        sdk.loadFullScreenAd(activity, "init");
        // The load finishes before the call returns, so the ad and then its caching are already
        // recorded here.
        assertEquals(Arrays.asList("load", "cached"), recorder.events);
    }

    @Test
    public void fullScreenLoadReportsAnError() {
        // An empty code id fails after init with code 2, so only the error arrives and no ad is
        // loaded.
        sdk.loadFullScreenAd(activity, "");
        assertEquals(Arrays.asList("error 2"), recorder.events);
    }

    @Test
    public void fullScreenAdShowsOnce() {
        sdk.loadFullScreenAd(activity, "full");
        sdk.showFullScreenAd(activity);
        // The second show adds nothing: the expected list holds one show, complete and close.
        sdk.showFullScreenAd(activity);
        assertEquals(Arrays.asList("load", "cached", "show", "complete", "close"), recorder.events);
    }

    @Test
    public void interactionAdShowsOnLatestActivityUntilDestroyed() {
        Activity latest = Robolectric.buildActivity(Activity.class).setup().get();
        // Loaded with an activity other than the one from setup, to check the dialog opens on the
        // activity passed to the load.
        sdk.loadInteractionExpressAd(latest, "interaction");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog wraps the context it is given in a ContextThemeWrapper, so the base context is
        // unwrapped before comparing.
        assertSame(latest, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(dialog.isShowing());

        sdk.onDestroy(latest);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardAdsLoadPerCodeIdAndReportTheirIds() {
        // The empty id fails with code 2 and is passed back as the empty code id, recording "error
        // 2 ".
        sdk.loadRewardVideoAd(activity, "", "gold", 1, "user", "extra");
        sdk.loadRewardVideoAd(activity, "rewardA", "gold", 5, "user", "extra");
        sdk.loadRewardVideoAd(activity, "rewardA", "gem", 9, "user", "extra");
        sdk.loadRewardVideoAd(activity, "rewardB", "gem", 7, "user", "extra");
        // Shown before rewardA, and its reward, 7 gem, comes from its own load, so ads are kept
        // apart by code id.
        sdk.showRewardVideoAd(activity, "rewardB");
        // The second ad for rewardA reached the game but the first one stays the one kept.
        sdk.showRewardVideoAd(activity, "rewardA");
        // Three good loads give three load and cached pairs; each show then adds show, complete, a
        // verify with its slot's amount and name, and a close carrying its code id.
        assertEquals(Arrays.asList("error 2 ", "load", "cached", "load", "cached", "load", "cached",
                "show", "complete", "verify true 7 gem", "close rewardB",
                "show", "complete", "verify true 5 gold", "close rewardA"), recorder.events);
    }

    @Test
    public void rewardAdShowsOnceThenTheScriptGetsCode3() {
        sdk.loadRewardVideoAd(activity, "rewardOnce", "coin", 3, "user", "extra");
        sdk.showRewardVideoAd(activity, "rewardOnce");
        assertEquals(Arrays.asList("load", "cached", "show", "complete", "verify true 3 coin", "close rewardOnce"),
                recorder.events);
        // A show that succeeds sends no fail script to the game.
        assertFalse(scripts().contains("CocosJavaLoadJs.rewardVideoAdShowFail(3);"));

        // The ad for this id was already shown once, so this second show reaches the script side
        // as rewardVideoAdShowFail with code 3.
        sdk.showRewardVideoAd(activity, "rewardOnce");
        assertEquals(Arrays.asList("CocosJavaLoadJs.rewardVideoAdShowFail(3);"), scripts());
    }
}
