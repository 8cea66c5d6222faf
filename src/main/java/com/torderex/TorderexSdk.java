/*
 * Initializes the TTAdSdk ad library, then loads and shows three kinds of ads: full-screen video,
 * interaction express and reward video. A single TTAdNative serves all requests; it is created
 * lazily from the first activity passed to any load method. Loads are asynchronous: each callback
 * stores what arrives in a field or in rewardVideoMap, and relays events to whichever
 * FullScreenAdListener or RewardAdListener is set when the event fires. Full-screen and reward ads
 * are dropped once shown, so each show needs a fresh load first. Reward show failures are reported
 * back into the game's JavaScript on the Cocos GL thread.
 */
package com.torderex;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TorderexSdk {
    /**
     * Shared by every load method. It is built once from whichever Activity reaches a load method
     * first, and that same instance is reused for later requests, even ones made from other
     * activities.
     */
    private TTAdNative mTTAdNative;

    /**
     * Context captured by the first getInstance call; initSDK hands it to TTAdSdk.init.
     */
    private Context mContext;
    /**
     * Latest interaction express ad. Each load replaces it, and onDestroy destroys only the one
     * held here.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Kept so that onRenderSuccess, which fires later, can show the express ad on an activity.
     */
    private Activity interactionAdActivity;

    /**
     * One slot per kind: setting a listener replaces the previous one. Callbacks read the field at
     * the moment they fire, so a listener set after a load still receives that load's events, and
     * a null field silences them.
     */
    private RewardAdListener rewardAdListener;
    private FullScreenAdListener fullScreenAdListener;

    /**
     * Public, so instances other than the singleton can be made; each holds its own ads and
     * listeners.
     */
    public TorderexSdk(Context context) {
        mContext = context;
    }

    private static TorderexSdk instance;

    /**
     * Lazy singleton: only the first call's context is stored, and later calls return the same
     * instance and ignore their argument.
     */
    public static TorderexSdk getInstance(Context context) {
        if (instance == null) {
            instance = new TorderexSdk(context);
        }
        return instance;
    }

    /**
     * Turns true on the first download-progress event of a full-screen ad, and back to false on
     * onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set to false when a full-screen ad object arrives and to true once its video is cached.
     */
    private boolean isFullScreenLoad = false;
    /**
     * Loaded full-screen ad waiting to be displayed; showFullScreenAd clears it, so it is shown at
     * most once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;


    /**
     * Set to true after TTAdSdk.init has been called.
     */
    private boolean isInit = false;

    //穿山甲sdk的初始化
    public void initSDK(boolean isDebug) {
        LogUtils.getInstance().e("TorderexSdk initSDK");
        // Uses the singleton's stored context. The app id, name and other flags below are fixed;
        // only debug logging varies with isDebug.
        TTAdSdk.init(mContext,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")

                        .useTextureView(true) //使用TextureView播放视频
                        .appName("投射奇兵")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(isDebug) //测试阶段打开，可以通过日志排查问题
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(true)
                        .build());
        isInit = true;
    }

    /**
     * Requests a portrait full-screen video for the given code id. The listener below separately
     * delivers the ad object and signals when its video has been cached; both results are kept in
     * fields for showFullScreenAd.
     */
    public void loadFullScreenAd(Activity activity, String id) {
        LogUtils.getInstance().e("FullScreen --- loadFullScreenAd "+id);

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        // Lets the SDK ask the activity for any runtime permissions it needs before the request is
        // made.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1) //竖屏
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.getInstance().e("Callback --> onError: " + code + ", " + msg);
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onError(code, msg);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The outer listener is told before this class stores the ad and attaches its
                // interaction and download listeners.
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onFullScreenVideoAdLoad(ad);
                }
                LogUtils.getInstance().e("Callback --> onFullScreenVideoAdLoad");
                LogUtils.getInstance().e("FullScreen --- onFullScreenVideoAdLoad");
                // Overwrites any earlier unshown full-screen ad, so only the most recent load can
                // be shown.
                mttFullVideoAd = ad;
                isFullScreenLoad = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd show");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd bar click");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd close");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd complete");
                        if (fullScreenAdListener != null) {
                            fullScreenAdListener.onVideoComplete();
                        }
                    }

                    // Skips are only logged; FullScreenAdListener receives no skip event.
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.getInstance().e("Callback --> FullVideoAd skipped");
                    }
                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.getInstance().e("onInstalled==,fileName=" + fileName + ",appName=" + appName);

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.getInstance().e("Callback --> onFullScreenVideoCached");
                LogUtils.getInstance().e("FullScreen --- onFullScreenVideoCached");
                // The video of the stored ad is now cached locally.
                isFullScreenLoad = true;

                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onFullScreenVideoCached();
                }
            }
        });
    }

    /**
     * Loads one interaction express ad, which shows itself once rendering succeeds; callers never
     * call a separate show method for it. Load errors are only logged and reach no listener.
     */
    public void loadInteractionExpressAd(Activity activity, String adUnitId){
        interactionAdActivity = activity;

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        AdSlot adSlot = new AdSlot.Builder().setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.getInstance().e("loadInteractionExpressAd onError code:" + code + ",message:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends quietly, and no listener is told.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // setAdCount(1) asks for a single ad, so only the first one is used.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Shows the ad on the activity saved by the latest
                        // loadInteractionExpressAd call. If another load ran in between, this may
                        // differ from the activity that started this load.
                        mTTAd.showInteractionExpressAd(interactionAdActivity);
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });

                // 仅交互类型为4时渲染
                if (mTTAd.getInteractionType() == 4) {
                    // Ads with any other interaction type are still stored in mTTAd, but this
                    // class neither renders nor shows them.
                    mTTAd.render();
                }

            }
        });
    }

    public void setFullScreenAdListener(FullScreenAdListener fullScreenAdListener) {
        this.fullScreenAdListener = fullScreenAdListener;
    }

    /**
     * Only one reward listener exists; a new one replaces the old for all pending and future
     * reward ads.
     */
    public void setRewardListener(RewardAdListener listener) {
        this.rewardAdListener = listener;
    }

    /**
     * Does nothing, and reports nothing, if no full-screen ad has loaded or the last one was
     * already shown.
     */
    public void showFullScreenAd(Activity activity) {
        LogUtils.getInstance().e("FullScreen --- showFullScreenAd 1");

        if (mttFullVideoAd != null) {
            LogUtils.getInstance().e("FullScreen --- showFullScreenAd 2");

            mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared right after showing, so a second call cannot replay the same ad; a new load
            // is needed first.
            mttFullVideoAd = null;
        }
    }


    /**
     * Loaded reward ads keyed by code id, with at most one ad per id. Entries are removed when
     * they are shown.
     */
    private Map<String, TTRewardVideoAd> rewardVideoMap = new HashMap<>();

    /**
     * Requests reward videos for code id id, carrying the reward name, amount, user id and extra
     * data in the slot. A successful load is stored in rewardVideoMap under that id, for
     * showRewardVideoAd to find.
     */
    public void loadRewardVideoAd(Activity activity, String id,
                                  String rewardName, int rewardAmount,
                                  String userId, String mediaExtra) {

        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        // Final so the asynchronous callbacks can read its code id, which ties every event back to
        // the id that was requested.
        final AdSlot slot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName) //奖励的名称
                .setRewardAmount(rewardAmount)  //奖励的数量
                .setUserID(userId)//设置用户id
                .setOrientation(1)//设置期望视频播放的方向，1为竖屏
                .setMediaExtra(mediaExtra) //用户透传的信息，可选参数
                .build();


        mTTAdNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.getInstance().e("onError===" + code + "s==" + msg);

                if (rewardAdListener != null) {
                    // Passes the requested code id so the listener knows which load failed.
                    rewardAdListener.onError(code, msg, slot.getCodeId());
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String codeId = slot.getCodeId();
                LogUtils.getInstance().e("onRewardVideoAdLoad==" + codeId);

                if (rewardAdListener != null) {
                    // The listener is told of every loaded ad, even one that the check below does
                    // not store.
                    rewardAdListener.onRewardVideoAd(ad);
                }

                // Keeps the first unshown ad for an id. If id "A" already holds an ad, a second
                // load for "A" still notifies the listener and gets its own interaction listeners,
                // but is not stored; showRewardVideoAd then shows the older ad.
                if (!rewardVideoMap.containsKey(codeId)) {
                    rewardVideoMap.put(codeId, ad);
                }

                // 添加激励视频Ad交互回调
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.getInstance().e("onAdShow");
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.getInstance().e("onAdVideoBarClick");
                        if (rewardAdListener != null) {
                            rewardAdListener.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.getInstance().e("onAdClose");

                        if (rewardAdListener != null) {
                            // Passes the code id captured for this load, so the listener can tell
                            // which slot closed.
                            rewardAdListener.onAdClose(codeId);
                        }

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils.getInstance().e("onVideoComplete");
                        if (rewardAdListener != null) {
                            rewardAdListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {

                        LogUtils.getInstance().e("onVideoError");
                        if (rewardAdListener != null) {
                            rewardAdListener.onVideoError();
                        }

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                        LogUtils.getInstance().e("onRewardVerify== verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);

                        if (rewardAdListener != null) {
                            rewardAdListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skips are only logged; RewardAdListener has no skip event.
                        LogUtils.getInstance().e("onSkippedVideo");
                    }
                });

                // Download events for reward ads are only logged and reach no listener.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.getInstance().e("onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.getInstance().e("onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.getInstance().e("onInstalled");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.getInstance().e("onRewardVideoCached");

                if (rewardAdListener != null) {
                    rewardAdListener.onRewardVideoCache();
                }
            }
        });

    }

    /**
     * Destroys only the interaction express ad held in mTTAd; stored full-screen and reward ads
     * are kept.
     */
    public void onDestroy(Activity activity) {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    private boolean isRewardLoaded = false;


    /**
     * Shows the stored reward ad for id and removes it. Failures call
     * CocosJavaLoadJs.rewardVideoAdShowFail with a code: 3 when the map has no entry, 2 when the
     * entry is null.
     */
    public void showRewardVideoAd(Activity activity, String id) {
        // No entry means the id was never loaded, has not finished loading, failed to load, or was
        // already shown, because the map is filled only by onRewardVideoAdLoad.
        if (!rewardVideoMap.containsKey(id)) {
            // evalString has to run on the Cocos GL thread, so the call is posted there instead of
            // being run on the caller's thread.
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("CocosJavaLoadJs.rewardVideoAdShowFail(3);");
                }
            });

            return;
        }

        TTRewardVideoAd rewardVideoAd = rewardVideoMap.get(id);
        if (rewardVideoAd != null) {
            LogUtils.getInstance().e("mttRewardVideoAd.showRewardVideoAd");
            // Uses a fixed scene type and scene name for every reward show.
            rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Removed after showing, so the same id needs a new loadRewardVideoAd before it can be
            // shown again.
            rewardVideoMap.remove(id);
        } else {
            // Reached only when id is present but maps to null. The user sees a toast and the
            // script receives code 2.
            Toast.makeText(activity, "请先加载广告", Toast.LENGTH_LONG).show();
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("CocosJavaLoadJs.rewardVideoAdShowFail(2);");
                }
            });
        }
    }
}
