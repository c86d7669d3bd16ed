/*
 * Loads one native ad through the TTAdNative API for the bidding machinery inherited from
 * CsjBiddingAdSource. doLoad builds an AdSlot and requests a native ad. On failure or an empty
 * result, the callback marks the load failed and reports a message. On success it keeps the first
 * TTNativeAd, passes its media extra info to handleCallbackParams, stores a TTNativeAdWrapper as
 * currentAd and notifies the listener. The stored nativeAd is state shared with fetchResponse and
 * destroy: fetchResponse reads JSON out of it by reflection and destroy releases it. getBidToken
 * builds the same kind of slot to ask the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @deprecated 穿山甲原生广告Loader
 */
@Deprecated
public class ToutiaoNativeAdLoader extends CsjBiddingAdSource {

    /**
     * Set only by the success callback in doLoad; it stays null before that and after a failed or
     * empty load, which destroy checks for.
     */
    private TTNativeAd nativeAd;

    public ToutiaoNativeAdLoader(Context context, AdBaseController adCtr, PositionConfigBean.PositionConfigItem configItem, AdListener4 listener, AdSlotState slotState, String tagName) {
        super(context, adCtr, configItem, listener, slotState, tagName);
    }

    /**
     * The static helpers take the loader as an explicit argument and either read or write one of
     * its fields or call one of its failure methods. The anonymous NativeAdListener in doLoad goes
     * through them with ToutiaoNativeAdLoader.this. setNativeAd and setAdWrapper return the value
     * they store.
     */
    public static TTNativeAd setNativeAd(ToutiaoNativeAdLoader loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * reportEmpty and reportError both forward the message to onLoadFailed, while handleError and
     * handleEmpty both call markLoadFailed. Each failure path in doLoad calls one of each, marking
     * first and reporting second.
     */
    public static void reportEmpty(ToutiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdListener and getCallbackListener all return the same adListener field. So
     * the null check in onNativeAdLoad and the call after it see one object unless the field
     * changes in between.
     */
    public static AdListener4 getListener(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void handleError(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(ToutiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void handleEmpty(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BaseAdController setAdWrapper(ToutiaoNativeAdLoader loader, BaseAdController wrapper) {
        long startTime = System.currentTimeMillis();
        loader.currentAd = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static AdListener4 getAdListener(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdUnitId(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdListener4 getCallbackListener(ToutiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 请求广告
     */
    @Override
    public void doLoad() {
        // The SDK invokes the listener's callbacks at a time it chooses, so doLoad returns right
        // after issuing the request and the result arrives in onError or onNativeAdLoad.
        long startTime = System.currentTimeMillis();
        // ----------> 构建请求参数并加载广告
        createAdNative2().loadNativeAd(
                buildAdSlot10(),
                new TTAdNative.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // The error code and message are joined into one string for onLoadFailed,
                        // after markLoadFailed has updated the loader's state.
                        long callbackStart = System.currentTimeMillis();
                        // ----------> 加载失败
                        handleError(ToutiaoNativeAdLoader.this);
                        // ----------> 请求填充失败
                        reportError(ToutiaoNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1716171616782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> list) {
                        long callbackStart = System.currentTimeMillis();
                        // A null or empty list counts as a failure: the loader is marked failed,
                        // onLoadFailed gets a decoded message, and the method returns before
                        // nativeAd or currentAd is set.
                        if (list == null || list.isEmpty()) {
                            // ----------> 广告数据为空
                            handleEmpty(ToutiaoNativeAdLoader.this);
                            // ----------> 请求成功，但是广告为空
                            reportEmpty(ToutiaoNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1716171616782L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // ----------> 广告加载成功
                        TTNativeAd ad = list.get(0);
                        // Only the first ad is kept, matching setAdCount(1) in buildAdSlot10; any
                        // further entries are ignored.
                        setNativeAd(ToutiaoNativeAdLoader.this, ad);
                        // ----------> 处理MediaExtraInfo中的参数
                        handleCallbackParams(getNativeAd(ToutiaoNativeAdLoader.this).getMediaExtraInfo());
                        // ----------> 包装NativeAd
                        setAdWrapper(ToutiaoNativeAdLoader.this, new TTNativeAdWrapper(getNativeAd(ToutiaoNativeAdLoader.this), getCallbackListener(ToutiaoNativeAdLoader.this), ToutiaoNativeAdLoader.this));
                        // ----------> 打印日志
                        DebugLog.info(getAdUnitId(ToutiaoNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // ----------> 回调给上层用户
                        if (getListener(ToutiaoNativeAdLoader.this) != null) {
                            // By the time onAdLoaded runs, nativeAd and currentAd are set and the
                            // callback params have been handled. A null listener simply skips the
                            // notification.
                            getAdListener(ToutiaoNativeAdLoader.this).onAdLoaded();
                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1716171616782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定Activity
     *
     * @param activity Activity
     */
    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing here only attaches the activity through the parent class; nothing is rendered in
        // this method.
        super.attachActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告加载请求参数
     *
     * @return 请求参数
     */
    private AdSlot buildAdSlot10() {
        // The request is fixed: deep links supported, image size 600 by 257, native ad type 2 and
        // a count of one. codeId and adMarkup come from inherited state.
        long startTime = System.currentTimeMillis();
        // ----------> 构建广告请求参数
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)  //广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1); // 请求广告数量
        // setBid
        if (!TextUtils.isEmpty(adMarkup)) {
            // withBid is applied only when adMarkup is non-empty, so a null or empty markup leaves
            // the builder without one.
            builder.withBid(adMarkup);
        }
        // 配置相关参数
        configureSlotBuilder(builder);
        // configureSlotBuilder runs before build, so whatever it sets on the builder becomes part
        // of the returned slot.
        AdSlot slot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public JSONObject extractMediaExtra() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks a chain by reflection: a named field of nativeAd, then a named field of that
        // value, then a no-argument method on the result, whose return value is cast to
        // JSONObject. A missing field or method, or a result of another type, surfaces as a
        // Throwable to the caller.
        ReflectUtils result = ReflectUtils.reflect(nativeAd);
        ReflectUtils outerField = result.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object data = outerField.get();
        ReflectUtils obj = ReflectUtils.reflect(data);
        ReflectUtils innerField = obj.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerData = innerField.get();
        ReflectUtils nativeAdInnerObject = ReflectUtils.reflect(innerData);
        ReflectUtils methodResult = nativeAdInnerObject.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object resultData = methodResult.get();
        JSONObject mediaExtra = (JSONObject) resultData;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    /**
     * 通过反射读取广告内部的JSON数据
     *
     * @return JSON数据
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to extractMediaExtra, so it relies on a successful load having set nativeAd
        // and lets the same Throwable through.
        JSONObject object = extractMediaExtra();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 释放广告素材
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check covers destroy being called before any successful load; super.destroy
        // runs in either case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价Token
     *
     * @return 竞价Token
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built with the same settings doLoad uses, including adMarkup if already
        // set. The token is requested for that slot with the remaining arguments false and 2 as
        // written.
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot10(), false, 2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
