// Stand-in for the Pangle content SDK's draw-video listener (com.bytedance.sdk.dp.IDPDrawListener): no registry
// serves the SDK. DPWidgetDrawParams.listener takes one (the app's DrawFeedListener); the empty draw widget
// reports its (empty) refresh here.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {

    public void onDPRefreshStart() {
    }

    public void onDPRefreshFinish() {
    }
}
