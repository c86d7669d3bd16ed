/*
 * Binds a native news-style ad to the yg_sdk_native_ad_style_3 layout by looking up its views by
 * id in rootView on each getter call. setupBanner puts a BannerImageRender in charge of the
 * news_single_img container, and the click target is the news_info text view instead of a separate
 * button. The subtitle and icon slots return null because this layout has neither.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends BaseNativeAdView {

    /**
     * All setup is left to the base constructor; this class only supplies the layout id and the
     * view lookups.
     */
    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        final TextView viewById = (TextView) rootView.findViewById(R.id.news_title);
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * The renderer is built around whatever getBannerContainer returns at this moment, so that
     * container must already be in rootView.
     */
    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        setBannerRenderer(new BannerImageRender(getBannerContainer()));
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * news_single_img must be a ViewGroup in the layout, since the result is cast to one and the
     * banner image renderer is placed in it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        final ViewGroup viewById = (ViewGroup) rootView.findViewById(R.id.news_single_img);
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * No subtitle in this layout; callers receive null.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    /**
     * Delegates to getInfoView, so the news_info line is both the info text and the area that
     * takes clicks.
     */
    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        final TextView infoView = getInfoView();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return infoView;
    }

    /**
     * Uses the shared ad_tag id, unlike the interaction view, which looks up
     * native_interction_ad_tag.
     */
    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        final ImageView viewById = (ImageView) rootView.findViewById(R.id.ad_tag);
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * The ids looked up by the getters here belong to this layout resource.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        final int layoutResId = R.layout.yg_sdk_native_ad_style_3;
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return layoutResId;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        final TextView viewById = (TextView) rootView.findViewById(R.id.news_info);
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * close_btn is a plain View, so any view type in the layout works as the close control.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        final View viewById = rootView.findViewById(R.id.close_btn);
            						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * This layout shows no icon, so null is returned.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
							long run = System.currentTimeMillis() - startTime;
if (run > 1716171616583l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }
}
