// Stand-in for the Pangle (CSJ) ad SDK's privacy controller (com.bytedance.sdk.openadsdk.TTCustomController):
// no registry serves the SDK. The app overrides every answer.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean alist() {
        return false;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }
}
