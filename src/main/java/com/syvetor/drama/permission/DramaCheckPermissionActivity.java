/*
 * Shows a permission statement screen and requests storage permissions, and also phone-state
 * permission when isNotNeedImeiPermission returns false. Callers check needRequestPermission, then
 * call requestPermission, which stores the callback in a static field and starts this activity
 * from the application context. onCreate rejects at once if a denial was saved within the last 24
 * hours. Otherwise it fills the statement layout and asks StoragePermissionHelper2 to request the
 * matching permission set. The annotated handlers send toggle events and, on denial, save the
 * denial time. Each handler ends in allowAndFinish or rejectAndFinish, which finish the screen and
 * then notify the stored callback.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.ActivityOrientationFix;
import unnamed.AppUtils2;
import unnamed.SharedPrefsHelper;
import unnamed.StoragePermissionHelper2;
import unnamed.AppSettings;
import unnamed.PermissionCallback2;

/**
 * 权限说明页面
 */
@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * allowAndFinish calls onAllowed and rejectAndFinish calls onRejected, and every handler in
     * this class ends in one of those two methods.
     */
    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }

    /**
     * Static and shared by every launch of this screen; requestPermission overwrites it, so only
     * the most recent caller is notified.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * The window is 24*60*60*1000 = 86,400,000 ms. A denial saved 3 hours ago gives 10,800,000 <
     * 86,400,000, so this returns true. When nothing is saved, the default 0 makes the elapsed
     * time huge and the result false.
     */
    private static boolean hasDenied() {
        // 24小时内不再请求
        long lastRequestTime = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - lastRequestTime < 24 * 60 * 60 * 1000L;
    }

    /**
     * Checks two decoded permissions when phone state is not needed and three otherwise.
     * PermissionUtils.isGranted is true only when every listed permission is granted.
     */
    public static boolean hasPermission(Context context) {
        boolean hasPermission = false;
        if (isNotNeedImeiPermission()){
            hasPermission = PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            hasPermission = PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPermission;
    }

    /**
     * The result is the grant state of a single decoded permission; the decoded strings built
     * after it do not affect the return value.
     */
    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + granted;
        return granted;
    }

    public static boolean hasStoragePermission() {
        boolean isStorage1Granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isStorage1Granted;
    }

    /**
     * 是否不需要获取Imei权限
     *
     * @return true 不需要 ；false 需要
     */
    private static boolean isNotNeedImeiPermission() {
        // Starts as true, meaning phone state is not needed. It turns false only below Android Q
        // (API 29) and only when AppSettings reports a non-default value.
        boolean is = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean isValueNotDefault = AppSettings.getInstance().isValueNotDefault();
            if (isValueNotDefault) {
                is = false;
            }
        }


        if (is) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return is;
    }

    /**
     * True only when some required permission is missing and no denial was saved in the last 24
     * hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        // The intent is built on the application context because callers pass no activity.
        Intent intent = new Intent(AppUtils2.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Stores the current time under the key that hasDenied reads, which starts the 24-hour block;
     * the write is committed asynchronously.
     */
    private static void saveDenied() {
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        sharedPrefsHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sharedPrefsHelper.commitAsync();
    }

    public void allowAndFinish() {
        // finish runs before the callback, so onAllowed is called while this activity is already
        // finishing.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    /**
     * This is the grant path when phone state is also requested, so both toggle events report
     * true.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        EventTracker.sendToggleEvent11(true);
        EventTracker.sendToggleEvent21(true);
        this.allowAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker.sendToggleEvent11(true);
        this.allowAndFinish();
    }

    @Override
    public void finish() {
        // The session event is sent on every finish, including the early rejection in onCreate.
        EventTracker.sendSessionEvent(true);
        super.finish();
        // A zero transition right after super.finish removes the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // The check runs before setContentView, so a recently denied user sees no screen and the
        // caller gets onRejected.
        if (hasDenied()) {
            this.rejectAndFinish();
            return;
        }

        setContentView(R.layout.gz_drama_permission_statement);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        TextView tvPermissionStorage = findViewById(R.id.permission_storage);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableStorage = new SpannableString(str);
        // Bolds characters 0 to 5 of the decoded text. SpannableString.setSpan throws if the text
        // is shorter than 5 characters, so changing the text means checking this end index.
        spannableStorage.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPermissionStorage.setText(spannableStorage);

        TextView tvPermissionPhoneState = findViewById(R.id.permission_phonestate);
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannablePhoneState = new SpannableString(str1);
        // Same as above, but the bold span ends at 8, so this text needs at least 8 characters.
        spannablePhoneState.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPermissionPhoneState.setText(spannablePhoneState);

        // 检测是否需要imei权限
        if (isNotNeedImeiPermission()) {
            // The phone-state row is hidden because only storage permissions are requested on this
            // branch.
            tvPermissionPhoneState.setVisibility(View.GONE);
            StoragePermissionHelper2.requestStorageOnlyPermission(this);
            EventTracker.sendHeartbeat21();
        }else {
            StoragePermissionHelper2.requestStorageAndPhoneStatePermission(this);
            EventTracker.sendHeartbeat21();
            EventTracker.sendHeartbeat22();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        StoragePermissionHelper2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Only a plain denial saves the time; the never-ask-again handlers do not, so they do not
        // start the 24-hour block.
        saveDenied();
        // The events report the actual grant state, since the user may have granted some of the
        // three permissions and denied others.
        EventTracker.sendToggleEvent11(hasStoragePermission());
        EventTracker.sendToggleEvent21(hasPhoneStatePermission());
        this.rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        EventTracker.sendToggleEvent11(hasStoragePermission());
        EventTracker.sendToggleEvent21(hasPhoneStatePermission());
        this.rejectAndFinish();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Phone state was not requested on this path, so only the storage toggle is sent, as
        // false.
        EventTracker.sendToggleEvent11(false);
        this.rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker.sendToggleEvent11(false);
        this.rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final PermissionCallback2 request) {
        // The rationale step continues the request at once with no extra dialog, since this screen
        // is already the explanation.
        request.proceed();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final PermissionCallback2 request) {
        request.proceed();
    }

    public void rejectAndFinish() {
        // Same order as allowAndFinish: the activity finishes first, then onRejected is called.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }
}
