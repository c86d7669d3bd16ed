/*
 * Base renderer that inflates one ad layout and fills its views from a BaseAdController.
 * Subclasses supply the layout id and the lookups for the title, info, button, icon, image and
 * container views. The constructor inflates the layout and then calls setupBanner to install the
 * image listener. setExtras can be called before rendering to set a configured title and
 * description that act as text fallbacks. setNativeDate then writes text and images, binds the
 * listener, optionally adds a shake overlay, tags the container, and hands the container and
 * clickable views back to the controller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自渲染广告的基类
 */
public abstract class AbstractNativeBanner implements AdRenderer {

    public static final boolean ALWAYS_ON = true;

    public static final boolean ALWAYS_OFF = false;
    /**
     * Holds the application context, taken from the one passed in, so a renderer kept around does
     * not keep the caller's context alive.
     */
    private Context context;
    public boolean visible;
    /**
     * Configured title from setExtras; it is tried first when the controller supplies no text.
     */
    private String title;
    /**
     * 配置中的描述信息，标题为空时作为兜底
     */
    private String description;

    public ViewGroup bannerRoot;
    public ViewGroup rootView, rootLayout, host, hostContainer, container;
    /**
     * Set by setupBanner, and bound to the controller near the end of setNativeDate when it is not
     * null.
     */
    public AspectRatioAware listener;

    public boolean interactive;

    public boolean closeVisible;

    /**
     * 是否展示摇一摇页面
     */
    private boolean shakeEnabled;
    //广告类型
    private int adType;

    public AbstractNativeBanner(Context context, ViewGroup parent) {
        // getLayoutId is a virtual call made during construction, so a subclass must return its id
        // without needing any of its own fields.
        this.context = context.getApplicationContext();
        // Inflated against the parent for layout params but not attached to it, and every
        // container field points at the same inflated root.
        rootView = rootLayout = host = hostContainer = container = bannerRoot = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);

        // Runs after bannerRoot is assigned, so a subclass override that looks up views through
        // bannerRoot finds the inflated layout.
        setupBanner();
    }

    /**
     * Returns the controller's title, or the configured fallback when that title is null or empty.
     */
    private String getTitleOrDefault(BaseAdController<?> nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String title = nativeAdController.getTitle();

        // The fallback is the configured title, or the configured description when that is empty
        // too. For example, with an empty controller title, an empty configured title and a
        // configured description of "Deals", the result is "Deals".
        if (TextUtils.isEmpty(title)) {
            title = getDisplayTitle(); // 使用默认的 displayTitle
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Same fallback chain as getTitleOrDefault, but applied to the controller's description.
     */
    private String getDescriptionOrDefault(BaseAdController<?> nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String description = nativeAdController.getDescription();

        if (TextUtils.isEmpty(description)) {
            description = getDisplayTitle(); // 使用默认的 displayTitle
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }


    /**
     * 返回配置中的标题，标题为空时返回描述
     */
    private String getDisplayTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // 如果title为空，则返回description
        String displayTitle = TextUtils.isEmpty(title) ? description : title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayTitle;
    }


    /**
     * 展示摇一摇的蒙层
     */
    private void showShakeLayer() {
        // Overlays the shake layer on top of the banner container once that container has been
        // laid out and measured.
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup container = getBannerContainer();
        // Before the first layout pass the measured size and position are still unknown, so the
        // overlay waits for a global layout callback.
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long layoutStartMillis = System.currentTimeMillis();
                        // Removing the listener first makes the overlay get added only once, even
                        // though later layout passes call back again.
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The overlay is added as a sibling, not a child, so the container's
                        // parent must be a ViewGroup when the callback fires.
                        ViewGroup realContainer = (ViewGroup) container.getParent();
                        Context context = container.getContext();
                        View inflate = LayoutInflater.from(context).inflate(R.layout.yg_sdk_layout_shake_layer, realContainer, false);
                        // Sized to the container's measured width and height and then moved to its
                        // x and y, so it covers the container exactly.
                        realContainer.addView(inflate, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                        inflate.setX(container.getX());
                        inflate.setY(container.getY());
                        long elapsed = System.currentTimeMillis() - layoutStartMillis;
                        if (elapsed > 1716171616543L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A null or empty map leaves both fallbacks unchanged. Otherwise both are overwritten, and a
     * key the map lacks sets that field to null.
     */
    public void setExtras(Map<String, String> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != extras && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * By default there is no large image view, so collectClickableViews skips it and setNativeDate
     * loads no image.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(AspectRatioAware listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shakeEnabled = visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Default setup: when the subclass has a cover view, an ImageResultCallback on it becomes the
     * listener. Otherwise the listener stays null.
     */
    public void setupBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView coverView = getCoverView();
        if (coverView != null) {
            setListener(new ImageResultCallback(coverView));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets collectClickableViews call every view getter without a null check, since a layout may
     * omit any of those views.
     */
    public void addIfNotNull(List<View> views, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != view) {
            views.add(view);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.closeVisible = visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no shake container, setNativeDate adds a shake layer only for ad type 51, through
     * showShakeLayer.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long currentTimeMillis = System.currentTimeMillis();
        this.interactive = interactive;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unchecked cast of the inflated root. The caller picks T, and a wrong choice fails with
     * ClassCastException where the result is used.
     */
    @Override
    public <T extends ViewGroup> T getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerRoot = this.bannerRoot;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) bannerRoot;
    }

    /**
     * Gathers the views that the controller registers for clicks, in a fixed order. A view
     * returned by two getters is added twice.
     */
    public List<View> collectClickableViews() {
        long currentTimeMillis = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getButtonView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getInfoView());
        addIfNotNull(clickViews, getActionView());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }


    @Override
    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getSubTitleView.
     */
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getSubTitleView();
    }

    public AspectRatioAware getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AspectRatioAware listener = this.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    /**
     * Fills the layout from the controller and then hands the views back to it, so it must run
     * after the layout is inflated and after any setExtras call.
     */
    @Override
    public void setNativeDate(BaseAdController<?> nativeAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null controller leaves every view untouched and registers nothing.
        if (nativeAdController == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616544L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The title view gets the controller's description (with fallback), and the info view
        // further down gets the controller's title (with fallback).
        final TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(getDescriptionOrDefault(nativeAdController));
        }

        final TextView subtitleText = getSubtitleView();
        if (subtitleText != null) {
            // The subtitle uses getAppName2 and is removed from layout (GONE) when that value is
            // empty.
            String desc = nativeAdController.getAppName2();
            if (TextUtils.isEmpty(desc)) {
                subtitleText.setVisibility(View.GONE);
            } else {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(desc);
            }
        }

        // A nonzero value from the controller's getLayoutId is used as a drawable resource for the
        // icon, and it takes priority over the image URL.
        if (nativeAdController.getLayoutId() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) iconView.setImageResource(nativeAdController.getLayoutId());
            ViewUtils.show(iconView);
        } else if (!TextUtils.isEmpty(nativeAdController.getImageUrl())) {
            final ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(nativeAdController.getImageUrl(), iconView, ImageLoaderHelper.getConfig());
            }
            ViewUtils.show(iconView);
        } else {
            ViewUtils.hide(getIconView());
        }

        final TextView textView = getButtonView();
        if (textView != null) {
            textView.setText(nativeAdController.getButtonText());
        }

        final TextView infoTextView = getInfoView();
        if (infoTextView != null) {

            infoTextView.setText(getTitleOrDefault(nativeAdController));

        }


        // Binding the listener after the text is set gives it the same controller that the views
        // were filled from.
        if (null != listener) {
            listener.bind(nativeAdController);
        }

        // A subclass shake container gets the layer inflated straight into it. Ad type 51 without
        // such a container falls back to the measured overlay.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (null != shakeContainer) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (this.adType == 51) {
                showShakeLayer();
            }
        }

        // The icon URL is preferred, and the first entry of getImageUrls is used only when the
        // icon URL is empty.
        final ImageView imageView = getImageView();
        if (imageView != null) {
            String url = nativeAdController.getIconUrl();
            if (TextUtils.isEmpty(url)) {
                List<String> imageUrls = nativeAdController.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    url = imageUrls.get(0);
                }
            }

            if (url != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getConfig());
            } else {
                // INVISIBLE rather than GONE, so the image keeps its space in the layout when
                // there is no URL.
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // The banner container must not be null here, because tags are set on it without a check.
        final ViewGroup bannerContainer = getBannerContainer();
        // These tags let code that only holds the container find the layout id and this renderer.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);

        // Collected before binding, so the list reflects the views as they are after being filled.
        final List<View> clickViews = collectClickableViews();

        final ViewGroup rootView = getRootView();
        // The renderer is set first, then the container and root are bound, and only then are the
        // click views registered.
        nativeAdController.setRenderer(this);
        nativeAdController.bindView(bannerContainer, rootView);
        nativeAdController.registerViews(bannerContainer, clickViews);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616544L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
