/*
 * Holds one ad platform's access parameters and bid type as public mutable fields.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 广告平台的接入参数（应用 id、key、secret）与竞价方式
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // Prints only platform, appId and bidType; a null field appears as null.
        return platform + '/' + appId + '/' + bidType;
    }
}
