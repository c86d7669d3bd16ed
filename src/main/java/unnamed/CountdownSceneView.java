/*
 * Renders one countdown-style ad scene on top of BannerRenderer by naming the layout to inflate
 * and handing back the views inside it that the base class asks for, with null for the image,
 * secondary text and cover slots. The bottom button pulses from construction onward, and
 * setNativeDate fills its text from the ad data. initTextListener registers a CountdownTicker on
 * the countdown text view. Each tick rewrites that text while the step is positive; once the step
 * reaches zero or below, the ticker hides the countdown title row and shows the scene title image
 * instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownSceneView extends BannerRenderer {

    /**
     * Field initializers run after super(context, container) returns, so rootView must already be
     * inflated by the base constructor. Otherwise these lookups throw a NullPointerException
     * before the constructor body runs.
     */
    private TextView bottomButton = rootView.findViewById(R.id.bottom_btn);

    private LinearLayout countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);

    private ImageView sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

    public CountdownSceneView(Context context, ViewGroup container) {
        super(context, container);

        // Scales from 90% to 100% on both axes around the view's centre (pivot 0.5, 0.5 relative
        // to itself). With REVERSE and INFINITE, each 200 ms leg alternates direction, giving a
        // 400 ms grow-and-shrink pulse that never stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() marks it to begin on the
        // next frame the button draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up afresh on every call rather than cached like the fields above.
        TextView subtitleTextView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleTextView;
    }

    @Override
    public void setNativeDate(BaseAdController<?> nativeAdDetail) {
        long startTime = System.currentTimeMillis();
        // The base class handles the ad data first. The button text is set only when an ad is
        // given, so a null argument leaves the previous text in place.
        super.setNativeDate(nativeAdDetail);
        if (nativeAdDetail != null) {
            bottomButton.setText(nativeAdDetail.getButtonText());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this scene offers no image view to the base class.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Finds the same id as the bottomButton field, so while the hierarchy is unchanged this
        // method and getCtaView return the same pulsing button.
        TextView buttonView = rootView.findViewById(R.id.bottom_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value 1 for every instance.
        return 1;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bottomButton;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout id for this scene; each id looked up in this class must exist in it, or
        // findViewById yields null.
        int interactionStyle = R.layout.yg_sdk_interction_style_12;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionStyle;
    }

    @Override
    public void initTextListener() {
        long startTime = System.currentTimeMillis();
        // The ticker is built around the countdown text view found at this moment and is
        // registered through setBannerListener.
        setBannerListener(new CountdownTicker(getCountdownTextView()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getSecondaryTextView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownTextView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTextView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static accessor that takes the instance explicitly; CountdownTicker reaches the private
     * field through it. A null argument throws a NullPointerException.
     */
    public static ImageView getSceneTitleImage(CountdownSceneView countdownSceneView) {
        long startTime = System.currentTimeMillis();
        ImageView sceneTitleImageView = countdownSceneView.sceneTitleImage;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTitleImageView;
    }

    public static LinearLayout getCountdownTitleLayout(CountdownSceneView countdownSceneView) {
        long startTime = System.currentTimeMillis();
        LinearLayout countdownTitleLayoutInstance = countdownSceneView.countdownTitleLayout;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616559L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTitleLayoutInstance;
    }

    /**
     * Non-static inner class, so each ticker is tied to the CountdownSceneView that created it and
     * can reach its title views through CountdownSceneView.this.
     */
    public class CountdownTicker extends TextViewTarget {

        public CountdownTicker(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int currentStep) {
            long startTime = System.currentTimeMillis();
            // If the target view is null, the tick is ignored entirely, including the title swap.
            TextView textView = getView();
            if (textView != null) {
                // For example, onTick(3) formats 3 with the format string from StringDecoder.
                // onTick(0), or any negative step, skips the text update and switches the titles
                // instead; repeating that call is harmless because it only sets the same
                // visibilities again.
                if (currentStep > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentStep));
                } else {
                    // Ending the countdown hides the countdown title row and reveals the scene
                    // title image in its place.
                    CountdownSceneView.getCountdownTitleLayout(CountdownSceneView.this).setVisibility(View.GONE);
                    CountdownSceneView.getSceneTitleImage(CountdownSceneView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616558L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
