/*
 * Static pass-throughs to StatusBarUtils for status-bar color, height, transparency and icon
 * style, each wrapped in the same wall-clock timing block. Every method records currentTimeMillis
 * before and after the delegate call and prints the elapsed milliseconds with a decoded suffix
 * only when that difference exceeds a fixed constant. Delegate return values pass back unchanged,
 * and no state is held, so the calls have no required order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class PerfTimedUi {
    /**
     * Forwards icon darkness, color and alpha unchanged to StatusBarUtils.setStatusBarColor; the
     * timing covers only that call.
     */
    public static void setStatusBarColor(@NonNull Activity activity,  boolean isDarkStatusIcon, int color, int  alpha) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarColor(activity,isDarkStatusIcon, color, alpha);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        // Prints only when the elapsed milliseconds exceed the constant; every method below
        // repeats the same check after its delegate call.
        if (llValue > 1716171616455L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils.getStatusBarHeight(res) as is; the timing around the lookup does not
     * touch the result.
     */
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



    /**
     * Delegates to StatusBarUtils.setTransparentStatusBar, so any full-screen effect comes from
     * that call alone.
     */
    public static void setFullScreen(Activity activity) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setTransparentStatusBar(activity);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls StatusBarUtils.setViewHeightToStatusBar with the given view; what changes on the view
     * is decided there.
     */
    public static void applyViewPadding(Context context, View view) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setViewHeightToStatusBar(context, view);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value of StatusBarUtils.getSafeStatusBarHeight, a separate lookup from
     * getStatusBarHeight above.
     */
    public static int getSafeStatusBarHeight(Resources res) {
        long nStartTime = System.currentTimeMillis();
        int ret = StatusBarUtils.getSafeStatusBarHeight(res);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Works on a Window rather than an Activity and forwards it to
     * StatusBarUtils.setTranslucentFlags.
     */
    public static void setWindowTransparent(Window window) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setTranslucentFlags(window);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the activity to StatusBarUtils.setLightStatusBar.
     */
    public static void setTranslucentStatus(Activity activity) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setLightStatusBar(activity);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes isDark through to StatusBarUtils.setTranslucentStatusBar along with the activity.
     */
    public static void setStatusBarDark(Activity activity, boolean isDark) {
        long nStartTime = System.currentTimeMillis();
        StatusBarUtils.setTranslucentStatusBar(activity, isDark);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616455L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




}
