/*
 * Generic holder pairing a debug panel sub-item with its settings object T, which is null until
 * the setter is called.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一个子项，行为由其设置提供
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
