// Stand-in for the Pangle content SDK's widget factory (com.bytedance.sdk.dp.IDPWidgetFactory): no registry
// serves the SDK.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);
}
