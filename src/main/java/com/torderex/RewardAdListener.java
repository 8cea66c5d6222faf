/*
 * Callback contract through which TorderexSdk reports reward-video load, caching, display, click,
 * completion, error and reward-verification events; onError and onAdClose also carry the
 * requesting code id.
 */
package com.torderex;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardAdListener {
    void onError(int code, String msg, String codeId);

    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    //视频缓存到本地的回调
    void onRewardVideoCache();

    void onRewardVideoAd(TTRewardVideoAd ttRewardVideoAd);

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose(String codeId);

    //视频播放完成回调
    void onVideoComplete();

    void onVideoError();
}
