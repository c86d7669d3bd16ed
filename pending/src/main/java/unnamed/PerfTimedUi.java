package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class PerfTimedUi {
    public static void setStatusBarColor(@NonNull Activity activity,  boolean isDarkStatusIcon, int color, int  alpha) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarColor(activity,isDarkStatusIcon, color, alpha);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources res) {
        long nStartTime = System.currentTimeMillis();
        int ret = StatusBarUtils.getStatusBarHeight(res);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }



    public static void setFullScreen(Activity activity) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setFullScreen(activity);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyViewPadding(Context context, View view) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.applyViewPadding(context, view);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources res) {
        long nStartTime = System.currentTimeMillis();
        int ret = StatusBarUtils.getNavigationBarHeight(res);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public static void setWindowTransparent(Window window) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setWindowTransparent(window);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setTranslucentStatus(activity);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarDark(Activity activity, boolean isDark) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarDark(activity, isDark);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




}
