/*
 * Builds a debug page section named Jump that holds one text field. Submitting the field starts an
 * ACTION_VIEW intent for the trimmed text, so a web address or a deep link opens in whatever app
 * handles it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page entry that opens a link (web address or deep link) typed in. */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump")
                .appendItem(new DebugModelItemEditFac().createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                                "", "Open link", "Link or deep link", "Open") {
                            @Override
                            public boolean onChangeValue(Context context, String changeVal) {
                                // Empty or null input returns false without starting anything.
                                if (TextUtils.isEmpty(changeVal)) {
                                    return false;
                                }
                                try {
                                    // Uri.parse does not validate its input, so a malformed link
                                    // reaches startActivity and can only fail there.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(changeVal.trim())));
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    return false;
                                }
                            }
                        }));
    }
}
