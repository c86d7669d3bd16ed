// Stand-in for the Tencent GDT banner callback (com.qq.e.ads.banner2.UnifiedBannerADListener): no registry
// serves the SDK.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
