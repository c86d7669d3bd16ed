package com.syvetor.basis.componentprovider;

import unnamed.AdController2;
import unnamed.AdRequest;

/** Ads of the ad module: feed and reward ads, blocked positions, test device, the SDK's version. */
public interface IAdProvider extends IAdSourceProvider {
    AdController2 createFeedAd(AdRequest request);

    AdController2 createRewardAd(AdRequest request);

    boolean isAdBlocked(String placementId);

    void setTestDeviceId(String deviceId);

    int getSDKVersionCode();

    String getSDKVersionName();
}
