/*
 * Content config types; getType returns the constant's name, such as INFO.
 */
package com.talratra.guang.content.base.model;

/**
 * 内容配置里的内容类型
 */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    public String getType() {
        return name();
    }
}
