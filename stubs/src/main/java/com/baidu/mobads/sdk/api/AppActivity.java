// Stand-in for the Baidu ad SDK's landing-page activity (com.baidu.mobads.sdk.api.AppActivity): no registry
// serves the SDK.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
