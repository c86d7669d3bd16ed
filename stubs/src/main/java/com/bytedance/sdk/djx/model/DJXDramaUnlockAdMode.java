// Stand-in for the Pangle short-drama SDK's unlock ad mode (com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode):
// no registry serves the SDK. MODE_SPECIFIC: the app shows its own ad to unlock episodes.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
