// Stand-in for the Pangle (CSJ) ad SDK's dislike dialog (com.bytedance.sdk.openadsdk.TTAdDislike): no registry
// serves the SDK.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
