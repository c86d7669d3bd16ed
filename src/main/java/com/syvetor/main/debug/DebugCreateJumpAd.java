/*
 * Builds a debug page section named Ad with one text field. Submitting a position id builds an
 * AdRequest bound to the page's activity and passes it to AdController.preloadAd.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdController;
import unnamed.AdRequest;

/** Debug page entry that loads and shows the ad of a position id typed in. */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad")
                .appendItem(new DebugModelItemEditFac().createEditItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                                "", "Show ad", "Ad position id", "Show") {
                            @Override
                            public boolean onChangeValue(Context context, String changeVal) {
                                // Empty or null input returns false, and no request is made.
                                if (TextUtils.isEmpty(changeVal)) {
                                    return false;
                                }
                                AdRequest request = new AdRequest();
                                // The page's activity serves as both the context and the activity
                                // of the request.
                                request.setContext(activity);
                                request.setActivity(activity);
                                // Trimmed so that spaces left by typing or pasting don't become
                                // part of the id.
                                request.setPositionId(changeVal.trim());
                                AdController.preloadAd(request, 0);
                                // true is returned as soon as the request has been handed over,
                                // however the load turns out later.
                                return true;
                            }
                        }));
    }
}
