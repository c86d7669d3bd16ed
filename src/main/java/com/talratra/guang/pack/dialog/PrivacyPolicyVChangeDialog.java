/*
 * Shows a notice dialog with the given message and an OK button that only closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 隐私政策更新的通知弹窗
 */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String message) {
        // Null or finishing activities are skipped so no dialog attaches to a dying window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
