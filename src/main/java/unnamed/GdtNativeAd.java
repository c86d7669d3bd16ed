/*
 * Wraps one self-rendered unified native ad as an ad controller. The getters read text, icon,
 * images and button text from the wrapped data held in host, and a style view draws the ad from
 * them. registerClickViews binds the data to the NativeAdContainer around that style view and
 * installs a listener that forwards exposures and clicks to the controller's onExposed and
 * onClicked. The style view must already sit inside such a container when registerClickViews runs;
 * otherwise nothing is bound, only a warning is logged, and no exposure or click is ever counted.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇（广点通）自渲染信息流广告的数据包装。广告由样式视图展示，点击与曝光由 SDK 在
 * {@link NativeAdContainer} 上统计，因此注册点击时向上找到样式外层的容器再绑定。
 */
public class GdtNativeAd extends BaseAdController<NativeUnifiedADData> {

    /** 本方广告位 id */
    private final String adPositionId;
    /** 广告源名称 */
    private final String sourceName;
    /** 第三方广告位 id */
    private final String placementId;

    /**
     * @param videoOption 视频广告的播放设置；空白广告没有视频可播，不使用
     */
    public GdtNativeAd(NativeUnifiedADData ad, VideoOption videoOption, String adPositionId, String sourceName,
                       String placementId, AdListener4 listener) {
        // videoOption is not kept; only the slot id, source name and third-party placement id are
        // stored.
        super(ad, listener);
        this.adPositionId = adPositionId;
        this.sourceName = sourceName;
        this.placementId = placementId;
    }

    public GdtNativeAd(NativeUnifiedADData ad, String adPositionId, String sourceName, String placementId,
                       AdListener4 listener) {
        // Delegates with a null video option, which the main constructor does not use either.
        this(ad, null, adPositionId, sourceName, placementId, listener);
    }

    @Override
    public boolean isValid() {
        // Validity comes only from the SDK's isAppAd check on the wrapped data.
        return host.isAppAd();
    }

    @Override
    public int getLayoutId() {
        // 优量汇在容器内自带广告标识，不另加角标
        return 0;
    }

    @Override
    public String getAdId() {
        // The ad's title text serves as its id, and getTitle below returns the description.
        return host.getTitle();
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
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in keys, even when it ends up empty. The image list
        // comes first, and the single image URL is used only when that list is null or empty.
        // Example: three listed URLs give those three; no list but an image URL gives a
        // one-element list; neither gives an empty list.
        if (keys == null) {
            keys = new ArrayList<>();
            List<String> images = host.getImgList();
            if (images != null) {
                keys.addAll(images);
            }
            if (keys.isEmpty() && !TextUtils.isEmpty(host.getImgUrl())) {
                keys.add(host.getImgUrl());
            }
        }
        return keys;
    }

    @Override
    public String getButtonText() {
        String text = host.getButtonText();
        // When the SDK gives a null or empty button text, the decoder's fixed default text is used
        // instead.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return text;
    }

    /**
     * Nothing is bound here; binding waits for registerClickViews, once the container is known.
     */
    @Override
    public void bindViews() {
    }

    @Override
    public View getAdView() {
        // 自渲染广告没有 SDK 提供的视图，由样式视图展示
        return null;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String getLandingUrl() {
        // 优量汇自渲染广告不提供来源
        return null;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        // The container is parent itself or one of its ancestors. Without it the SDK cannot count
        // clicks, so the slot id and placement id are logged and the method returns without
        // binding.
        NativeAdContainer container = findContainer(parent);
        if (container == null) {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            return;
        }
        // Exposure and click events go to the controller's onExposed and onClicked. Errors are
        // only logged, and status changes are ignored.
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                onExposed();
            }

            @Override
            public void onADClicked() {
                onClicked();
            }

            @Override
            public void onADError(AdError error) {
                // A null error logs the text "null" in place of a code and message.
                DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (error != null ? error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() : null));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Binds the ad to the container found above, with null layout params, and registers
        // clickViews as its clickable views.
        host.bindAdToView(container.getContext(), container, null, clickViews);
    }

    /** 样式视图外层的 NativeAdContainer（见 {@link AdViewWrapper}）。 */
    private static NativeAdContainer findContainer(ViewGroup parent) {
        // The walk starts at parent itself, so parent may be the container. It returns null when
        // no view on the way up is a NativeAdContainer.
        ViewParent view = parent;
        while (view != null && !(view instanceof NativeAdContainer)) {
            view = view.getParent();
        }
        return (NativeAdContainer) view;
    }
}
