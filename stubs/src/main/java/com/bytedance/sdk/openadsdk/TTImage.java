// Stand-in for the Pangle (CSJ) ad SDK's ad image (com.bytedance.sdk.openadsdk.TTImage): no registry serves
// the SDK.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
