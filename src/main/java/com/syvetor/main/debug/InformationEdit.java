/*
 * Keeps a reward amount typed on the debug page in a private SharedPreferences file, and offers a
 * section named Edit with a field that saves it and a button that clears it. getRewardAmount reads
 * the file on each call, so a save or a clear shows up at the next read.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Values a tester sets on the debug page: the reward amount debug builds report instead of the ad's.
 */
public final class InformationEdit {

    /**
     * File and key names; changing either one loses the values saved under the old names.
     */
    private static final String PREFS = "debug_information_edit";
    private static final String KEY_REWARD_AMOUNT = "reward_amount";

    private InformationEdit() {
    }

    private static SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file to this app, and the same name returns the same cached
        // preferences object within a process.
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The reward amount set on the debug page, or empty when none is set. */
    public static String getRewardAmount() {
        return prefs().getString(KEY_REWARD_AMOUNT, "");
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit")
                .appendItem(createEditItem(activity))
                .appendItem(createDebugItem(activity));
    }

    /** Input of the reward amount. */
    public static DebugModelItem createEditItem(Activity activity) {
        // The field starts with the amount stored when the item is built, not when it is shown.
        return new DebugModelItemEditFac().createEditItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        getRewardAmount(), "Reward amount", "Reward amount to report", "Save") {
                    @Override
                    public boolean onChangeValue(Context context, String changeVal) {
                        // Null becomes empty and other input is trimmed, so "  5 " is saved as "5"
                        // and a blank entry sets the amount to empty.
                        prefs().edit().putString(KEY_REWARD_AMOUNT, changeVal == null ? "" : changeVal.trim()).apply();
                        return true;
                    }
                });
    }

    /** Shows the values set on the debug page and clears them. */
    public static DebugModelItem createDebugItem(Activity activity) {
        return new DebugModelItemButtonFac().createButtonItem(
                new DebugModelItemButtonFac.MISettingButton("Clear edited values") {
                    @Override
                    public void onClick(Context context) {
                        // The amount is read before clearing so the toast can show what was
                        // removed.
                        String amount = getRewardAmount();
                        // clear removes every key in this file, not only the reward amount; apply
                        // writes to disk in the background, while reads see the change at once.
                        prefs().edit().clear().apply();
                        Toast.makeText(activity, "Cleared reward amount: " + amount, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
