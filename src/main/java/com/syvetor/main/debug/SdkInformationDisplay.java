/*
 * Looks up the content SDK service by its ARouter path and shows its name, tag, version code and
 * personal recommendation setting in a dialog with one OK button.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

/** Shows which content SDK the app carries, with its tag and version. */
public final class SdkInformationDisplay {

    /** The path the content SDK service's @Route declares. */
    private static final String THIRD_SDK_PATH = "/thridAd/provider/thridAdSdk";

    private SdkInformationDisplay() {
    }

    public static void showInformation(Activity activity) {
        Object provider = ARouter.getInstance().build(THIRD_SDK_PATH).navigation(activity);
        String message;
        // Any result other than an IThirdGGSdkService, null included, leads to the "No content
        // SDK" message.
        if (provider instanceof IThirdGGSdkService) {
            IThirdGGSdkService sdk = (IThirdGGSdkService) provider;
            // Each getter's value is joined by string concatenation, so a null value shows as
            // "null".
            message = "Name: " + sdk.getSdkName()
                    + "\nTag: " + sdk.getSdkTag()
                    + "\nVersion: " + sdk.getSdkVersionCode()
                    + "\nPersonal recommendation: " + sdk.getPersonRec();
        } else {
            message = "No content SDK";
        }
        // With a null listener, the OK button just closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("SDK information")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
