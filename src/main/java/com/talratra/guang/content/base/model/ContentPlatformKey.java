/*
 * Plain holder with public String fields for one content platform's identifiers and keys; nothing
 * here validates them.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容平台的接入密钥
 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
