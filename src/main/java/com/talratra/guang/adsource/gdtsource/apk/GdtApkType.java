/*
 * Wraps a single three-value enum of app states in a class that cannot be instantiated.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通下载类广告的应用状态
 */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        /** 已下载待安装 */
        INSTALL,
        /** 已安装可打开 */
        OPEN,
        /** 没有对应的应用 */
        NO_APP
    }
}
