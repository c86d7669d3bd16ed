/*
 * Renders one interaction-ad style on top of BannerRenderer by naming its layout and returning the
 * views inside bannerRoot that hold the ad's parts. Each getter is a findViewById lookup on
 * bannerRoot, so it only finds views once bannerRoot holds that layout. A lookup returns null for
 * an id the tree lacks, and the casting getters pass that null on unchanged. setNativeDate lets
 * the base class bind first, then fills a second icon, title and subtitle that no getter exposes.
 * This style installs no renderer and has no ad tag or logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView7 extends BannerRenderer {
    public InteractionAdView7(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The banner slot is fl_empty_ad_container; the cast throws ClassCastException if that id
     * names a view that is not a ViewGroup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long actionStartTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) bannerRoot.findViewById(R.id.fl_empty_ad_container);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long actionStartTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_6;
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void setupBanner() {
        long actionStartTime = System.currentTimeMillis();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getBottomContainer() {
        long actionStartTime = System.currentTimeMillis();
        View result = bannerRoot.findViewById(R.id.bottom_container);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long actionStartTime = System.currentTimeMillis();
        ImageView result = (ImageView) bannerRoot.findViewById(R.id.icon);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = (TextView) bannerRoot.findViewById(R.id.title);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = (TextView) bannerRoot.findViewById(R.id.sub_title);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long actionStartTime = System.currentTimeMillis();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long actionStartTime = System.currentTimeMillis();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long actionStartTime = System.currentTimeMillis();
        // The call-to-action is the tv_view id here and must be a TextView or subclass, or the
        // cast throws.
        TextView result = (TextView) bannerRoot.findViewById(R.id.tv_view);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long actionStartTime = System.currentTimeMillis();
        // Returned as a plain View with no cast, so the close control may be any widget type in
        // the layout.
        View result = bannerRoot.findViewById(R.id.iv_close);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCloseCountdownView() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = (TextView) bannerRoot.findViewById(R.id.sceneAdSdk_count_down_close);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseAdController<?> controller) {
        long actionStartTime = System.currentTimeMillis();
        super.setNativeDate(controller);
        if (controller != null) {
            // Loads the controller's icon URL into iv_app_icon_small, a separate view from the
            // icon that getImageView returns, using the shared ImageLoader and the
            // ImageLoaderHelper config.
            ImageLoader.getInstance().displayImage(controller.getIconUrl(), (ImageView) bannerRoot.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getConfig());
            // title_2 receives the ad id and sub_title_2 the ad title; neither lookup is
            // null-checked, so a layout missing either id throws NullPointerException here.
            TextView title = (TextView) bannerRoot.findViewById(R.id.title_2);
            title.setText(controller.getAdId());
            TextView subTitle = (TextView) bannerRoot.findViewById(R.id.sub_title_2);
            subTitle.setText(controller.getTitle());

        }
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616572L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
