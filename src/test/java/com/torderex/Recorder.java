package com.torderex;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side for the tests and the example: writes down each callback it gets, in order.
 */
class Recorder implements FullScreenAdListener, RewardAdListener {
    final List<String> events = new ArrayList<>();

    private void add(String event) {
        events.add(event);
    }

    @Override public void onError(int code, String msg) { add("error " + code); }
    @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { add("load"); }
    @Override public void onFullScreenVideoCached() { add("cached"); }
    @Override public void onAdClose() { add("close"); }
    @Override public void onError(int code, String msg, String codeId) { add("error " + code + " " + codeId); }
    @Override public void onRewardVerify(boolean verify, int amount, String name) { add("verify " + verify + " " + amount + " " + name); }
    @Override public void onRewardVideoCache() { add("cached"); }
    @Override public void onRewardVideoAd(TTRewardVideoAd ad) { add("load"); }
    @Override public void onAdShow() { add("show"); }
    @Override public void onAdVideoBarClick() { add("bar click"); }
    @Override public void onAdClose(String codeId) { add("close " + codeId); }
    @Override public void onVideoComplete() { add("complete"); }
    @Override public void onVideoError() { add("video error"); }
}
