// Stand-in for the Pangle short-drama SDK's unlock method (com.bytedance.sdk.djx.model.DJXDramaUnlockMethod): no
// registry serves the SDK. METHOD_AD: episodes are unlocked by watching an ad.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
