/*
 * Kinds of news list entries: ad, text, image, video or unknown.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯条目的类型
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
