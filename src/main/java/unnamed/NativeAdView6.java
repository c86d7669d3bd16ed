/*
 * Renders a native-ad style on BaseNativeAdView by naming its layout and returning the views
 * inside bannerRoot that show each ad part. setupBanner wires an image renderer into the fl_ad_img
 * container. The title, description, icon, tag, call-to-action and close views all come from
 * findViewById, and the bottom container is simply the call-to-action view. Lookups return null
 * for ids absent from bannerRoot, and the ad logo view is always null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView6 extends BaseNativeAdView {
    public NativeAdView6(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long actionStartTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) bannerRoot.findViewById(R.id.fl_ad_img);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        // Names yg_sdk_native_ad_style_6, the tree every id lookup in this class searches.
        long actionStartTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_6;
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupBanner() {
        long actionStartTime = System.currentTimeMillis();
        setRenderer(new BannerImageRender(getBannerContainer()));
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getBottomContainer() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = getCtaView();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long actionStartTime = System.currentTimeMillis();
        ImageView result = (ImageView) bannerRoot.findViewById(R.id.icon_img);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = (TextView) bannerRoot.findViewById(R.id.ad_title);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long actionStartTime = System.currentTimeMillis();
        TextView result = (TextView) bannerRoot.findViewById(R.id.des_tv);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long actionStartTime = System.currentTimeMillis();
        // Unlike InteractionAdView7, this style exposes an ad tag view, null only if ad_tag is
        // absent.
        ImageView result = (ImageView) bannerRoot.findViewById(R.id.ad_tag);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long actionStartTime = System.currentTimeMillis();
        // btn is cast to TextView, so it must be a TextView or subclass such as Button, or the
        // cast throws.
        TextView result = (TextView) bannerRoot.findViewById(R.id.btn);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long actionStartTime = System.currentTimeMillis();
        // close_btn is returned as a plain View, with no cast.
        View result = bannerRoot.findViewById(R.id.close_btn);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdLogoView() {
        long actionStartTime = System.currentTimeMillis();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171616584L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
