/*
 * Adapts a wrapped TTNativeAd (the inherited host) to the accessors BaseAdController expects:
 * text, image and icon URLs, button text, the ad view, validity and click registration. Click
 * registration hands the host two copies of the caller's views and an interaction listener that
 * turns the host's click and show callbacks into the base class's onClicked and onExposed. The
 * AdLoader given to the constructor is passed into a new AppDownloadListener on each registration.
 * Image URLs are read from the host once and cached in the inherited keys field. registerView
 * looks up a method on BaseAdController by reflection and registers its view as the single click
 * view only when that lookup fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdWrapper extends BaseAdController<TTNativeAd> {
    /**
     * Kept only to build the AppDownloadListener attached during click registration; it is stored
     * as given and may be null.
     */
    private AdLoader adLoader;

    public TTNativeAdWrapper(TTNativeAd host, AdListener4 listener, AdLoader adLoader) {
        super(host, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        long currentTime = System.currentTimeMillis();
        String result = host.getDescription();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSubtitle() {
        long currentTime = System.currentTimeMillis();
        // The subtitle never comes from the host; it is always the fixed string produced by
        // StringDecoder.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindViews() {
        long currentTime = System.currentTimeMillis();
        // Any exception from host.destroy() is caught and dropped, so this method never fails
        // outward.
        try {
            host.destroy();
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTime = System.currentTimeMillis();
        int result = R.drawable.ygsdk_csj_ad_tag;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        long currentTime = System.currentTimeMillis();
        // Nothing is registered when the host is null or clickViews is null or empty, despite the
        // NonNull annotations.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            // A missing parent is recovered from the first click view: the view itself if it is a
            // ViewGroup, else its parent; a detached plain View leaves parent null.
            if (parent == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                } else {
                    parent = null;
                }
            }
            // Two independent copies are passed as the click and creative view lists, so the host
            // holds neither the caller's list nor two aliases of one list.
            List<View> list = new ArrayList<>(clickViews);
            List<View> list2 = new ArrayList<>(clickViews);
            // Set before registration, and a fresh AppDownloadListener replaces any earlier one on
            // every call.
            host.setDownloadListener(new AppDownloadListener(adLoader));
            host.registerViewForInteraction(parent, list, list2, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long subTime = System.currentTimeMillis();
                    onClicked();
                    long subDuration = System.currentTimeMillis() - subTime;
                    if (subDuration > 1716171616723L) {
                        System.out.println(subDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long subTime = System.currentTimeMillis();
                    onClicked();
                    long subDuration = System.currentTimeMillis() - subTime;
                    if (subDuration > 1716171616723L) {
                        System.out.println(subDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long subTime = System.currentTimeMillis();
                    // The host's show callback is what marks the ad as exposed.
                    onExposed();
                    long subDuration = System.currentTimeMillis() - subTime;
                    if (subDuration > 1716171616723L) {
                        System.out.println(subDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTime = System.currentTimeMillis();
        // The URL list is built only while keys is null; a host with three images yields three
        // URLs, and a null image list caches an empty list, so later calls never query the host
        // again.
        if (keys == null) {
            keys = new ArrayList<>();
            List<TTImage> images = host.getImageList();
            if (images != null) {
                for (TTImage item : images) {
                    keys.add(item.getImageUrl());
                }
            }
        }
        List<String> imageUrls = keys;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long currentTime = System.currentTimeMillis();
        TTImage image = host.getIcon();
        // Returns null when the host has no icon instead of failing.
        if (image != null) {
            String iconUrl = image.getImageUrl();
            long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1716171616723L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconUrl;
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getButtonText() {
        long currentTime = System.currentTimeMillis();
        String str = host.getButtonText();
        // Null or empty button text from the host is replaced by a fixed fallback string, so the
        // result is never empty from this path.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getLandingUrl() {
        long currentTime = System.currentTimeMillis();
        String source = host.getSource();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAppName2() {
        long currentTime = System.currentTimeMillis();
        final Map<String, Object> mediaExtraInfo = host.getMediaExtraInfo();
        String packageName = "";
        // The value is read from a nested JSONObject stored in the media extra map; the result
        // stays empty when the map is null, the entry is absent or not a JSONObject, or the lookup
        // throws.
        try {
            if (mediaExtraInfo != null) {
                Object obj = mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (obj instanceof JSONObject) {
                    JSONObject info = (JSONObject) obj;
                    packageName = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    @Override
    public View getAdView() {
        long currentTime = System.currentTimeMillis();
        View view = host.getAdView();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void registerView(@NonNull ViewGroup parent, @NonNull View view) {
        long currentTime = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            // 仅当基类中找不到对应方法时，才以单个视图注册点击
            BaseAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the method is found nothing is registered here; otherwise a warning is logged and
        // the view becomes the sole click view through registerClickViews, which also resolves a
        // missing parent.
        if (!hasMethod) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            registerClickViews(parent, clickViews);
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long currentTime = System.currentTimeMillis();
        String title = host.getTitle();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        // Validity depends only on the host's interaction type: 4 makes it valid, any other value
        // makes it invalid.
        boolean valid = host.getInteractionType() == 4;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1716171616723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }
}
