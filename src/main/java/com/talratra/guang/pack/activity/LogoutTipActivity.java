/*
 * Tells the user the account is logged out with a non-cancelable dialog. On OK it empties the
 * app's cache and files directories, finishes every activity and exits the process.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;

/**
 * 账号已注销的提示页：确认后清除本地数据并退出应用
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** 注销：清除应用的本地缓存与数据文件 */
    public static void logoutOperating(Activity activity) {
        Context app = activity.getApplicationContext();
        // Only the contents of these two directories go; the directories themselves and app data
        // kept outside them stay.
        deleteChildren(app.getCacheDir());
        deleteChildren(app.getFilesDir());
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a missing or unreadable directory, which ends that branch of
        // the recursion.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Depth first: a directory's children go before the directory, since File.delete
                // fails on a non-empty directory.
                deleteChildren(child);
            }
            // The boolean result of delete is not checked.
            child.delete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Data is removed before the process exits, while this activity still supplies
                    // the context.
                    logoutOperating(this);
                    ActivityUtils.finishAllActivities();
                    System.exit(0);
                })
                .show();
    }
}
