package com.talratra.guang.content.base;

/**
 * 内容页里广告的类型（回调参数）
 */
public enum ContentAdType {
}
