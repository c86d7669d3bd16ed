// Part of the stand-in for the Pangle content SDK (com.bytedance.sdk.dp): makes the empty widgets.
package com.bytedance.sdk.dp;

/**
 * Unlike the real SDK's widgets, which load news or videos, these show an empty page and report
 * one empty refresh.
 */
final class DPBlankWidgetFactory implements IDPWidgetFactory {

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return newsWidget(params);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return newsWidget(params);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        DPBlankFragment fragment = new DPBlankFragment();
        IDPDrawListener listener = params.listener;
        if (listener != null) {
            fragment.setRefreshReporter(() -> {
                listener.onDPRefreshStart();
                listener.onDPRefreshFinish();
            });
        }
        return new DPBlankWidget(fragment);
    }

    private static IDPWidget newsWidget(DPWidgetNewsParams params) {
        DPBlankFragment fragment = new DPBlankFragment();
        IDPNewsListener listener = params.listener;
        if (listener != null) {
            fragment.setRefreshReporter(() -> {
                listener.onDPRefreshStart();
                listener.onDPRefreshFinish();
            });
        }
        return new DPBlankWidget(fragment);
    }
}
