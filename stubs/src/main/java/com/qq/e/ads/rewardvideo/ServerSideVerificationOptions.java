// Stand-in for the Tencent GDT ad SDK's reward check settings
// (com.qq.e.ads.rewardvideo.ServerSideVerificationOptions): no registry serves the SDK.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    /**
     * These values are stored and never read; the real SDK passes them on for reward verification.
     */
    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        userId = builder.userId;
        customData = builder.customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
