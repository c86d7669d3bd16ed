package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import unnamed.ActivityDispatcher;
import unnamed.AppUtils2;
import unnamed.PackageUtils;

/**
 * Makes the step that ends an app download shown in the notification bar: the downloaded package is
 * opened with the system installer, from the activity on top (or the application when there is none).
 */
public class NotificationInstallCreator {

    public ActivityDispatcher.CompletionHandler create(File apkFile) {
        return (Activity activity) -> {
            Context context = activity != null ? activity : AppUtils2.getApplication();
            PackageUtils.startFileIntent(context, apkFile);
        };
    }
}
