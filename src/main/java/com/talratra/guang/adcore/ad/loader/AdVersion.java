/*
 * Lists the integrated ad platforms, each paired with a fixed integer code, numbered 1 to 15 in
 * declaration order.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 接入的广告平台：平台编号与名称
 */
public enum AdVersion {
    CSJ(1),
    GDT(2),
    KuaiShou(3),
    MOBVISTA(4),
    BAIDU(5),
    Sigmob(6),
    Vloveplay(7),
    MUSTANG(8),
    CSJMediation(9),
    TopOn(10),
    Bingomobi(11),
    OPPO(12),
    VIVO(13),
    TANX(14),
    ZJ(15);

    private final int targetCode;

    AdVersion(int targetCode) {
        this.targetCode = targetCode;
    }

    public int getTargetCode() {
        return targetCode;
    }

    /**
     * Returns the constant's identifier as written, e.g. KuaiShou, so renaming a constant changes
     * this name.
     */
    public String getTargetName() {
        return name();
    }
}
