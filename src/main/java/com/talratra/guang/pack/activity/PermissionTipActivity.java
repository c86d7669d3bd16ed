/*
 * Shows centred text from an intent extra that explains a permission request. It closes when a
 * DismissEvent arrives on EventBus. The subscription is sticky, so a dismiss posted before the
 * page registers still closes it once it registers.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * 申请权限时在顶部说明权限用途的透明页，收到 {@link DismissEvent} 后关闭
 */
public class PermissionTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tip);
        // Registers after the view is set, because a pending sticky DismissEvent is delivered
        // during register and finishes the page.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removing the sticky event keeps it from closing the next tip page that opens.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the super call stops deliveries to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 关闭权限说明页 */
    public static class DismissEvent {
    }
}
