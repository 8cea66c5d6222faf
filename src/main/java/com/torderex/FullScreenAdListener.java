/*
 * Callbacks the game gets from a full-screen video ad; in the tests a load yields load then
 * cached, and a show yields show, complete, close.
 */
package com.torderex;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Game-side callbacks for full-screen video ads.
 */
public interface FullScreenAdListener {
    void onError(int code, String msg);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd);

    //视频缓存到本地的回调
    void onFullScreenVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    //视频播放完成回调
    void onVideoComplete();
}
