/*
 * Supplies the views for interaction style 2 to BannerRenderer. getLayoutId names the layout that
 * bannerRoot is inflated from, and every view getter looks up a child of that root by id. So
 * bannerRoot must be inflated before any getter is called, and each id must exist in that layout,
 * or findViewById returns null. getButton and getActionView both resolve the same btn view, so the
 * button label and the click target are one widget. getImageStyle returns a fixed style code, and
 * getOptionalIcon supplies no icon.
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
 * desc：样式2
 */
public class InteractionStyle2Views extends BannerRenderer {
    /**
     * Hands the context and container straight to BannerRenderer; this class keeps no state of its
     * own and reads only the inherited bannerRoot.
     */
    public InteractionStyle2Views(Context mContext, ViewGroup container) {
        super(mContext, container);
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves the description text from the inflated root; the result is null if the layout
        // has no des id.
        TextView textView = bannerRoot.findViewById(R.id.des);
        // Each getter times its own lookup this way and prints only when the elapsed milliseconds
        // exceed the fixed threshold; the returned view never depends on it.
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The small icon view is returned as the image slot, so images for this style go into
        // little_icon.
        ImageView imageView = bannerRoot.findViewById(R.id.little_icon);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inner banner container rather than bannerRoot itself, so banner content is
        // placed inside that nested group.
        ViewGroup viewGroup = bannerRoot.findViewById(R.id.banner_container_inner);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same btn id that getActionView returns, so text set on the button lands on the
        // clickable action view.
        TextView textView = bannerRoot.findViewById(R.id.btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports image style 1 without touching any view; callers get the same code for
        // every instance of this class.
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Typed as View rather than TextView, so callers that only need a click target can use it
        // without knowing its widget type.
        View root = bannerRoot.findViewById(R.id.btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getAdTagIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the ad tag icon by its id; the result is null if the inflated layout lacks that
        // id.
        ImageView imageView = bannerRoot.findViewById(R.id.native_interction_ad_tag);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // bannerRoot is inflated from this layout, so each id looked up in this class must be
        // declared in it.
        int i = R.layout.yg_sdk_interction_style_2;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bannerRoot.findViewById(R.id.title);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text is a separate view from the close button, so the countdown and the
        // close action can be shown independently.
        TextView textView = bannerRoot.findViewById(R.id.native_interction_countdown_text);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the close button as a plain View; the result is null if the inflated layout
        // lacks this id.
        View closeBtn = bannerRoot.findViewById(R.id.naive_interction_ad_close_btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getOptionalIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616567L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no optional icon, so callers must handle a null result.
        return null;
    }


}
