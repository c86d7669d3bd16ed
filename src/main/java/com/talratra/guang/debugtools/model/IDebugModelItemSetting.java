/*
 * Contract for a debug item's settings; its one method supplies the title to display.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试项的设置：由各类调试项（开关、输入、按钮）提供标题与行为
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
