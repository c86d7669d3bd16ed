/*
 * Adapts a Kuaishou KsNativeAd, held as host, to the generic BaseAdController accessors used
 * elsewhere. The getters map SDK fields onto generic ones: the ad description becomes the title,
 * the action description becomes the button text (with a fallback when empty), the ad source
 * becomes the landing URL and the app name becomes the ad id. registerClickViews hands the views
 * to the SDK and forwards its click and show callbacks to onClicked and onExposed. registerView
 * can funnel into registerClickViews with a one-element list. Image URLs are gathered once and
 * cached in keys, getAdView builds a muted video view, and isValid accepts only one interaction
 * type.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手信息流广告包装类
 */
public class KuaishouNativeAdWrapper extends BaseAdController<KsNativeAd> {

    public KuaishouNativeAdWrapper(KsNativeAd ad, AdListener4 adLoadListener) {
        super(ad, adLoadListener);
    }

    @Override
    public String getTitle() {
        long t1 = System.currentTimeMillis();
        try {
            // The title is taken from the ad's description text, not from a separate title field.
            return host.getAdDescription();
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getSubtitle() {
        long t1 = System.currentTimeMillis();
        try {
            // The subtitle never reads the ad; every call returns the same decoded constant.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void bindViews() {
        long t1 = System.currentTimeMillis();
        try {
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        try {
            // The value comes from R.drawable, the Kuaishou ad-tag image, so whatever consumes
            // this id receives that drawable resource.
            return R.drawable.ygsdk_kuaishou_ad_tag;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public KsNativeAd getKsNativeAd() {
        long t1 = System.currentTimeMillis();
        try {
            // Returns the wrapped SDK object itself, the same instance that every other accessor
            // reads.
            return host;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long t1 = System.currentTimeMillis();
        try {
            // Nothing is registered when host is null or the list is empty, and then neither
            // onClicked nor onExposed can fire through this path.
            if (host != null && clickViews != null && clickViews.size() > 0) {

                ViewGroup containerT = container;
                // Although container is annotated @NonNull, null is still handled. The first click
                // view is used if it is a ViewGroup, otherwise its parent is cast to ViewGroup.
                // For example, a Button inside a LinearLayout yields the LinearLayout.
                if (containerT == null) {
                    View view = clickViews.get(0);
                    if (view instanceof ViewGroup) {
                        containerT = (ViewGroup) view;
                    } else {
                        containerT = (ViewGroup) view.getParent();
                    }
                }
                // Only two SDK callbacks reach the controller: a click calls onClicked and a show
                // calls onExposed. The download-tip callbacks do nothing.
                host.registerViewForInteraction(containerT, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        long t1 = System.currentTimeMillis();
                        try {
                            onClicked();
                        } finally {
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716171617171L) {
                                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        long t1 = System.currentTimeMillis();
                        try {
                            // Always returns false, and the listener passed in is never invoked
                            // here.
                            return false;
                        } finally {
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716171617171L) {
                                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        long t1 = System.currentTimeMillis();
                        try {
                            // Exposure is reported when the SDK itself signals the ad was shown,
                            // not when the views were bound.
                            onExposed();
                        } finally {
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716171617171L) {
                                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        long t1 = System.currentTimeMillis();
                        try {
                        } finally {
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716171617171L) {
                                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long t1 = System.currentTimeMillis();
                        try {
                        } finally {
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716171617171L) {
                                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                });
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<String> getImageUrls() {
        long t1 = System.currentTimeMillis();
        try {
            // The list is built on the first call from host.getImageList() and then reused. A null
            // image list leaves an empty list that is cached too, so later calls do not retry.
            // Callers get the cached instance itself, so any changes they make persist.
            if (keys == null) {
                keys = new ArrayList<>();

                List<KsImage> images = host.getImageList();
                if (images != null) {
                    for (KsImage image : images) {
                        keys.add(image.getImageUrl());
                    }
                }
            }

            return keys;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getIconUrl() {
        long t1 = System.currentTimeMillis();
        try {
            // The icon is the advertised app's icon URL.
            return host.getAppIconUrl();
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getButtonText() {
        long t1 = System.currentTimeMillis();
        try {

            String text = host.getActionDescription();
            // TextUtils.isEmpty treats both null and "" as missing, so either one is replaced by a
            // fixed decoded label.
            if (TextUtils.isEmpty(text)) {
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return text;
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getLandingUrl() {
        long t1 = System.currentTimeMillis();
        try {
            // The landing URL is the ad's source string as reported by the SDK.
            return host.getAdSource();
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getAdView() {
        long t1 = System.currentTimeMillis();
        try {
            // A fresh config with sound disabled is made on every call. The view is created with
            // the application context from SdkBootstrap rather than an Activity, and each call
            // asks the SDK for a new view.
            KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
            ksAdVideoPlayConfig.setVideoSoundEnable(false);
            return host.getVideoView(SdkBootstrap.getApplication(), ksAdVideoPlayConfig);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        long t1 = System.currentTimeMillis();
        try {
            // Falls back to registering the single view only when the reflective lookup fails
            boolean methodFound = false;
            try {
                // The lookup only checks that BaseAdController declares a method under the decoded
                // name taking (ViewGroup, List). The method is never invoked. If it exists,
                // registerView does nothing further.
                BaseAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
                methodFound = true;
            } catch (NoSuchMethodException e) {
                // A missing method prints the stack trace, leaves methodFound false and lets
                // execution continue to the single-view path.
                e.printStackTrace();
            }


            if (!methodFound) {
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(clickView);

                // The one-element list routes registration through registerClickViews, so its null
                // checks and container fallback apply here too.
                registerClickViews(container, clickableViews);
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdId() {
        long t1 = System.currentTimeMillis();
        try {
            // The ad id is the app name, so two ads for the same app report the same id.
            return host.getAppName();
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isValid() {
        long t1 = System.currentTimeMillis();
        try {
            // Only an interaction type equal to 1 counts as valid, and every other value makes the
            // ad invalid.
            return host.getInteractionType() == 1;

        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171617171L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
