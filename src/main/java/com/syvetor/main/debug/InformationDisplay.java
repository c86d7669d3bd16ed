/*
 * Builds a debug page section named App information with six button entries, each showing a label
 * and its value. The values are read once when the section is built. Tapping an entry copies its
 * value to the clipboard and confirms with a toast.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/** Debug page list of the app's and the device's information; tapping an entry copies its value. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        DebugModelItemButtonFac factory = new DebugModelItemButtonFac();
        // Each value is captured here, so a version code of 120 appears as "Version code: 120"
        // until the section is built again; the device entry joins manufacturer and model with a
        // space, and the Android entry reads like "13 (33)".
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(factory.createButtonItem(entry(activity, "Package", AppUtils.getAppPackageName())))
                .appendItem(factory.createButtonItem(entry(activity, "Version name", AppUtils.getAppVersionName())))
                .appendItem(factory.createButtonItem(entry(activity, "Version code", String.valueOf(AppUtils.getAppVersionCode()))))
                .appendItem(factory.createButtonItem(entry(activity, "Android ID", DeviceUtils.getAndroidID())))
                .appendItem(factory.createButtonItem(entry(activity, "Device", Build.MANUFACTURER + " " + Build.MODEL)))
                .appendItem(factory.createButtonItem(entry(activity, "Android", Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")")));
    }

    private static DebugModelItemButtonFac.MISettingButton entry(Activity activity, String name, String value) {
        // The button's title is "name: value", while a tap copies only the value, without the
        // name.
        return new DebugModelItemButtonFac.MISettingButton(name + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardUtils.copyText(value);
                // The toast uses the page's activity rather than the context passed to the click.
                Toast.makeText(activity, name + " copied", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
