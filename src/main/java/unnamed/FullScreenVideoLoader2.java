/*
 * Loads a full-screen video ad through the TTAdNative SDK for one configured position, and shows
 * it later on an Activity. The load is optionally tied to a won bid. doLoad builds an AdSlot with
 * buildAdSlot9, and on success the SDK callback stores the ad, forwards its media extra info and
 * attaches a download listener. It also creates the interaction listener that relays show, click,
 * close, completion and skip events to the AdListener4 callback. showAd attaches both listeners
 * again and shows the stored ad, so it does nothing until a load has succeeded. The static
 * accessors let the anonymous SDK listeners read and write this instance's fields, and several
 * differently named ones return the same field; getBidToken asks the SDK for a bidding token from
 * the same slot, and fetchResponse reads an extra-info JSON out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 类作用：加载全屏视频广告的加载器，继承自CsjBiddingAdSource。
 * 加载器实现功能：
 * 支持全屏视频广告的加载和展示。
 * 广告事件处理，如关闭、点击、跳过、播放完成等。
 * 通过回调接口AdListener4通知广告加载状态和事件。
 */
public class FullScreenVideoLoader2 extends CsjBiddingAdSource{

    /**
     * Set only through setFullScreenVideoAd inside the load-success callback. It stays null before
     * any load and after a failed one, which is the case showAd checks for.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created once per successful load and kept here so showAd can attach the very same listener
     * instance again just before display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Holds no state of its own: every argument goes to CsjBiddingAdSource, which owns the
     * inherited fields the accessors below read (appContext, adCallback, positionId, codeId,
     * logTag, slotState) as well as adMarkup.
     */
    public FullScreenVideoLoader2(Context application, AdBaseController adBaseController,
                                  PositionConfigBean.PositionConfigItem adPositionInfo,
                                  AdListener4 callback, AdSlotState bidInfo, String logTag) {
        super(application, adBaseController, adPositionInfo, callback, bidInfo, logTag);
    }
    /**
     * 构建全屏视频广告的AdSlot，有竞价ID时附带竞价ID。
     */
    private AdSlot buildAdSlot9() {long s = System.currentTimeMillis();
        // Both doLoad and getBidToken get their slot from here, so the token request and the later
        // load describe the same placement: vertical orientation, deep links allowed, and a 500 by
        // 500 express size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)// 全屏视频广告位的ID
                .setExpressViewAcceptedSize(500.0F, 500.0F)// 设置期望的全屏视频广告的宽度和高度
                .setSupportDeepLink(true)// 是否支持深度链接
                .setOrientation(TTAdConstant.VERTICAL);// 设置全屏视频的方向，VERTICAL表示竖屏

        // TextUtils.isEmpty treats null and "" alike. In either case no bid markup is attached and
        // the slot loads by code ID alone; otherwise the slot carries the markup so the load is
        // tied to that bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // 配置广告加载的附加信息
        configureSlotBuilder(builder);
        // The slot is built only after the inherited configureSlotBuilder has run, because build
        // takes the builder's state at that moment and later changes to the builder would not
        // reach this slot.
        AdSlot slot = builder.build();
    // Each method body is wrapped in the same timing pair. The start time is taken on entry, and
    // the elapsed milliseconds are printed only when they exceed the fixed threshold. The returned
    // value is never affected by this.
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return slot;
    }

    /**
     * Static bridges like this one let the anonymous SDK listeners reach inherited members through
     * an explicit instance. This one calls the no-argument overload of onLoadFailed.
     */
    public static void finishLoad(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        targetObj.onLoadFailed();
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    }

    /**
     * getCallback, getCallbackRef, getAdListener and getCallbackB through getCallbackK all return
     * the same adCallback field. A null check made through one and a call made through another
     * therefore see the same object.
     */
    public static AdListener4 getCallback(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        AdListener4 result = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * getAdUnitId, getSlotId and getAdUnitIdB all return positionId. Likewise getCodeId,
     * getCodeIdB and getCodeIdC all return codeId.
     */
    public static String getAdUnitId(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        String adUnitId2 = targetObj.positionId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return adUnitId2;
    }

    public static AdListener4 getCallbackRef(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        AdListener4 a = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return a;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = targetObj.interactionListener;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return interactionListener;
    }

    /**
     * getApplication and getAppContext return the same appContext, which is used as the key for
     * SingletonHelper.getInstance in the show and complete events.
     */
    public static Application getApplication(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        Application s1 = targetObj.appContext;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return s1;
    }

    public static Application getAppContext(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
        Application appContext = targetObj.appContext;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return appContext;
    }

    /**
     * Every getLogTag variant returns the same logTag, which each DebugLog call in doLoad uses as
     * its tag.
     */
    public static String getLogTag(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag;
    }

    public static AdListener4 getAdListener(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 f = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return f;
    }

    public static String getSlotId(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String adUnitId3 = targetObj.positionId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return adUnitId3;
    }

    public static String getCodeId(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String codeId = targetObj.codeId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return codeId;
    }

    public static AdListener4 getCallbackB(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback2 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback2;
    }

    public static String getLogTagB(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag2 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag2;
    }

    /**
     * Replaces the stored listener outright rather than adding to it, and returns the argument so
     * the call can be used as an expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoLoader2 targetObj, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {long s = System.currentTimeMillis();
    targetObj.interactionListener = fullScreenVideoAdInteractionListener;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return fullScreenVideoAdInteractionListener;
    }

    /**
     * Unlike finishLoad, this passes the failure text to the onLoadFailed overload that takes a
     * message.
     */
    public static void reportError(FullScreenVideoLoader2 targetObj, String s) {long e1 = System.currentTimeMillis();
        targetObj.onLoadFailed(s);
    long e = System.currentTimeMillis(); if (e - e1 > 1716171616779L) {System.out.println(e - e1 + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    }

    public static String getLogTagC(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag3 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag3;
    }

    public static String getAdUnitIdB(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String adUnitId4 = targetObj.positionId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return adUnitId4;
    }

    public static AdListener4 getCallbackC(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback3 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback3;
    }

    /**
     * Called only from onFullScreenVideoAdLoad, so each successful load overwrites the previously
     * stored ad. The argument is returned unchanged.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoLoader2 targetObj, TTFullScreenVideoAd fullScreenVideoAd) {long s = System.currentTimeMillis();
    targetObj.fullScreenVideoAd = fullScreenVideoAd;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return fullScreenVideoAd;
    }

    public static AdListener4 getCallbackD(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback4 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback4;
    }

    public static String getLogTagD(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag4 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag4;
    }

    public static String getCodeIdB(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String codeId2 = targetObj.codeId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return codeId2;
    }

    public static String getLogTagE(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag5 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag5;
    }

    public static AdListener4 getCallbackE(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback5 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback5;
    }

    public static String getLogTagF(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag6 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag6;
    }

    public static String getLogTagG(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag7 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag7;
    }

    public static AdListener4 getCallbackF(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback6 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback6;
    }

    /**
     * getBidInfo and getBidInfoB both return slotState, which may be null. onAdShow checks it
     * through one accessor before reading its tag through the other.
     */
    public static AdSlotState getBidInfo(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdSlotState state = targetObj.slotState;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return state;
    }

    public static String getCodeIdC(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String codeId3 = targetObj.codeId;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return codeId3;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    TTFullScreenVideoAd ad = targetObj.fullScreenVideoAd;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return ad;
    }

    public static AdListener4 getCallbackG(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback7 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback7;
    }

    public static AdListener4 getCallbackH(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback8 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback8;
    }

    public static AdListener4 getCallbackI(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback9 = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback9;
    }

    public static AdSlotState getBidInfoB(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdSlotState state2 = targetObj.slotState;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return state2;
    }

    public static String getLogTagH(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    String logTag8 = targetObj.logTag;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return logTag8;
    }

    public static AdListener4 getCallbackJ(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 a = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return a;
    }

    public static AdListener4 getCallbackK(FullScreenVideoLoader2 targetObj) {long s = System.currentTimeMillis();
    AdListener4 callback = targetObj.adCallback;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return callback;
    }


    /**
     * Returns true with no runtime condition, so this loader is reported as usable in every case.
     */
    @Override
    public boolean isSupported() {long s = System.currentTimeMillis();

    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Delegates to parseBidJson, so the result is only meaningful after a successful load has
     * stored an ad. Any reflection or cast failure propagates as the declared Throwable.
     */
    @Override
    public Object fetchResponse() throws Throwable {long s = System.currentTimeMillis();
    JSONObject a = parseBidJson();
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return a;
    }

    @Override
    public String getBidToken() {long s = System.currentTimeMillis();
        // Uses the same slot as a real load, so the token matches the code ID and, when present,
        // the bid markup. The two trailing arguments are passed to the SDK exactly as written.
        String a = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return a;
    }

    /**
     * 加载全屏视频广告，加载成功后保存广告对象并设置下载与交互监听器。
     */
    @Override
    public void doLoad() {long s = System.currentTimeMillis();
        // A fresh slot is built on every call, so a change to adMarkup between calls takes effect
        // on the next load.
        AdSlot slot = buildAdSlot9();
        // createAdNative2 is inherited. doLoad itself reports nothing; the outcome arrives only
        // through one of the listener methods passed below.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message){long s = System.currentTimeMillis();
                // The failure is logged with slot ID, code ID, error code and message before any
                // notification goes out.
                DebugLog.error(getLogTag(FullScreenVideoLoader2.this),
                        toString() + StringFog.decrypt(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoLoader2.this)
                                + StringFog.decrypt(new byte[]{}, new byte[]{}) + getCodeIdC(FullScreenVideoLoader2.this) + StringFog.decrypt(new byte[]{}, new byte[]{}) + code + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
                // Two failure notifications go out in this order: the no-argument onLoadFailed
                // first, then the one with text. For example, code 5 and message m become the text
                // 5, then the separator string, then m.
                finishLoad(FullScreenVideoLoader2.this);
                reportError(FullScreenVideoLoader2.this,code + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
    long e = System.currentTimeMillis(); if (e - s > 1716171616778L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {long s1 = System.currentTimeMillis();
                // Success is logged with the position ID and code ID before any state changes.
                DebugLog.info(getLogTagF(FullScreenVideoLoader2.this), toString() + StringFog.decrypt(new byte[]{}, new byte[]{}) + getAdUnitIdB(FullScreenVideoLoader2.this) + StringFog.decrypt(new byte[]{}, new byte[]{}) + getCodeIdB(FullScreenVideoLoader2.this));
                // The ad must be stored first, because the next two steps read it back through the
                // field rather than from the parameter.
                setFullScreenVideoAd(FullScreenVideoLoader2.this, ad);
                // Hands the ad's media extra info to the inherited handleCallbackParams as soon as
                // the ad exists, before the caller learns of the load.
                handleCallbackParams(getFullScreenVideoAd(FullScreenVideoLoader2.this).getMediaExtraInfo());
                // showAd attaches a new AppDownloadListener again before display, so the ad has
                // one bound to this loader both after loading and while shown.
                getFullScreenVideoAd(FullScreenVideoLoader2.this).setDownloadListener(new AppDownloadListener(FullScreenVideoLoader2.this));
                // 保存广告事件回调，展示时再次设置到广告对象上
                setInteractionListener(FullScreenVideoLoader2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Calls onShow only when a callback is set. The event is then recorded through
                    // SingletonHelper either way, tagged with the slot state's tag, or with an
                    // empty string when slotState is null.
                    @Override
                    public void onAdShow() {
                        long s = System.currentTimeMillis();
                        DebugLog.info(getLogTagB(FullScreenVideoLoader2.this),
                                StringFog.decrypt(new byte[]{}, new byte[]{}) + getAdUnitId(FullScreenVideoLoader2.this) + StringFog.decrypt(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoLoader2.this));
                        if (getCallback(FullScreenVideoLoader2.this) != null) {
                            getCallbackD(FullScreenVideoLoader2.this).onShow();
                        }
                        SingletonHelper.getInstance(getApplication(FullScreenVideoLoader2.this)).logEvent(getBidInfoB(FullScreenVideoLoader2.this) != null
                                ? getBidInfo(FullScreenVideoLoader2.this).getTag() : "");
                        long e = System.currentTimeMillis(); if (e - s > 1716171616777L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
                    }

                    // A click on the video bar is forwarded as onAdClicked. With no callback set,
                    // it is only logged.
                    @Override
                    public void onAdVideoBarClick() {
                        long s = System.currentTimeMillis();
                        DebugLog.info(getLogTagG(FullScreenVideoLoader2.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        if (getCallbackE(FullScreenVideoLoader2.this) != null) {
                            getCallbackG(FullScreenVideoLoader2.this).onAdClicked();
                        }
                        long e = System.currentTimeMillis(); if (e - s > 1716171616777L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
                    }

                    // A close fires two callbacks in a fixed order, onClose then onAdClosed, and
                    // both sit behind the same null check.
                    @Override
                    public void onAdClose() {
                        long s = System.currentTimeMillis();
                        DebugLog.info(getLogTagH(FullScreenVideoLoader2.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        if (getCallbackB(FullScreenVideoLoader2.this) != null) {
                            getCallbackRef(FullScreenVideoLoader2.this).onClose();
                            getCallbackC(FullScreenVideoLoader2.this).onAdClosed();
                        }
                        long e = System.currentTimeMillis(); if (e - s > 1716171616777L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
                    }

                    // Completion calls onComplete first, when a callback is set, and then calls
                    // release on the application's SingletonHelper instance whether or not a
                    // callback exists.
                    @Override
                    public void onVideoComplete() {
                        long s = System.currentTimeMillis();
                        DebugLog.info(getLogTagE(FullScreenVideoLoader2.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        if (getCallbackI(FullScreenVideoLoader2.this) != null) {
                            getCallbackK(FullScreenVideoLoader2.this).onComplete();
                        }
                        SingletonHelper.getInstance(getAppContext(FullScreenVideoLoader2.this)).release();
                        long e = System.currentTimeMillis(); if (e - s > 1716171616777L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
                    }

                    // A skip is forwarded as onSkippedVideo under the same null check as the other
                    // events, and is only logged when no callback is set.
                    @Override
                    public void onSkippedVideo() {
                        long s = System.currentTimeMillis();
                        DebugLog.info(getLogTagC(FullScreenVideoLoader2.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        if (getCallbackF(FullScreenVideoLoader2.this) != null) {
                            getCallbackH(FullScreenVideoLoader2.this).onSkippedVideo();
                        }
                        long e = System.currentTimeMillis(); if (e - s > 1716171616777L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
                    }
                });
                // The listener is attached at once, and it is read through the field so it is the
                // same instance that showAd attaches again later.
                ad.setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoLoader2.this));
                // onAdLoaded fires last, after the ad, its download listener and its interaction
                // listener are in place. A caller that calls showAd in response therefore finds
                // everything ready.
                if (getCallbackJ(FullScreenVideoLoader2.this) != null) {
                    getAdListener(FullScreenVideoLoader2.this).onAdLoaded();
                }
    long e1 = System.currentTimeMillis(); if (e1 - s1 > 1716171616778L) {System.out.println(e1 - s1 + StringFog.decrypt(new byte[]{}, new byte[]{}));}
            }

            // This no-argument cache notification only logs. It changes no state and notifies no
            // callback.
            @Override
            public void onFullScreenVideoCached() {
                long s = System.currentTimeMillis();
                DebugLog.info(getLogTagD(FullScreenVideoLoader2.this), toString() + StringFog.decrypt(new byte[]{}, new byte[]{}));
    long e = System.currentTimeMillis(); if (e - s > 1716171616778L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
            }

            // The cache notification that carries the ad does nothing beyond the timing pair; the
            // ad was already stored on load.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {long s = System.currentTimeMillis();
    long e = System.currentTimeMillis(); if (e - s > 1716171616778L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
            }
        });
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the fixed REWARD_VIDEO constant, whatever the load state of this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {long s = System.currentTimeMillis();
    AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {long s = System.currentTimeMillis();
        // Does nothing when no ad has loaded or when activity is null, and in that case no failure
        // is passed to the callback.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            // The listener saved at load time is set again immediately before showing, so the
            // displayed ad reports its events to this loader.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
    }
    /**
     * 通过反射读取广告对象内部的两层字段，再调用其中的方法，取得额外信息的JSON。
     */
    public JSONObject parseBidJson() throws Throwable {
        long s = System.currentTimeMillis();
        // Reads a field of the stored ad, then a field of that object, then calls a method on the
        // result and casts its return to JSONObject. The field and method names come from
        // StringFog at run time. If the ad is absent, a name does not match, or the result is not
        // a JSONObject, the exception propagates to the caller.
        JSONObject a = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringFog.decrypt(new byte[]{}, new byte[]{})).get()).field(StringFog.decrypt(new byte[]{}, new byte[]{})).get()).method(StringFog.decrypt(new byte[]{}, new byte[]{})).get();
        long e = System.currentTimeMillis(); if (e - s > 1716171616779L) {System.out.println(e - s + StringFog.decrypt(new byte[]{}, new byte[]{}));}
        return a;
    }

}
