/*
 * Resizes the first child of an activity's content frame when the soft keyboard opens or closes. A
 * global-layout listener registered in the constructor calls resizeChildOfContent through
 * handleGlobalLayout; that method compares the window's visible height with the content frame's
 * measured height and rewrites the child's layout height to match. removeListener detaches the
 * listener; until then every layout pass of the child runs the check.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightFixer {

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View childOfContent;
    /**
     * Starts at 0, so the first layout pass with any non-zero visible height triggers a resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentParams;
    private final FrameLayout content;

    public KeyboardHeightFixer(Activity activity) {
        // Must run after the activity's content view is set: the content frame needs a child at
        // index 0, and that child's params must be FrameLayout.LayoutParams for the cast below.
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                handleGlobalLayout(KeyboardHeightFixer.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616450L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        };
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Kept and mutated in place; the requestLayout call in resizeChildOfContent is what makes
        // a new height take effect.
        contentParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void resizeChildOfContent() {
        long startTime = System.currentTimeMillis();
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged heights keeps the requestLayout below from re-running the resize on
        // every layout pass it causes.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = content.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A hidden part larger than a quarter of the frame counts as keyboard shown. Example:
            // frame 2000 and visible 1200 give a difference of 800, which is over 500, so the
            // child gets 1200 plus the status bar height on KitKat and later; visible 1900 gives a
            // difference of 100, so it gets the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // KitKat 及以上加上状态栏高度
                    contentParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtils.getStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // 键盘收起
                contentParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            // Recorded only after a change, so the next pass compares against the height just
            // applied.
            usableHeightPrevious = usableHeightNow;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    private int computeUsableHeight() {
        long startTime = System.currentTimeMillis();
        Rect frame = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(frame);
        // Height of the window's visible display frame, which shrinks when the keyboard covers
        // part of the window.
        int result = (frame.bottom - frame.top);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
    /**
     * Static entry point used by the layout listener; it just forwards to the instance method.
     */
    public static void handleGlobalLayout(KeyboardHeightFixer keyboardHeightFixer) {
        long startTime = System.currentTimeMillis();
        keyboardHeightFixer.resizeChildOfContent();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void removeListener() {
        long startTime = System.currentTimeMillis();
        // The guard and the nulled field make repeated calls do nothing.
        if (layoutListener != null && childOfContent != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616450L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
