/*
 * Lists ad forms as enum constants, with ERROR and OTHER declared before the concrete formats, so
 * ordinals start there.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告源的广告形式
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    SPLASH,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION
}
