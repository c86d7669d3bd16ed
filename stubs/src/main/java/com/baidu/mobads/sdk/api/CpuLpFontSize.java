// Stand-in for the Baidu content SDK's landing-page font sizes (com.baidu.mobads.sdk.api.CpuLpFontSize): no
// registry serves the SDK.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
