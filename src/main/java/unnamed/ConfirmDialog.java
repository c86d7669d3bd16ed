/*
 * Wraps an AlertDialog with OK and Cancel buttons on the given activity, and runs the matching
 * Runnable after the dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** A dialog that asks the user to confirm: a title, a message, and what confirming or cancelling does. */
public class ConfirmDialog {

    private final Activity activity;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void confirm(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // On a null or finishing activity nothing is shown and neither runnable runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closing the dialog with the back key or an outside touch goes through neither button
        // listener, so neither runnable runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
