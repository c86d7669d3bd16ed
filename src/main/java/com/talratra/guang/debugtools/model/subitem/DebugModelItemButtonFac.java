/*
 * Builds button debug items on DebugItemFactory. createButtonItem delegates to the inherited
 * createItem, and buildItem supplies a plain DebugModelItem. MISettingButton fixes its title at
 * construction and leaves the click action to subclasses.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 按钮型调试项
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem createButtonItem(MISettingButton setting) {
        return createItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton setting) {
        return new DebugModelItem<>();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
