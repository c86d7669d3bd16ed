/*
 * Three text size levels for the news list, from small to large.
 */
package com.talratra.guang.content.base.info;

/**
 * 资讯列表的字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
