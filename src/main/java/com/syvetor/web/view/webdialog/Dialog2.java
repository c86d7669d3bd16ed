package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/** A message dialog over the current page; it closes by itself after the configured time. */
public class Dialog2 {

    /** What the dialog shows, and for how long in milliseconds (not positive: until closed). */
    public static class Config {
        public int duration;
        public String content;
    }

    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        if (config == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(config.content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        if (config.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }, config.duration);
        }
    }
}
