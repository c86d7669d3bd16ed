package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩积分墙要展示的模块（参数类型）
 */
public enum JuXiangWanLabel {
}
