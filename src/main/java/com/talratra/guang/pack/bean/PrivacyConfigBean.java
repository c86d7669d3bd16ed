/*
 * Holder of privacy config: two category strings and the description text.
 */
package com.talratra.guang.pack.bean;

/**
 * 隐私说明配置：权限分类与说明文案
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
