/*
 * Implements both listener interfaces and appends a short text for each callback to one list, so
 * tests can compare the list with an expected order. Overloads tell the two apart: the reward
 * side's error and close carry the code id, and the full-screen ones don't. Load and cache
 * callbacks record "load" and "cached" whichever kind of ad sent them.
 */
package com.torderex;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side for the tests and the example: writes down each callback it gets, in order.
 */
class Recorder implements FullScreenAdListener, RewardAdListener {
    /**
     * Package-private so tests read and clear it directly; nothing here ever clears it.
     */
    final List<String> events = new ArrayList<>();

    @Override public void onError(int code, String msg) { events.add("error " + code); }
    @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { events.add("load"); }
    @Override public void onFullScreenVideoCached() { events.add("cached"); }
    @Override public void onAdClose() { events.add("close"); }
    /**
     * The code id follows a space, so an empty id with code 2 records "error 2 " with a trailing
     * space, as the reward test expects.
     */
    @Override public void onError(int code, String msg, String codeId) { events.add("error " + code + " " + codeId); }
    @Override public void onRewardVerify(boolean verify, int amount, String name) { events.add("verify " + verify + " " + amount + " " + name); }
    @Override public void onRewardVideoCache() { events.add("cached"); }
    @Override public void onRewardVideoAd(TTRewardVideoAd ad) { events.add("load"); }
    /**
     * One method serves both interfaces, so a show from either kind of ad records "show"; the same
     * holds for bar click and complete.
     */
    @Override public void onAdShow() { events.add("show"); }
    @Override public void onAdVideoBarClick() { events.add("bar click"); }
    @Override public void onAdClose(String codeId) { events.add("close " + codeId); }
    @Override public void onVideoComplete() { events.add("complete"); }
    @Override public void onVideoError() { events.add("video error"); }
}
