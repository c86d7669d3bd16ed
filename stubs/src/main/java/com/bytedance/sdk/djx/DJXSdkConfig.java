// Stand-in for the Pangle short-drama SDK's configuration (com.bytedance.sdk.djx.DJXSdkConfig): no registry
// serves the SDK. The stand-in needs no settings.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {

    DJXSdkConfig() {
    }

    public static class Builder {

        public Builder debug(boolean debug) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
