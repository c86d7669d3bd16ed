/*
 * Base for native banners that add image rendering and an optional countdown text target to
 * AbstractNativeBanner. Construction asks the subclass for a countdown TextView and, if one
 * exists, wraps it as the target that receives style changes. setupBanner builds a
 * BannerImageRender over the banner container, applies a style only when getImageStyle returns
 * non-zero, and hands the render to bindImage.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerRenderer extends AbstractNativeBanner implements TextHolder {

    private ViewTarget bannerListener;

    public BannerRenderer(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // This runs inside the constructor, so an overriding getCountdownView runs before the
        // subclass's own field initializers.
        initTextListener();
    }

    @Override
    public void setupBanner() {
        long startMs = System.currentTimeMillis();
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // 0 means no style is set, so the render keeps its own default; subclasses return a
        // non-zero ImageStyle value to override it.
        if (imageStyle != 0) {
            render.setImageStyle(imageStyle);
        }
        bindImage(render);
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 here, so setupBanner applies no style unless a subclass overrides this.
     */
    public @ImageStyle int getImageStyle() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public void initTextListener() {
        long startMs = System.currentTimeMillis();
        TextView countdownView = getCountdownView();
        // Without a countdown view no target is set, and notifyStyleChanged does nothing.
        if (countdownView != null) {
            TextCountdownView target = new TextCountdownView(countdownView);
            setBannerListener(target);
        }
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setBannerListener(ViewTarget bannerListener) {
        long startMs = System.currentTimeMillis();
        this.bannerListener = bannerListener;
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyStyleChanged(int imageStyle) {
        long startMs = System.currentTimeMillis();
        // Style changes reach the target only if one was set by initTextListener or
        // setBannerListener; otherwise they are dropped.
        if (bannerListener != null) {
            bannerListener.onStyleChanged(imageStyle);
        }
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setVisible(boolean visible) {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(BaseAdController<?> adController) {
        long startMs = System.currentTimeMillis();
        // Delegates unchanged to the parent.
        super.setNativeDate(adController);
        long endMs = System.currentTimeMillis();
        long timeCost = endMs - startMs;
        if(timeCost > 1716171616543L)
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
