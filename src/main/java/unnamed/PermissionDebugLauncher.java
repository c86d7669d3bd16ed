/*
 * Asks the user for a permission and, once it is granted, adds two entries to the manager that
 * AdManagerProvider returns. One entry comes from InformationDisplay. The other, when triggered,
 * opens SdkInformationDisplay. On denial the user is told, and a permanent denial also raises a
 * dialog that finishes the activity.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionDebugLauncher {

    /**
     * The caller's activity is captured by both callbacks. It must stay valid until the
     * asynchronous permission result arrives.
     */
    public static void requestDebugPermissions(final Activity hostActivity) {
        // The rationale hook always answers again(true), so the request is re-shown without any
        // explanation step. The theme hook makes the permission screen full-screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .rationale((activity, shouldRequest) -> shouldRequest.again(true))
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> ignored) {
                    // Both models are built only after the grant, and both are bound to the same
                    // host activity.
                    DebugModel infoModel = InformationDisplay.createDebugModel(hostActivity);
                    DebugModel manageModel = DebugModel.newDebugModel(
                        hostActivity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        () -> SdkInformationDisplay.showInformation(hostActivity));
                    // The two adds are chained before one refresh, so the manager redraws once
                    // with both entries present.
                    AdManagerProvider.getAdManager(AppUtils2.getApplication())
                        .add(infoModel)
                        .add(manageModel)
                        .refresh();
                }

                @Override
                public void onDenied(List<String> permanentlyDenied, List<String> transientlyDenied) {
                    // This is true only when some permission was refused permanently. Then a
                    // dialog is shown with false as its flag, and the activity is finished.
                    if (!permanentlyDenied.isEmpty()) {
                        AppUtils2.showDialogAndFinish(hostActivity,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            false);
                    }
                    // This runs for every denial, including the permanent case above, so the toast
                    // also appears alongside the dialog.
                    ToastHelper.showToast(hostActivity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).theme(ScreenUtils::setFullScreen).request();
    }
}
