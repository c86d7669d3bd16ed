/*
 * A Dialog subclass that also owns a second, separate progress dialog built by
 * ProgressDialogFactory from its activity. The outer dialog inflates an optional layout in
 * onCreate, keeps its content view, and catches exceptions from show and dismiss and logs them.
 * onStart and onStop keep a stopped flag that showDialog checks, so the progress dialog is neither
 * created nor shown while the outer dialog is stopped. The progress dialog is created on the first
 * showDialog and kept for reuse after hideDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    /**
     * Log tag used by show and dismiss, decoded once when the class loads.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Activity activity;
    public View contentView;
    /**
     * The progress dialog from createDialog. It is null until the first showDialog that runs while
     * not stopped, and it is kept after that.
     */
    public Dialog dialog;
    /**
     * Zero, as passed by the one-argument constructor, means onCreate inflates no layout.
     */
    private int layoutResId;
    /**
     * Starts false, so showDialog works before the outer dialog has ever been started.
     */
    private boolean stopped;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise. The
     * activity is later handed to ProgressDialogFactory.
     */
    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * Builds a new progress dialog on every call. showDialog calls it only while the field is
     * null, so just one is kept.
     */
    public Dialog createDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog createProgressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createProgressDialog;
    }

    @Override
    public void dismiss() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            // The exception is logged with its throwable and not rethrown, so callers of dismiss
            // need no try block.
            DebugLog.logThrowable(tag, e);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.contentView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Dismisses only the progress dialog and keeps the instance, so the next showDialog shows the
     * same one again. The outer dialog is not touched.
     */
    public void hideDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        // False both when no progress dialog exists yet and when one exists but is hidden.
        boolean z = dialog != null && dialog.isShowing();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.stopped;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(bundle);
        // Only a positive id is inflated. The setContentView call below goes through the override,
        // which also records the view.
        if (this.layoutResId > 0) {
            View inflate = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
            this.contentView = inflate;
            setContentView(inflate);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared here and set in onStop, so the flag follows the outer dialog's start and stop.
        this.stopped = false;
        super.onStart();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setContentView(view);
        this.contentView = view;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Unlike dismiss, only the exception message is logged here, and the failure is not
            // rethrown.
            DebugLog.debugChunked(tag, e.getMessage());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        // While stopped, nothing is created or shown and the method returns early.
        if (this.stopped) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616461L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // Checking isShowing avoids calling show on a dialog already on screen. A dialog hidden by
        // hideDialog is shown again here.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616461L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
