/*
 * Maps an integer ad style code to a newly built view object, using two separate numberings: one
 * family of codes yields a TextHolder and the other an AdRenderer. Both factory methods can first
 * test the ad controller for content. When it has neither image URLs nor a ready-made ad view,
 * they ignore the style and return a fixed fallback view. Otherwise a switch on the style code
 * picks the view class, and a default branch means any unlisted code still gets a view. The two
 * short entry points at the end delegate with the content check on, and the class keeps no fields,
 * so calls share no state and may come in any order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 广告视图工厂类
 */
public class AdViewFactory {

    /**
     * Treats an ad as empty only when both sources of content are missing: the image list is null
     * or has no elements, and getAdView() returns null. Example: a null image list with a null ad
     * view gives true, while an empty list with a non-null ad view gives false, and so does a
     * single URL with a null ad view. The request must be non-null, which both callers check
     * before calling.
     */
    private static boolean isAdDataEmpty(@NonNull BaseAdController<?> request) {
        long startTime = System.currentTimeMillis();
        // Because the two halves are joined with &&, a non-null ad view alone is enough for the ad
        // to count as having content, even with no images at all.
        boolean empty =
                (request.getImageUrls() == null || request.getImageUrls().isEmpty()) && request.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * 创建广告视图
     *
     * @param adStyle      广告样式
     * @param context      上下文
     * @param parent       父视图
     * @param request      广告请求
     * @param checkAdData  是否检查广告数据
     * @return 广告视图持有者
     */
    public static TextHolder createAdViewWithCheck(int adStyle, Context context, ViewGroup parent,
                                                   BaseAdController<?> request, boolean checkAdData) {
        // Builds a new holder on every call and caches nothing, so two calls with the same
        // arguments return two distinct views. Context and parent go straight to the chosen view's
        // constructor. The declared TextHolder return type means every class constructed below
        // must be assignable to it.
        long startTime = System.currentTimeMillis();
        // 检查广告数据
        if (checkAdData && request != null) {
            if (isAdDataEmpty(request)) {
                // An empty ad always gets a CardAdView, whatever adStyle says, so the style switch
                // is skipped for it.
                CardAdView view = new CardAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }

        // These style codes form their own numbering, separate from the native factory below, so
        // the same number can mean a different view there. For example, 6 maps to
        // InteractionStyle2Views here, but it is unlisted in the native switch and gets that
        // switch's default.
        switch (adStyle) {
            // Style 16 gives the same view class as the empty-data fallback above, so for this
            // code the content check never changes the kind of view returned.
            case 16: {
                CardAdView view = new CardAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 6: {
                InteractionStyle2Views view = new InteractionStyle2Views(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 17: {
                InteractionAdView7 view = new InteractionAdView7(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                AdInteractionView view = new AdInteractionView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 9: {
                InteractionAdView4 view = new InteractionAdView4(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                InteractionAdView6 view = new InteractionAdView6(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                InteractionAdView3 view = new InteractionAdView3(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                InteractionStyle7AdView view = new InteractionStyle7AdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                InteractionStyleView view = new InteractionStyleView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 25: {
                InteractionAdView view = new InteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                CountdownSceneView view = new CountdownSceneView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                InteractionAdView2 view = new InteractionAdView2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 50: {
                NewsInteractionAdView view = new NewsInteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Any code not listed, including zero, negatives and unused numbers such as 10, gets a
            // DefaultAdView rather than an error. A mistyped style code therefore shows the
            // default layout without any signal.
            default: {
                DefaultAdView view = new DefaultAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

    /**
     * 创建原生广告视图
     *
     * @param adStyle      广告样式
     * @param context      上下文
     * @param parent       父视图
     * @param request      广告请求
     * @param checkAdData  是否检查广告数据
     * @return 广告视图渲染器
     */
    public static AdRenderer createNativeAdViewWithCheck(int adStyle, Context context, ViewGroup parent,
                                                         BaseAdController<?> request, boolean checkAdData) {
        // Follows the same pattern as the holder factory: an optional emptiness check, then a
        // switch on adStyle. Each branch builds a new view that must be assignable to AdRenderer,
        // passing context and parent to its constructor.
        long startTime = System.currentTimeMillis();
        // 检查广告数据
        if (checkAdData && request != null) {
            // isAdDataEmpty dereferences the request, and the null test just above guarantees it
            // is non-null here.
            if (isAdDataEmpty(request)) {
                // In this family, empty ads fall back to NoBannerNativeAdView, the same class that
                // style 15 produces.
                NoBannerNativeAdView view = new NoBannerNativeAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }

        // Unlike the holder switch, this one can still read the controller. Style 4 checks the
        // image list again, so the chosen view can depend on the request even when checkAdData is
        // false.
        switch (adStyle) {
            // FallbackAdView comes only from an explicit style 1. The empty-data check returns
            // NoBannerNativeAdView instead, so an empty ad with style 1 and the check on does not
            // get this class.
            case 1: {
                FallbackAdView view = new FallbackAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                BannerAdViewHolder view = new BannerAdViewHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 15: {
                NoBannerNativeAdView view = new NoBannerNativeAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                NativeAdStyle8View view = new NativeAdStyle8View(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Style 3 always gives NewsAdView. Style 4 gives the same class unless the request
            // carries more than one image.
            case 3: {
                NewsAdView view = new NewsAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 4: {
                // 检查图片数量判断样式
                if (request != null && request.getImageUrls() != null && request.getImageUrls().size() > 1) {
                    // More than one image URL selects the multi-image layout. With two URLs this
                    // returns NewsAdStyle4View, while one URL, an empty list, a null list or a
                    // null request all fall through to NewsAdView below. The null checks are
                    // needed because this branch can be reached with checkAdData false or with no
                    // controller at all.
                    NewsAdStyle4View view = new NewsAdStyle4View(context, parent);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616572L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                // Reached for style 4 with at most one image, which gives the same layout as style
                // 3.
                NewsAdView view = new NewsAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 10: {
                NativeAdView5 view = new NativeAdView5(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                NativeAdView6 view = new NativeAdView6(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Styles 21 and 22 both build NativeAdView7 and differ only in the constructor's third
            // argument: 21 passes 3 and 22 passes 2.
            case 21: {
                NativeAdView7 view = new NativeAdView7(context, parent, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 22: {
                NativeAdView7 view = new NativeAdView7(context, parent, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 23: {
                // Styles 23 and 24 share MarqueeBannerAdView, with the argument order reversed
                // from the NativeAdView7 pair: 23 passes 2 and 24 passes 3. Editing one pair by
                // analogy with the other would swap the values.
                MarqueeBannerAdView view = new MarqueeBannerAdView(context, parent, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                MarqueeBannerAdView view = new MarqueeBannerAdView(context, parent, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                TextLinkAdView view = new TextLinkAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                NativeAdView view = new NativeAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                NativeAdView2 view = new NativeAdView2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                BannerTemplateView view = new BannerTemplateView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                NativeAdView3 view = new NativeAdView3(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 57: {
                // This is the only view class imported from another package. The other classes are
                // used unqualified without imports, so they resolve within this package.
                NativeAdStyle29 view = new NativeAdStyle29(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                NativeAdStyle16Holder view = new NativeAdStyle16Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                NativeAdStyle17 view = new NativeAdStyle17(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                NewsSingleImageAd view = new NewsSingleImageAd(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                NativeNewsAdView view = new NativeNewsAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                NewsNativeAdView view = new NewsNativeAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                NewsNativeBanner view = new NewsNativeBanner(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 34: {
                NewsTemplateView view = new NewsTemplateView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                NewsBannerView view = new NewsBannerView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                LiveAdView view = new LiveAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                NativeStyle26Views view = new NativeStyle26Views(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                AppDownloadAdView view = new AppDownloadAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                NewsSingleImageAdView view = new NewsSingleImageAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                NewsSceneView view = new NewsSceneView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Unlisted native codes fall back to NativeAdStyle2Holder. These include 2, 5 through
            // 9, 12, and 16 through 20, so a code meant for the holder factory, such as 6,
            // silently lands here and not in an error.
            default: {
                NativeAdStyle2Holder view = new NativeAdStyle2Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616572L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

    /**
     * 创建原生广告视图（带检查）
     */
    public static AdRenderer createNativeAdView(int adStyle, Context context, ViewGroup parent,
                                                BaseAdController<?> request) {
        // Always turns the content check on. An ad with no images and no ad view therefore gets
        // NoBannerNativeAdView, no matter which style is asked for, while a null request skips the
        // check and goes by style alone. Callers that need the style honored for empty ads must
        // call createNativeAdViewWithCheck with false.
        long startTime = System.currentTimeMillis();
        // The renderer is returned as built, with no further setup, so any binding of ad data to
        // it is left to the caller.
        AdRenderer renderer = createNativeAdViewWithCheck(adStyle, context, parent, request, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    /**
     * 创建广告视图（带检查）
     */
    public static TextHolder createAdView(int adStyle, Context context, ViewGroup parent,
                                          BaseAdController<?> request) {
        // Same delegation for the holder family. Because the check is on, empty ads come back as
        // CardAdView and non-empty ones go through the style switch. Passing a null request gives
        // the same result as calling createAdViewWithCheck with checkAdData false.
        long startTime = System.currentTimeMillis();
        // The holder is returned exactly as the factory built it. Nothing here attaches it to the
        // parent or fills it with the request's data.
        TextHolder holder = createAdViewWithCheck(adStyle, context, parent, request, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }
}
