// Stand-in for the Pangle content SDK's configuration (com.bytedance.sdk.dp.DPSdkConfig): no registry serves
// the SDK. The empty widgets of this stand-in need no settings.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    DPSdkConfig() {
    }

    public static class Builder {

        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
