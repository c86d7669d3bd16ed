/*
 * Binds one native ad layout, R.layout.yg_sdk_native_ad_style_7, to the view slots that
 * BaseNativeAdView asks for. Most getters look up their view by id in the inherited rootView at
 * call time, so rootView must already hold this layout, and a missing id yields null from
 * findViewById. setupBanner wires the image container to a BannerImageRender through setBinder.
 * The title, icon, button, tag, icon name, close, shake and banner-container slots map to layout
 * ids, while the extra image slot is left empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class BannerAdViewHolder extends BaseNativeAdView {

    public BannerAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long gravity = System.currentTimeMillis();
        // Lookups are not cached, so repeated calls search the view tree again.
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getImageView() {
        long gravity = System.currentTimeMillis();
        ImageView iconImgs = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImgs;
    }

    @Override
    public void setupBanner() {
        long gravity = System.currentTimeMillis();
        // Calls getBannerContainer, so fl_ad_img must be present in rootView before this runs. The
        // render receives that container, or null if it is absent.
        setBinder(new BannerImageRender(getBannerContainer()));
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long gravity = System.currentTimeMillis();
        ViewGroup container2 = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container2;
    }

    @Override
    public TextView getButtonView() {
        long gravity = System.currentTimeMillis();
        // Returns the same tv_ad_btn view as getButtonBase, cast to TextView. A layout where that
        // id is not a TextView fails here with ClassCastException.
        TextView btnDownload = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnDownload;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long gravity = System.currentTimeMillis();
        ViewGroup flShakeGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flShakeGroup;
    }

    @NonNull
    @Override
    public View getButtonBase() {
        long gravity = System.currentTimeMillis();
        View tvAdBtn = rootView.findViewById(R.id.tv_ad_btn);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdBtn;
    }

    @Override
    public ImageView getTagView() {
        long gravity = System.currentTimeMillis();
        // The iv_tag view must be an ImageView, or the cast throws.
        ImageView ivTag = (ImageView) rootView.findViewById(R.id.iv_tag);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivTag;
    }

    @Override
    public int getLayoutId() {
        long gravity = System.currentTimeMillis();
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }

    @Override
    public TextView getIconNameView() {
        long gravity = System.currentTimeMillis();
        TextView tv_ad_icon_name = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_icon_name;
    }

    @Override
    public View getCloseButton() {
        long gravity = System.currentTimeMillis();
        // Returned as a plain View, so any view type can serve as the close control.
        View close_btn = rootView.findViewById(R.id.close_btn);
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    @Override
    public ImageView getExtraImageView() {
        long gravity = System.currentTimeMillis();
        long method = System.currentTimeMillis() - gravity;
        if (method > 1716171616585L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
