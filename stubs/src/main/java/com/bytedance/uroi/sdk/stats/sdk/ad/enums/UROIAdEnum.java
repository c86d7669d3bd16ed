// Stand-in for the UROI ad-statistics SDK's enums (com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum): no
// registry serves the SDK. ADN: the ad network an ad came from.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
