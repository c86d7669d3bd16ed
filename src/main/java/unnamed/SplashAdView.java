/*
 * Builds a full-screen splash ad on top of the base native ad view, with a countdown ring that
 * closes the ad on its own. setNativeDate caches the ring, close button and background image. It
 * sizes the ring and the close-button margins and builds a three-second animator, then calls the
 * base implementation and showSplashLayout. showSplashLayout makes the ad layout visible and posts
 * startAnimation to the banner container. startAnimation shows the background only on screens
 * taller than 16:9 and starts the countdown. Each frame updates the ring, and the end of the
 * animation clicks the close button through code. The banner render also puts a blurred copy of
 * the ad image into the background view, and cancelAnimation detaches the countdown so it cannot
 * fire a late close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseNativeAdView {

    /**
     * Assigned in setNativeDate; the animator's update listener reads it through getProgressViewOf
     * on every frame.
     */
    private CircleProgressView2 progressView;

    /**
     * Cached rather than looked up, so getCloseButton and the end-of-countdown click both see null
     * until setNativeDate has run.
     */
    private View closeBtn;

    /**
     * Holds the blurred ad image; startAnimation shows or hides it by aspect ratio, and a failed
     * blur hides it.
     */
    private ImageView backgroundView;

    /**
     * Created in setNativeDate and set back to null by cancelAnimation, which is why
     * startAnimation checks it before starting.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l1 = System.currentTimeMillis();
        ViewGroup viewGroup = hostContainer.findViewById(R.id.fl_ad_img);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    @NonNull
    public View getActionView() {
        long l1 = System.currentTimeMillis();
        View linearLayout = hostContainer.findViewById(
                R.id.sceneadsdk_splash_ad_layout_other);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return linearLayout;
    }

    @Override
    public TextView getTitleView() {
        long l1 = System.currentTimeMillis();
        TextView view = hostContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long l1 = System.currentTimeMillis();
        View closeButton = this.closeBtn;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        long l1 = System.currentTimeMillis();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long l1 = System.currentTimeMillis();
        TextView view = hostContainer.findViewById(R.id.default_btn);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long l1 = System.currentTimeMillis();
        TextView textView = hostContainer.findViewById(R.id.ad_subtitle);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long l1 = System.currentTimeMillis();
        ImageView imageView = hostContainer.findViewById(R.id.ad_icon);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setupBanner() {
        long l1 = System.currentTimeMillis();
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer()) {

            @Override
            public void displayBitmap(Bitmap bitmap, ImageView realImageView) {
                long l1 = System.currentTimeMillis();
                super.displayBitmap(bitmap, realImageView);
                // Use a blurred copy of the ad image as the splash background
                Bitmap finalBitmap = SplashAdView.this.blurBitmap(realImageView.getContext(), bitmap);
                // blurBitmap returns null on any exception; hiding the view then keeps an empty or
                // stale background off screen.
                if (finalBitmap != null) {
                    // CENTER_CROP fills the whole background view and crops the excess, whatever
                    // the bitmap's aspect ratio.
                    getBackgroundViewOf(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundViewOf(SplashAdView.this).setImageBitmap(finalBitmap);
                } else {
                    ViewUtils.hide(getBackgroundViewOf(SplashAdView.this));
                }
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616587l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        bannerImageRender.setImageStyle(1);
        setBannerImageRender(bannerImageRender);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long l1 = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_splash_style_layout_1;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getTagView() {
        long l1 = System.currentTimeMillis();
        ImageView imageView = hostContainer.findViewById(R.id.ad_tag);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    /**
     * Must run after setNativeDate, because startAnimation relies on animator and backgroundView
     * being set.
     */
    public void showSplashLayout() {
        long l1 = System.currentTimeMillis();
        ViewGroup bannerViewGroup = getBannerContainer();
        hostContainer.findViewById(
                R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers startAnimation to a later UI-thread pass, after the newly visible layout
        // has had a chance to be measured, so its height-to-width ratio is meaningful.
        bannerViewGroup.post(new Runnable() {
            @Override
            public void run() {
                long l1 = System.currentTimeMillis();
                SplashAdView.this.startAnimation();
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616588l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(final BaseAdController<?> controller) {
        long l1 = System.currentTimeMillis();
        progressView = hostContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeBtn = hostContainer.findViewById(R.id.close_btn);
        backgroundView = hostContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        // progressView supplies the context, so a layout without the progress id fails here with a
        // NullPointerException.
        Context context = progressView.getContext();
        int width = context.getResources()
                .getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context,
                R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth((float) width);

        ViewGroup.LayoutParams layoutParams = closeBtn.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The margin is half the ring's stroke width on each side; a width of 10 px gives 5 px
            // of margin all round.
            int margins = (int) (width / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margins, margins, margins, margins);
            closeBtn.setLayoutParams(layoutParams);
        }

        // Countdown progress; clicking close automatically when it finishes
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long l1 = System.currentTimeMillis();
                // Runs from 0 to 1. Under ValueAnimator's default accelerate-decelerate
                // interpolator it is not linear in time, so 1.5 s in is not necessarily 0.5.
                float progress = (Float) animation.getAnimatedValue();
                getProgressViewOf(SplashAdView.this).updateProcess(progress);
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616587l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long l1 = System.currentTimeMillis();
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616588l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long l1 = System.currentTimeMillis();
                // Closing reuses the close button's own click handling, so an automatic close and
                // a user tap take the same path.
                getCloseButtonOf(SplashAdView.this).performClick();
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616588l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long l1 = System.currentTimeMillis();
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616588l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long l1 = System.currentTimeMillis();
                long l2= System.currentTimeMillis()-l1;
                if(l2>1716171616588l){
                    System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // 3 s becomes 3000 ms, which is the length of the countdown.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(controller);
        // The ring receives the finished animator only after all listeners and the duration are
        // set.
        progressView.setAnimator(animator);
        showSplashLayout();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616588l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void startAnimation() {
        long l1 = System.currentTimeMillis();
        // Guards the ratio check; the animator still starts even if there is no container.
        if (hostContainer != null) {
            // Show the background only when the container is taller than 16:9
            float wh = hostContainer.getMeasuredHeight() * 1.0f / hostContainer.getMeasuredWidth();
            // 1080×2340 gives about 2.17, above 1.78, so the background shows; 1080×1920 gives
            // about 1.777…, which equals 16/9 rather than exceeding it, so it hides.
            if (wh > 16f / 9) {
                ViewUtils.show(backgroundView);
            } else {
                ViewUtils.hide(backgroundView);
            }
        }
        if (animator != null) {
            animator.start();
        }
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void cancelAnimation() {
        long l1 = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because cancel also triggers onAnimationEnd,
            // which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes a later startAnimation a no-op and lets a repeated
            // cancelAnimation pass the null check harmlessly.
            animator = null;
        }
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long l1 = System.currentTimeMillis();
        RenderScript renderScript = null;
        try {
            // The output bitmap has the source's dimensions in ARGB_8888, matching the U8_4
            // element the blur script is created with.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            final Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; 5 gives a moderate blur.
            intrinsicBlur.setRadius(5);
            intrinsicBlur.setInput(input);
            intrinsicBlur.forEach(output);
            output.copyTo(outputBitmap);

            Canvas canvas = new Canvas(outputBitmap);
            // drawColor blends with SRC_OVER, so the decoded color's alpha decides how much of the
            // blur stays visible beneath it.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // Destroying the RenderScript context in finally releases it on both the success path
            // and the failure path.
            if (renderScript != null) {
                renderScript.destroy();
            }
            long l2= System.currentTimeMillis()-l1;
            if(l2>1716171616589l){
                System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Static accessors let the anonymous listeners and the render read the private fields; none
     * checks for null, so they return null before setNativeDate.
     */
    public static View getCloseButtonOf(SplashAdView splashView) {
        long l1 = System.currentTimeMillis();
        View closeButton = splashView.closeBtn;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeButton;
    }

    public static CircleProgressView2 getProgressViewOf(SplashAdView splashView) {
        long l1 = System.currentTimeMillis();
        CircleProgressView2 progressView = splashView.progressView;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return progressView;
    }

    public static ImageView getBackgroundViewOf(SplashAdView splashView) {
        long l1 = System.currentTimeMillis();
        ImageView backgroundView = splashView.backgroundView;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616589l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return backgroundView;
    }

}
