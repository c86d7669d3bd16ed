/*
 * Supplies the layout and the child views for a news-feed native ad. getLayoutId names the layout,
 * and each view getter looks up one child of hostContainer by id, so every lookup depends on that
 * layout having been inflated into hostContainer. The layout has no action button, subtitle, tag
 * or logo, so those getters return null and any caller has to allow for that. setupBanner wraps
 * the banner container in a BannerImageRender with default settings and registers it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Keeps no fields of its own; everything it returns is read from hostContainer at call time, so
 * repeated calls repeat the lookup.
 */
public class NewsNativeAdView extends BaseNativeAdView {

    /**
     * Passes both arguments straight to the base constructor; the hostContainer the getters search
     * is inherited.
     */
    public NewsNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l1 = System.currentTimeMillis();
        ViewGroup viewGroup = hostContainer.findViewById(R.id.news_single_img);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    @NonNull
    public View getActionView() {
        long l1 = System.currentTimeMillis();
        View view = hostContainer.findViewById(R.id.news_info);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long l1 = System.currentTimeMillis();
        TextView view = hostContainer.findViewById(R.id.news_title);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long l1 = System.currentTimeMillis();
        View view = hostContainer.findViewById(R.id.close_btn);
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long l1 = System.currentTimeMillis();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long l1 = System.currentTimeMillis();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupBanner() {
        long l1 = System.currentTimeMillis();
        setBannerImageRender(new BannerImageRender(getBannerContainer()));
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long l1 = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getTagView() {
        long l1 = System.currentTimeMillis();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long l1 = System.currentTimeMillis();
        long l2= System.currentTimeMillis()-l1;
        if(l2>1716171616575l){
            System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
