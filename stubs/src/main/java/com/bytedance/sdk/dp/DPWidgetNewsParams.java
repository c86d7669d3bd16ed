// Stand-in for the Pangle content SDK's news widget parameters (com.bytedance.sdk.dp.DPWidgetNewsParams): no
// registry serves the SDK. Keeps the listener the empty news widget reports to.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    IDPNewsListener listener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    // The empty widget shows no ads, so it has nothing to report there.
    public DPWidgetNewsParams adListener(IDPAdListener adListener) {
        return this;
    }

    // The empty widget has no channels to pick from.
    public DPWidgetNewsParams channelCategory(String category) {
        return this;
    }

    // The empty widget has no refresh animation.
    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        return this;
    }
}
