/*
 * Adapts a Baidu NativeResponse, held by the base controller as host, to the controller's ad
 * interface. Getters return fields of the response as text, image URLs and a button label.
 * getAdView builds one XNativeView from the stored context and reuses it on later calls.
 * registerClickViews, and registerView when it takes that path, register views with the response
 * so that its click and exposure callbacks reach the base controller's onClicked and onExposed.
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

public class BaiduNativeAd3 extends BaseAdController<NativeResponse> {

    private Context context;
    /**
     * Created lazily by getAdView and kept, so a later setContext does not rebuild it.
     */
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse ad, AdListener4 adListener) {
        super(ad, adListener);
        setContext(context);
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
    public void bindViews() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup clickView, @NonNull List<View> creativeViews) {
        // With a null host or an empty list nothing is registered, so no click or exposure
        // callback is ever wired.
        if (host != null && creativeViews != null && creativeViews.size() > 0) {
            // Fall back to the first creative view (or its parent) as the container
            if (clickView == null) {
                View view = creativeViews.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    // A parent that is not a ViewGroup would fail this cast.
                    clickView = (ViewGroup) view.getParent();
                } else {
                    clickView = null;
                }
            }
            // clickView is reassigned above, so the anonymous listener can only capture it through
            // this final copy.
            final View finalView = clickView;
            // The same list is passed as both view arguments, so every creative view is also a
            // click view.
            host.registerViewForInteraction(clickView, creativeViews, creativeViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onClicked();
                }

                @Override
                public void onADExposed() {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the container before the base controller
                    // is notified.
                    host.recordImpression(finalView);
                    onExposed();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public String getImageUrl() {
        return host.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached. A non-empty single image URL wins over the multi-picture list. If
        // both are empty, an empty list is cached and never refilled.
        if (keys == null) {
            keys = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keys.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                keys.addAll(host.getMultiPicUrls());
            }
        }
        return keys;
    }

    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public String getButtonText() {
        // The download label is used when isValid holds, meaning action type 2; for example type 1
        // gives the detail label.
        return SdkBootstrap.getApplication().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getLandingUrl() {
        return host.getBrandName();
    }

    @Override
    public View getAdView() {
        // getAdView needs setContext, or the constructor, to have supplied a context; otherwise it
        // returns null.
        if (context == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The response is attached before render so the view has content to draw.
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void registerView(@NonNull ViewGroup clickView, @NonNull View creativeView) {
        // Only register here when the base class does not declare the (ViewGroup, List) variant itself
        boolean isMethodDeclared = false;
        try {
            BaseAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isMethodDeclared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The flag stays false only when the lookup throws NoSuchMethodException. The single
        // creative view is then wrapped in a one-element list.
        if (!isMethodDeclared) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(creativeView);
            registerClickViews(clickView, clickViews);
        }
    }

    @Override
    public boolean isValid() {
        return host.getAdActionType() == 2;
    }

    @Override
    public String getAdId() {
        return host.getTitle();
    }


}
