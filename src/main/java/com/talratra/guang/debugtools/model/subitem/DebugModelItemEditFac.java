/*
 * Builds text-input debug items. createEditItem and the static createJumpTestItem both go through
 * the inherited createItem, the latter on a fresh factory. buildItem supplies a
 * DebugModelItemEdit. ISettingEdit gives the default value, dialog title and right button text,
 * and receives each new value through onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * 输入型调试项
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem createEditItem(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    /**
     * Static, so callers need no factory of their own; a new factory is made on each call.
     */
    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        // The subclass instance is returned so input items can be told apart from plain
        // DebugModelItem objects.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String changeVal);
        }

        /** 固定文案的输入项，只需实现 onChangeValue */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String rightButton;

            /**
             * Argument order is defaultValue, title, dialogTitle, rightButton; since all are
             * Strings, a swapped order still compiles and shows the wrong texts.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }
    }
}
