/* Stand-in for the Pangle ad SDK (an ad service, not rebuilt): only what TorderexSdk calls. */
package com.bytedance.sdk.openadsdk;

/** Keeps what the stand-in reads back; the other settings are taken and not used. */
public class AdSlot {
    private String codeId;
    private float expressWidth;
    private float expressHeight;
    private String rewardName;
    private int rewardAmount;

    public String getCodeId() { return codeId; }
    float getExpressViewAcceptedWidth() { return expressWidth; }
    float getExpressViewAcceptedHeight() { return expressHeight; }
    String getRewardName() { return rewardName; }
    int getRewardAmount() { return rewardAmount; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }
        public Builder setRewardName(String rewardName) { slot.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { slot.rewardAmount = rewardAmount; return this; }
        /**
         * These six setters drop their values in this stub, while the Pangle AdSlot keeps them on
         * the built slot.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public AdSlot build() { return slot; }
    }
}
