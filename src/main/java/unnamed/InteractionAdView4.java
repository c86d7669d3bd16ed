/*
 * Builds an interstitial ad view on top of BaseInteractionView and maps the base class's view
 * slots to ids in its own layout. The constructor finds the light and button views in rootView and
 * starts endless animations on them. It keeps the button so getAdButton, getClickView and
 * setNativeDate all work on the same view. Most other getters look up their view each time they
 * are called, and the title and cover slots return null. Every method reads the clock before and
 * after its work and prints the difference only when it exceeds a fixed millisecond constant.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式
 * 背景旋转闪光
 * 按钮循环缩放
 * 各方法带耗时检查，超出阈值时打印耗时
 */
public class InteractionAdView4 extends BaseInteractionView {

    /**
     * Set once in the constructor and null if the layout has no ad_btn. The getters return this
     * cached reference, and setNativeDate writes the cleaned button text into it.
     */
    private TextView adButton;

    public InteractionAdView4(Context context, ViewGroup bannerContainer) {
        // The lookups below read rootView, so the base constructor must have set it by the time it
        // returns.
        super(context, bannerContainer);
        // 背景闪光
        View lightView = rootView.findViewById(R.id.light_bg);
        if (lightView != null) {
            // 先设置旋转动画，做成旋转闪光的出现效果
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Pivots of 0.5 relative to the view itself spin it about its own centre, with one
            // full turn every 3000 ms.
            rotate.setDuration(3000);
            // -1 表示无限循环，设为其它正整数的话表示动画的重复次数
            rotate.setRepeatCount(-1);
            // 均速旋转
            rotate.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotate);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% about the centre. With REVERSE mode and endless
            // repeats it goes 0.7 to 1.05 and back, 200 ms each way, so one full pulse takes 400
            // ms.
            ScaleAnimation btnAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            btnAnim.setRepeatMode(Animation.REVERSE);
            // -1 表示无限循环，设为其它正整数的话表示动画的重复次数
            btnAnim.setRepeatCount(-1);
            //插值器
            btnAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            btnAnim.setDuration(200);
            // setAnimation only attaches the animation to the button; start() marks it to begin on
            // the view's next drawn frame.
            adButton.setAnimation(btnAnim);
            btnAnim.start();
        }

    }

    @Override
    public TextView getDescription() {
        // cost is the wall-clock time in milliseconds spent on the lookup. It is printed with a
        // decoded suffix only if it is greater than the constant below.
        long start = System.currentTimeMillis();
        TextView adDes = rootView.findViewById(R.id.ad_des);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adDes;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup adContainer = rootView.findViewById(R.id.banner_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adContainer;
    }

    @Override
    public TextView getAdButton() {
        long start = System.currentTimeMillis();
        TextView button = adButton;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return button;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always returns 1, which has the same numeric value as AdConstants2.StyleCodes.styleOne.
        return 1;
    }

    @Override
    public @NonNull
    View getClickView() {
        long start = System.currentTimeMillis();
        // The clickable area is the cached animated button, the same object getAdButton returns.
        TextView button = adButton;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.native_interction_ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTag;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout id here is the one the ids used in this class are looked up in.
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public void initTextListener() {
        long start = System.currentTimeMillis();
        // getCountdownView runs a fresh lookup of countdown_tv. The view it finds is wrapped in a
        // CountdownHolder, which is then registered as the banner listener.
        setBannerListener(new CountdownHolder(getCountdownView()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so callers receive null.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View close = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return close;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no cover image either.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdController<?> content) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the button text set below is applied after the base call
        // has returned.
        super.setNativeDate(content);
        String buttontext = content.getButtonText();
        // Texts of two characters or fewer are left as they are. For example, "Go" skips the
        // block, while "Open" enters it.
        if (adButton != null && buttontext != null && buttontext.length() > 2) {
            // replaceAll reads its first argument as a regular expression, not as literal text.
            buttontext = content.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes one trailing newline. For example, "Open\n" has length 5 and its newline is
            // at index 4, which equals 5 - 1, so the result is "Open".
            buttontext = buttontext.lastIndexOf("\n") == buttontext.length() - 1 ?
                    buttontext.substring(0, buttontext.length() - 1) : buttontext;
            adButton.setText(buttontext);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static nested class, so it keeps no reference to the enclosing view. It receives the
     * countdown values and renders each one into the TextView it wraps.
     */
    public static class CountdownHolder extends TextViewTarget {

        public CountdownHolder(TextView mCountdownView) {
            super(mCountdownView);
        }

        @Override
        public void showCountdown(int countdown) {
            long start = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // The decoded template is filled with the countdown number, and the result is
                // parsed as HTML so any markup in it is styled.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , countdown)));
            }
            // Negative values hide the view. Zero is still shown, because the text is set above
            // before this check.
            if (countdown < 0) {
                ViewUtils.hide(view);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616568L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
