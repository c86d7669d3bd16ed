/*
 * Renders an interstitial ad in layout yg_sdk_interction_style_1 by mapping each role the base
 * renderer asks for to a view found in host. setupBanner pairs the big-image container with the
 * small-image row in a nested binder and hands it to bindImages. For each ad, the binder either
 * fills the row with up to three cropped thumbnails or fills the big-image container through a
 * BannerImageRender.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 插屏样式一：一张大图或最多三张小图，带标题、副标题、点击按钮、倒计时、广告标识
 */
public class DefaultAdView extends BannerRenderer {
    public DefaultAdView(Context context, ViewGroup hostView) {
        super(context, hostView);
    }


    /**
     * Both target views are fixed at construction and reused on every bindData call.
     */
    public static class InteractionImageBinder extends AspectRatioBase {
        private LinearLayout imageContainer;
        private ViewGroup container;
        private ImageLoaderConfig imageOptions = ImageLoaderHelper.getConfig();
        private static final int MAX_IMAGES = 3;

        public InteractionImageBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void bindData(BaseAdController<?> bean) {
            // A null ad binds nothing and leaves both views as they were.
            if (bean != null) {
                List<String> imageUrlList = bean.getImageUrls();
                // Only two or more URLs take the row path, so a null list, an empty list or a
                // single URL falls through to the big image.
                if (imageUrlList != null && imageUrlList.size() > 1) {
                    bindMultiImages(bean);
                } else {
                    bindSingleImage(bean);
                }
            }
        }

        private void bindSingleImage(BaseAdController<?> bean) {
            BannerImageRender imageBinder = new BannerImageRender(container);
            imageBinder.setImageStyle(1);
            imageBinder.bindData(bean);
            ViewUtils.show(container);
        }

        private void bindMultiImages(BaseAdController<?> bean) {
            // Without the row view in the layout, multi-image ads show nothing rather than falling
            // back to the big image.
            if (imageContainer == null) {
                return;
            }
            // Clears thumbnails from an earlier bind so rebinding does not stack extra images.
            imageContainer.removeAllViews();
            List<String> imageUrlList = bean.getImageUrls();
            // Caps the row at MAX_IMAGES, so 5 URLs give 3 views. Blank URLs inside that range are
            // skipped, not replaced, so [a, "", b, c] shows only a and b.
            int count = Math.min(imageUrlList.size(), MAX_IMAGES);
            for (int i = 0; i < count; i++) {
                String imageUrl = imageUrlList.get(i);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // 创建 ImageView
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    imageContainer.addView(imageView);
                    // 设置新的 LayoutParams
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = DensityUtils2.pxToDp(104.0f);
                    layoutParams.setMargins(DensityUtils2.pxToDp(2.5f), 0, DensityUtils2.pxToDp(2.0f), 0);
                    imageView.setLayoutParams(layoutParams);
                    // 加载图片
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);
                }
            }
            ViewUtils.show(imageContainer);
        }
    }

    @Override
    public void setupBanner() {
        // A missing row view passes null on, which bindMultiImages checks, while a view of another
        // type would throw on this cast.
        InteractionImageBinder binder = new InteractionImageBinder(getBannerContainer(), (LinearLayout) host.findViewById(R.id.naive_interction_little_img_container));
        bindImages(binder);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return host.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_1;
    }

    @Override
    public View getCloseButton() {
        return host.findViewById(R.id.naive_interction_ad_close_btn);
    }

    /**
     * This style has no standalone image or logo view, and pictures reach the screen only through
     * the binder from setupBanner.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return host.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getSubtitleView() {
        return host.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public TextView getClickButton() {
        return host.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @NonNull
    @Override
    public View getTitleImage() {
        return host.findViewById(R.id.interction_title_img);
    }

    @Override
    public TextView getCountdownView() {
        return host.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getAdTagView() {
        return host.findViewById(R.id.native_interction_ad_tag);
    }
}
