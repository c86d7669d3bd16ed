/*
 * Shrinks a splash ad's view into a small floating window pinned near a lower corner of another
 * container, using an animation. One shared instance keeps state between calls. setSplashAd stores
 * the ad, the view to shrink and the ad container's size, then computes the window size.
 * showClickEye needs that stored view and hands it to createClickEye, which animates it and
 * returns a FrameLayout that receives the view once the animation ends. clear drops the ad and the
 * view, so showClickEye returns null until setSplashAd runs again.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛
 */
public class ClickEyeManager {

    private static final String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;
    /**
     * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile ClickEyeManager instance = null;
    /**
     * Gaps in pixels between the window and the container's side and bottom edges. They are
     * converted from 16dp and 100dp in the constructor.
     */
    private int marginX;
    private int marginY;
    // 0: left aligned, otherwise right aligned
    private int gravity;
    /**
     * Target window size in pixels, written by initSize. It stays zero until setSplashAd has run
     * at least once.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    /**
     * Width and height of the ad container, captured in setSplashAd. createClickEye uses them when
     * the scene container still reports a zero size.
     */
    private int sourceWidth;
    private int screenHeight;
    private int animDuration;
    /**
     * Held softly, so the ad can be reclaimed under memory pressure and getSplashAd may return
     * null even without clear.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    private View clickEyeView;
    private int[] location = new int[2];
    private boolean visible = false;

    /**
     * Reads the application context to convert the dp margins to pixels. It sets right alignment
     * (gravity 1) and a 300 ms animation.
     */
    private ClickEyeManager() {
        Application context = AppContextHolder.getApplication();
        marginX = ScreenUtils2.dpToPx(context, 16f);
        marginY = ScreenUtils2.dpToPx(context, 100f);
        gravity = 1;
        animDuration = 300;
    }

    /**
     * 单例-通用
     */
    public static ClickEyeManager getInstance() {
        long t0 = System.currentTimeMillis();
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ClickEyeManager.class) {
                if (instance == null) {
                    instance = new ClickEyeManager();
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Takes the window size from the ad when the ad supplies one in dp, converting each value to
     * pixels. Otherwise it uses a 9:16 portrait box sized from the smaller display side.
     */
    private void initSize(Context context) {
        long t0 = System.currentTimeMillis();
        int displayHeight = ScreenUtils2.getDisplayHeight(context);
        int displayWidth = ScreenUtils2.getDisplayWidth(context);
        int min = Math.min(displayHeight, displayWidth);
        if (splashAdRef != null
                && splashAdRef.get() != null
                && splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = ScreenUtils2.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = ScreenUtils2.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            // For a smaller side of 1080 px, the width is round(324.0) = 324 and the height is
            // round(324 * 16 / 9f) = round(576.0) = 576.
            clickEyeWidth = Math.round(min * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9f);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the flag; nothing in this class reads it except isVisible.
     */
    public void setVisible(boolean visible) {
        long t0 = System.currentTimeMillis();
        this.visible = visible;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the scene container is missing or setSplashAd has not stored a view (or
     * clear removed it). Otherwise it returns createClickEye's container for the stored view.
     */
    public ViewGroup showClickEye(ViewGroup sceneAdView, ClickEyeListener listener) {
        long t0 = System.currentTimeMillis();
        if (sceneAdView == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616726L) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (clickEyeView == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1716171616726L) {
                System.out.println((t2 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ViewGroup ret = createClickEye(clickEyeView, sceneAdView, listener);
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1716171616726L) {
            System.out.println((t3 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Both views must be non-null, because each is dereferenced here. The ad reference is set
     * before initSize, which reads it to choose the window size.
     */
    public void setSplashAd(CSJSplashAd splashAd, View splashClickEyeView, View adContainer) {
        long t0 = System.currentTimeMillis();
        splashAdRef = new SoftReference<>(splashAd);
        clickEyeView = splashClickEyeView;
        clickEyeView.getLocationOnScreen(location);
        sourceWidth = adContainer.getWidth();
        screenHeight = adContainer.getHeight();
        Application app = AppContextHolder.getApplication();
        initSize(app);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public CSJSplashAd getSplashAd() {
        long t0 = System.currentTimeMillis();
        CSJSplashAd ret = splashAdRef != null ? splashAdRef.get() : null;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isVisible() {
        long t0 = System.currentTimeMillis();
        boolean ret = visible;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Clears the ad and view but keeps the computed sizes and the visible flag.
     */
    public void clear() {
        long t0 = System.currentTimeMillis();
        splashAdRef = null;
        clickEyeView = null;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the view from its current size down to the window size while moving its top-left
     * corner to the target corner position. When the animation ends, it moves the view into the
     * returned container. The container is empty when this method returns, so callers that add it
     * before the animation ends see it fill only afterwards. Returns null if either view is null.
     */
    public ViewGroup createClickEye(final View clickEyeView, final ViewGroup sceneAdView, final ClickEyeListener listener) {
        long t0 = System.currentTimeMillis();
        if (clickEyeView == null || sceneAdView == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716171616726L) {
                System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] startLocation = new int[2];
        // Captured before reparenting, because the end handler adds this on-screen offset when
        // placing the final container.
        clickEyeView.getLocationOnScreen(startLocation);
        final Context context = sceneAdView.getContext();
        // Example: a 1080x1920 view shrinking to 324x576 gives scaleX = 0.3 and scaleY = 0.3. A
        // view with zero width or height would make these infinite.
        final float scaleX = clickEyeWidth * 1.0f / clickEyeView.getWidth();
        final float scaleY = clickEyeHeight * 1.0f / clickEyeView.getHeight();
        final float focusImageViewTargetX;
        int availableSceneAdWidth = sceneAdView.getWidth();
        int availableSceneAdHeight = sceneAdView.getHeight();
        // A container that has not been laid out yet reports zero, so the ad container's size from
        // setSplashAd is used instead.
        if (availableSceneAdWidth == 0) {
            availableSceneAdWidth = sourceWidth;
        }
        if (availableSceneAdHeight == 0) {
            availableSceneAdHeight = screenHeight;
        }
        // Example with right alignment: width 1080, marginX 48 and window width 324 give 1080 - 48
        // - 324 = 708.
        if (gravity == 0) {
            focusImageViewTargetX = marginX;
        } else {
            focusImageViewTargetX = availableSceneAdWidth - marginX - clickEyeWidth;
        }
        // Example: height 2340, marginY 300 and window height 576 give 2340 - 300 - 576 = 1464.
        final float focusImageViewTargetY = availableSceneAdHeight - marginY - clickEyeHeight;
        // A view can have only one parent, so the view is detached before being added to the scene
        // container at its full unscaled size.
        ScreenUtils2.removeFromParent(clickEyeView);
        sceneAdView.addView(clickEyeView, new FrameLayout.LayoutParams(clickEyeView.getWidth(), clickEyeView.getHeight()));
        final FrameLayout frameLayout = new FrameLayout(context);
        // Scaling from the top-left corner means the animated x/y target is exactly where the
        // shrunken view's corner lands.
        clickEyeView.setPivotX(0);
        clickEyeView.setPivotY(0);
        // An OvershootInterpolator with tension 0 eases out without passing the target.
        clickEyeView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(focusImageViewTargetX)
                .y(focusImageViewTargetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long t2 = System.currentTimeMillis();
                        if (listener != null) {
                            // Passes the animation length so the listener can time its own work to
                            // match.
                            listener.onStart(getAnimDuration(ClickEyeManager.this));
                        }
                        long t3 = System.currentTimeMillis();
                        if (t3 - t2 > 1716171616725L) {
                            System.out.println((t3 - t2) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long t4 = System.currentTimeMillis();
                        // Undoes the animation's scale and position, because the view is about to
                        // fill the small container at normal scale. Leaving it scaled would shrink
                        // it a second time.
                        ScreenUtils2.removeFromParent(clickEyeView);
                        clickEyeView.setScaleX(1);
                        clickEyeView.setScaleY(1);
                        clickEyeView.setX(0);
                        clickEyeView.setY(0);
                        int[] currentLocation = new int[2];
                        sceneAdView.getLocationOnScreen(currentLocation);
                        // Example: target (708, 1464), scene container at screen (0, 100) and view
                        // originally at (0, 0) give a translation of (708, 1364).
                        float x = focusImageViewTargetX - currentLocation[0] + startLocation[0];
                        float y = focusImageViewTargetY - currentLocation[1] + startLocation[1];
                        // -1 is MATCH_PARENT, so the view fills the container. The container
                        // itself is sized to the window.
                        frameLayout.addView(clickEyeView, -1, -1);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getClickEyeWidth(ClickEyeManager.this), getClickEyeHeight(ClickEyeManager.this));
                        sceneAdView.addView(frameLayout, layoutParams);
                        frameLayout.setTranslationX(x);
                        frameLayout.setTranslationY(y);
                        // Called only after the view sits in its final container.
                        if (listener != null) {
                            listener.onEnd();
                        }
                        long t5 = System.currentTimeMillis();
                        if (t5 - t4 > 1716171616725L) {
                            System.out.println((t5 - t4) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long t6 = System.currentTimeMillis();
                        long t7 = System.currentTimeMillis();
                        if (t7 - t6 > 1716171616725L) {
                            System.out.println((t7 - t6) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long t8 = System.currentTimeMillis();
                        long t9 = System.currentTimeMillis();
                        if (t9 - t8 > 1716171616725L) {
                            System.out.println((t9 - t8) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long t10 = System.currentTimeMillis();
        if (t10 - t0 > 1716171616726L) {
            System.out.println((t10 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * Static accessors that take the instance explicitly. The animation listener in createClickEye
     * reads the size and duration through them.
     */
    public static int getClickEyeHeight(ClickEyeManager clickEyeManager) {
        long t0 = System.currentTimeMillis();
        int ret = clickEyeManager.clickEyeHeight;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static int getClickEyeWidth(ClickEyeManager clickEyeManager) {
        long t0 = System.currentTimeMillis();
        int ret = clickEyeManager.clickEyeWidth;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static int getAnimDuration(ClickEyeManager clickEyeManager) {
        long t0 = System.currentTimeMillis();
        int ret = clickEyeManager.animDuration;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716171616726L) {
            System.out.println((t1 - t0) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Callbacks for the shrink animation: onStart when it begins, with its length in milliseconds,
     * and onEnd after the view is placed in its container.
     */
    public interface ClickEyeListener {
        /**
         * 动画结束
         */
        void onEnd();

        /**
         * 动画开始
         */
        void onStart(int animDuration);
    }

}
