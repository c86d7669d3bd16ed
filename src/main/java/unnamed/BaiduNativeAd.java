/*
 * Adapts a Baidu NativeResponse to the BaseAdController contract, so generic ad code can read its
 * texts, image URLs and button label and attach click and exposure tracking. registerClickViews
 * hands views to the SDK and turns its click and exposure callbacks into the base class's
 * onClicked and onExposed, and registerView can route a single view into that same path. getAdView
 * builds a video view only when the response carries video and a context has been set. The image
 * URL list and the video view are each built on first request and reused by later calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdController<NativeResponse> {

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener4 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    /**
     * Needed only by getAdView to construct the video view; while it is null, no video view can be
     * created.
     */
    private Context context;
    /**
     * Created lazily by getAdView and then reused, so repeated calls return the same rendered view
     * rather than rebinding the response.
     */
    public XNativeView nativeView;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered when the click list is empty, so an empty list yields no click or
        // exposure callbacks at all.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            final ViewGroup viewGroup;
            final View ad_logo;
            // The chosen group is both the interaction root given to the SDK and the view passed
            // to recordImpression. If the first click view is not a group and has no parent, both
            // are null.
            if (container == null) {
                // Without a container, fall back to the first click view or its parent
                View child = clickViews.get(0);
                if (child instanceof ViewGroup) {
                    viewGroup = (ViewGroup) child;
                    ad_logo = viewGroup;
                } else {
                    if (child.getParent() != null) {
                        viewGroup = (ViewGroup) child.getParent();
                        ad_logo = viewGroup;
                    } else {
                        viewGroup = null;
                        ad_logo = null;
                    }
                }
            } else {
                viewGroup = container;
                ad_logo = container;
            }
            host.registerViewForInteraction(viewGroup, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each SDK click is forwarded once to the base class; union clicks only log
                    // and are not counted as clicks.
                    onClicked();
                }

                @Override
                public void onAdUnionClick() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                @Override
                public void onADExposed() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the same view chosen above before the
                    // base class is told of the exposure.
                    host.recordImpression(ad_logo);
                    onExposed();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public String getAdId() {
        return host.getTitle();
    }

    @Override
    public boolean isValid() {
        return host.getAdActionType() == 2;
    }

    @Override
    public String getImageUrl() {
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        return host.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in keys. A single main image takes precedence over the
        // multi-picture list, and when neither exists the cached list stays empty rather than
        // null.
        if (keys == null) {
            keys = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keys.add(host.getImageUrl());
            } else {
                if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                    keys.addAll(host.getMultiPicUrls());
                }
            }
        }
        return keys;
    }

    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public String getTitle() {
        return host.getDesc();
    }

    @Override
    public String getSubtitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getButtonText() {
        // The label depends on isValid: an action type of 2 selects the download string, and any
        // other value selects the detail string.
        int hint = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkBootstrap.getApplication().getResources().getString(hint);
    }

    @Override
    public String getLandingUrl() {
        return host.getBrandName();
    }

    @Override
    public void bindViews() {

    }

    @Override
    public View getAdView() {
        // Video is shown only when both a URL and a positive duration exist; for example, a
        // response with a URL but a duration of 0 returns null here.
        if (TextUtils.isEmpty(host.getVideoUrl()) || host.getDuration() <= 0) {
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Progress is drawn as a 1 dp gray bar on black. The response is bound and rendered only
        // on first creation.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        // A reflective lookup on BaseAdController decides whether the list-based registration is
        // present. It stays true unless the lookup throws NoSuchMethodException.
        boolean hasMethod = true;
        try {
            BaseAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasMethod = false;
            e.printStackTrace();
        }
        // Fall back to registering the single view when the list-based method is missing
        if (!hasMethod) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerClickViews(container, clickViews);
        }
    }
}
