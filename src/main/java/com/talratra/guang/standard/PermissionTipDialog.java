/*
 * Shows a modal confirm/cancel dialog over the given activity and runs one of two callbacks,
 * depending on the button the user picks.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 权限被拒后引导去设置页的弹窗
 */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // A finishing activity can't host a new window, so the call returns and neither callback
        // runs.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog can't be cancelled, so back and outside taps don't close it; each button runs
        // its Runnable, which must not be null.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
