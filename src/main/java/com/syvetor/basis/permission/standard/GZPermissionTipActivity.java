/*
 * Shows a top-of-screen tip banner with text passed in the intent, and lets the caller close it
 * later. start launches the activity from the application context and hands back one static
 * FinishTask. onCreate stores a weak reference to the new instance in that task. Running the task
 * finishes that instance. The window lets touches pass through to what lies beneath, and an
 * outside touch closes the banner.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppUtils2;
import unnamed.StringDecoder;

public class GZPermissionTipActivity extends Activity {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One task is shared by every launch, and each onCreate overwrites its reference, so running
     * it finishes only the most recently created instance.
     */
    private static final FinishTask finishTask = new FinishTask();

    /**
     * The new-task flag is needed because the intent is started from the application context
     * rather than an activity. If the returned task runs before onCreate, it finds a null or
     * cleared reference and does nothing.
     */
    public static FinishTask start(String text) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppUtils2.getApplication(), GZPermissionTipActivity.class);
        intent.putExtra(EXTRA_TEXT, text);
        AppUtils2.getApplication().startActivity(intent);
        return finishTask;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_OUTSIDE is delivered because onCreate sets FLAG_WATCH_OUTSIDE_TOUCH.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口属性
        Window window = getWindow();
        // NOT_TOUCHABLE lets touches fall through to the window below, and NOT_TOUCH_MODAL lets
        // touches outside the banner reach other windows.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.gz_common_permission_statement);// 设置布局
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        // A missing or empty extra keeps the layout's own default text.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(R.id.text)).setText(text);
        }
        finishTask.activityRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static class FinishTask implements Runnable {

        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            // Clearing the reference after finishing makes a second run a no-op.
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    activityRef.clear();
                }
            }
        }
    }
}
