/*
 * Builds a debug page section named Switches with one clickable switch tied to the global log
 * switch of LogUtils, so flipping it turns log output on or off for the whole app.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

/** Debug page switches of the app's functions. */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        // The section is built on the application context, so no activity is needed to create it.
        return DebugModel.newDebugModel(Utils.getApp(), "Switches")
                .appendItem(new DebugModelItemSwitchFac().createSwitchItem(
                        new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                            @Override
                            public String showTitle() {
                                return "Log output";
                            }

                            @Override
                            public boolean defaultValue() {
                                // The switch starts from the current log setting rather than from
                                // a stored value, so it shows any change made elsewhere before the
                                // page was built.
                                return LogUtils.getConfig().isLogSwitch();
                            }

                            @Override
                            public void onChangeValue(Context context, boolean changeVal) {
                                // The new value goes only into LogUtils' config; nothing here
                                // saves it.
                                LogUtils.getConfig().setLogSwitch(changeVal);
                            }

                            @Override
                            public boolean canClick() {
                                return true;
                            }
                        }));
    }
}
