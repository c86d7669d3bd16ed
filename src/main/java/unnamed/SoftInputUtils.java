/*
 * Reports soft-keyboard height changes for a window by comparing the bottom of the decor view with
 * the visible display frame. Registration attaches a global-layout listener to the content view
 * and stores it in a view tag, so unregistration can find it and remove it. Every
 * getKeyboardHeight call updates the shared statics sAppHeight and sKeyboardHeight. While the
 * keyboard is hidden, the small gap caused by system bars is stored as a baseline and later
 * subtracted from the keyboard height. Until a hidden-keyboard measurement has run, that baseline
 * is zero.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 *  SoftInputUtils 是一个监听软键盘弹出与隐藏的工具类
 *
 * 注册接口监听软键盘变化：在相应的Activity中调用 addOnSoftInputChangedListener(activity, listener) 方法。
 * 判断软键盘是否显示：调用 isSoftInputVisible 方法。
 * 移除接口监听软键盘变化：在合适的时机调用 unregisterSoftInputListener(window) 方法。
 */
public final class SoftInputUtils {
    /**
     * View-tag key under which the layout listener is stored so unregisterSoftInputListener can
     * retrieve it.
     */
    private static final int KEY_LISTENER_TAG = -8;
    private static int sAppHeight;
    private static int sKeyboardHeight;

    private SoftInputUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void registerSoftInputListener(@NonNull final Window window,
                                                 @NonNull final OnSoftInputChangedListener listener) {
        int paddingNameAndPixel = window.getAttributes().flags;
        // 清除 FLAG_LAYOUT_NO_LIMITS，否则可见区域无法反映软键盘高度
        if ((paddingNameAndPixel & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);

        // Seeded with the current height, so the listener fires only on a real change after
        // registration. The one-element array lets the anonymous class update it.
        final int[] lastHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int currentHeight = SoftInputUtils.getKeyboardHeight(window);
                if (lastHeight[0] != currentHeight) {
                    listener.onSoftInputChanged(currentHeight);
                    lastHeight[0] = currentHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        contentView.setTag(KEY_LISTENER_TAG, globalLayoutListener);
    }

    private static int getNavigationBarHeight() {
        final Resources res = Utils.getApp().getResources();
        final int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns 0 when no such dimension resource exists.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    private static int getStatusBarHeight() {
        final Resources res = Utils.getApp().getResources();
        final int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(resourceId);
    }

    public static void addOnSoftInputChangedListener(@NonNull final Activity activity,
                                                     @NonNull final OnSoftInputChangedListener listener) {
        registerSoftInputListener(activity.getWindow(), listener);
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        final View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // For example, with a bottom of 2400, a frame bottom of 2280 and a system-bar sum above
        // 120, the diff of 120 becomes the baseline and 0 is returned. A frame bottom of 1400 then
        // gives 1000 - 120 = 880.
        sAppHeight = Math.max(contentView.getBottom(), rect.bottom);
        int diff = sAppHeight - rect.bottom;
        // 差值不超过系统栏高度时视为键盘未弹出，并记录该偏移量
        if (diff <= getNavigationBarHeight() + getStatusBarHeight()) {
            sKeyboardHeight = diff;
            return 0;
        }
        return diff - sKeyboardHeight;
    }

    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    public static void unregisterSoftInputListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions nothing is
        // removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Object tag = contentView.getTag(KEY_LISTENER_TAG);
            if (!(tag instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
                return;
            }
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public interface OnSoftInputChangedListener {

        void onSoftInputChanged(int height);
    }
}
