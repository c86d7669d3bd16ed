// Stand-in for the Pangle short-drama SDK's widget factory (com.bytedance.sdk.djx.IDJXWidgetFactory): no
// registry serves the SDK.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
