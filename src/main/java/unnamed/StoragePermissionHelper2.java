/*
 * Runs two runtime permission flows for DramaCheckPermissionActivity and reports their outcome
 * through the activity's callbacks. A request method checks current grants, then reports success,
 * hands the activity a rationale callback object, or asks the system directly under a request
 * code. The activity must forward the system result to onRequestPermissionsResult, which picks the
 * flow by that code. The nested request classes let rationale UI continue or cancel a flow later
 * without holding the activity strongly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * @description 短剧：权限检查
 */
public final class StoragePermissionHelper2 {

    /**
     * These codes tie a system permission result back to its flow; proceed in the nested classes
     * reuses them, so results arrive at the matching branch.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    private static final String[] STORAGE_PERMISSIONS = new String[]{
    };

    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
    };

    private StoragePermissionHelper2() {
    }

    /**
     * For each flow, a result that PermissionUtils2.isAllGranted accepts leads to the check
     * callback. A denial where shouldShowRationale returns false leads to the never-ask-again
     * callback, and any other denial to the plain denied callback. Unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils2.isAllGranted(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(target, PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils2.isAllGranted(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            default:
                break;
        }
    }

    public static String[] getPhoneStatePermissions() {
        // Returns the shared array itself, so a caller that modified it would change every later
        // request.
        return PHONE_STATE_PERMISSIONS;
    }

    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = getPhoneStatePermissions();
        // If already granted, success is reported at once. In the rationale case, a
        // PhoneStatePermissionRequest is passed for the activity to resume or cancel. Otherwise
        // the system dialog opens under PHONE_STATE_REQUEST_CODE.
        if (PermissionUtils2.hasPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * 权限申请
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = getStoragePermissions();
        if (PermissionUtils2.hasPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, STORAGE_REQUEST_CODE);
        }
    }

    /** Storage without phone state: answered through the target's "storage not phone state" callbacks. */
    public static void requestStorageOnlyPermission(@NonNull DramaCheckPermissionActivity target) {
        // Uses the phone-state permission list and request code throughout.
        requestPhoneStatePermission(target);
    }

    /** Storage with phone state: answered through the target's storage callbacks. */
    public static void requestStorageAndPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        requestStoragePermission(target);
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * 短剧： 弹窗
     */
    public static final class StoragePermissionRequest implements PermissionCallback2 {

        /**
         * Weak, so a pending rationale does not keep a finished activity in memory; every method
         * does nothing once it has been collected.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Declining the rationale is reported like a denial from the system dialog, so both
            // paths end in onStorageDenied.
            activity.onStorageDenied();
        }

        /**
         * 短剧： 允许弹窗 => 申请存储权限
         */
        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses STORAGE_REQUEST_CODE, so the answer comes back through the storage branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper2.getStoragePermissions(),
                    STORAGE_REQUEST_CODE);
        }

    }

    /**
     * Phone-state counterpart of StoragePermissionRequest; it reports through the
     * storage-not-phone-state callbacks and re-requests under PHONE_STATE_REQUEST_CODE.
     */
    public static final class PhoneStatePermissionRequest implements PermissionCallback2 {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper2.getPhoneStatePermissions(),
                    PHONE_STATE_REQUEST_CODE);
        }
    }

}
