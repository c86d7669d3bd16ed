/*
 * Content platforms named in the content config; getPlatform returns the constant's own name as
 * its string form.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容配置里的内容平台
 */
public enum ContentConfigPlatform {
    BAIDU,
    XIAOMAN,
    CSJ_INFO,
    CSJ_NOVEL,
    CSJ_VIDEO,
    KS_VIDEO,
    KS_SHOP;

    public String getPlatform() {
        return name();
    }
}
