/*
 * Adapts a Baidu NativeResponse, held in the inherited host field, to the BaseAdController getters
 * and click-registration hooks. Most getters read one value from host. getImageUrls builds its
 * list once and caches it in keys. isValid also picks the button label in getButtonText.
 * registerView can forward to registerClickViews, which hands the views to the SDK. The SDK then
 * calls back into the base class through onExposed and onClicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度自渲染广告
 */
public class BaiduNativeAd2 extends BaseAdController<NativeResponse> {

    /**
     * The response becomes the inherited host that every getter reads, and adListener goes to the
     * base class unchanged.
     */
    public BaiduNativeAd2(NativeResponse response, AdListener4 adListener) {
        super(response, adListener);
    }

    /**
     * Gives the anonymous SDK listener in registerClickViews a static way to reach host; it
     * returns Object, so callers cast it back to NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeAd2 ad) {
        long l = System.currentTimeMillis();
        Object host = ad.host;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        // The title is the response's description text; getAdId is the method that reads the
        // response's own title.
        String desc = host.getDesc();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getSubtitle() {
        long l = System.currentTimeMillis();
        // The subtitle comes from StringDecoder, not from the response, so it is the same for
        // every ad.
        String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public void bindViews() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Returns the Baidu ad logo mipmap id from the adsource resources, not a layout resource.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup clickView, @NonNull final List<View> adView) {
        long l = System.currentTimeMillis();
        // Registration happens only when host is set and the list has at least one view; otherwise
        // the SDK gets nothing and no exposure or click callbacks arrive.
        if (host != null && adView != null && adView.size() > 0) {
            // When no container is given, it is derived from the first view: that view if it is a
            // ViewGroup, else its parent cast to ViewGroup, else null. For example, a lone
            // TextView inside a LinearLayout yields the LinearLayout.
            if (clickView == null) {
                View view = adView.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else {
                    if (view.getParent() != null) {
                        clickView = (ViewGroup) view.getParent();
                    } else {
                        clickView = null;
                    }
                }
            }
            // clickView may have been reassigned above, so an effectively final copy is needed for
            // the anonymous listener. That copy is the container the impression is recorded
            // against, and the same list is passed as both view lists.
            final ViewGroup finalClickView = clickView;

            ((NativeResponse) host).registerViewForInteraction(clickView, adView, adView,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long l = System.currentTimeMillis();
                            // On exposure it logs, records the impression on the chosen container
                            // through the static accessor, and then calls the base onExposed.
                            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ((NativeResponse) BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this)).recordImpression(finalClickView);
                            onExposed();
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716171616938L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADExposureFailed(int errorCode) {
                            long l = System.currentTimeMillis();
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716171616938L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            long l = System.currentTimeMillis();
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716171616938L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long l = System.currentTimeMillis();
                            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only this click callback reaches the base onClicked; onAdUnionClick
                            // below does not forward anything.
                            onClicked();
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716171616938L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long l = System.currentTimeMillis();
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716171616938L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    });
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616938L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long l = System.currentTimeMillis();
        // Returns the Baidu logo URL; the ad's creative images come from getImageUrls instead.
        String baiduLogoUrl = host.getBaiduLogoUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        // keys is built on the first call and reused afterwards, including when it stayed empty,
        // so later changes in the response are not seen.
        if (keys == null) {
            keys = new ArrayList<>();
            // A single image URL wins over the multi-picture list. For example, an empty image URL
            // with three multi-pic URLs gives a three-item list, and if both are missing the
            // result is an empty list.
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keys.add(host.getImageUrl());
            } else {
                if (((NativeResponse) host).getMultiPicUrls() != null && ((NativeResponse) host).getMultiPicUrls().size() > 0) {
                    keys.addAll(((NativeResponse) host).getMultiPicUrls());
                }
            }
        }
        List<String> list = keys;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        String iconUrl = host.getIconUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getButtonText() {
        long l = System.currentTimeMillis();
        // isValid true selects the download label, and any other action type selects the detail
        // label.
        String string = SdkBootstrap.getApplication()
                .getResources()
                .getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getLandingUrl() {
        long l = System.currentTimeMillis();
        // The landing URL returned is the response's brand name.
        String brandName = host.getBrandName();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No prebuilt view is supplied, so callers have to assemble the ad from the getters.
        return null;
    }

    @Override
    public void registerView(@NonNull ViewGroup clickViewOrdRootView, @NonNull View actionView) {
        long l = System.currentTimeMillis();
        boolean b = true;

        // Only fall back to registering the single view when the base class lacks the list variant
        Class<BaseAdController> c = BaseAdController.class;
        try {
            // Looks up a method on BaseAdController that takes a ViewGroup and a List, by a
            // decoded name; only a NoSuchMethodException clears b.
            c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            b = false;
        }
        if (!b) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // actionView is wrapped in a one-element list, so the SDK gets that single view both
            // as the click view and as the fallback container source.
            List<View> adViews = new ArrayList<>();
            adViews.add(actionView);
            registerClickViews(clickViewOrdRootView, adViews);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long l = System.currentTimeMillis();
        // The ad id is the response's title, so two ads with the same title share an id.
        String title = host.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        int i = 0;
        // Only an action type of 2 makes the ad valid, and getButtonText uses that to choose the
        // download label.
        if (host.getAdActionType() == 2) {
            i = 1;
        }
        boolean z = i == 1;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616938L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
