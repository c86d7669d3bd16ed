/*
 * Shows a runtime permission request and reacts to its outcome, and maps a device-derived
 * identifier to a display label. The request is chained through PermissionUtils. On grant it
 * registers a debug entry with the shared ad manager, and on denial it warns the user. The held
 * activity supplies the context for the debug item and for the denial dialog and toast.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {

    /**
     * The activity is needed by the grant and denial callbacks, so it must stay valid until the
     * request finishes.
     */
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the identifier from DeviceInfoHelper2.resolveIdentifier(true) with four constants
     * in order and returns the label paired with the first match, or "" if none match. The
     * constant is always the receiver of equals, so a null identifier is never dereferenced and
     * simply matches nothing.
     */
    public static String getNetworkName() {
        String operatorName = DeviceInfoHelper2.resolveIdentifier(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operatorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (ConfigKeys4.OPERATOR_ID.equals(operatorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operatorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operatorName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return "";
    }

    /**
     * Requests one permission through PermissionUtils. The rationale, callback and theme must be
     * set before request() starts the flow.
     */
    public void requestPermissions() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> {
                    // Re-requests straight away without showing any explanation to the user.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Builds a debug model holding the activity's information item, adds it to
                        // the application-wide ad manager, then refreshes so the new entry is
                        // picked up.
                        AdManagerProvider.getAdManager(AppUtils2.getApplication())
                                .add(DebugModel.newDebugModel(AppUtils2.getApplication(),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(activity)))
                                .refresh();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A dialog is shown only if at least one permission was denied
                        // permanently.
                        if (!deniedForever.isEmpty()) {
                            AppUtils2.showDialogAndFinish(activity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        // The toast is shown on every denial, including after the dialog above has
                        // been shown.
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

}
