/*
 * Creates a fresh ProgressDialog for each call, typed as AlertDialog, that the user cannot
 * dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long methodstartTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // With cancel disabled, Back does not close the dialog, so the caller must dismiss it.
        progressDialog.setCancelable(false);
        long methodEndTime = System.currentTimeMillis() - methodstartTime;
        if (methodEndTime > 1716171617359L) {
            System.out.println(methodEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
