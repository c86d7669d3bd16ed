/*
 * Shows a dialog to confirm revoking privacy consent, running onConfirm on OK and onCancel on
 * cancel.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 撤回隐私政策同意的确认弹窗
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // Skipped for null or finishing activities; the dialog stays cancelable, so closing it by
        // back runs neither callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .show();
    }
}
