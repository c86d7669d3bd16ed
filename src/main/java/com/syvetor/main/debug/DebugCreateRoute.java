/*
 * Builds a debug page section named Route with one text field; the trimmed text is built as an
 * ARouter path and navigated to from the page's activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page entry that opens any ARouter path typed in. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route")
                .appendItem(new DebugModelItemEditFac().createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                                "", "Open route", "ARouter path", "Open") {
                            @Override
                            public boolean onChangeValue(Context context, String changeVal) {
                                // Blank input, such as only spaces, is rejected along with empty
                                // or null input, because ARouter is handed the trimmed text.
                                if (TextUtils.isEmpty(changeVal) || TextUtils.isEmpty(changeVal.trim())) {
                                    return false;
                                }
                                // The navigation result is not used; true is returned as soon as
                                // the call returns.
                                ARouter.getInstance().build(changeVal.trim()).navigation(activity);
                                return true;
                            }
                        }));
    }
}
