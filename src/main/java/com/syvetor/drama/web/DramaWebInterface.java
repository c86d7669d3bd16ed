/*
 * Exposes native operations to the page in a DSBridge DWebView. Each @JavascriptInterface method
 * reads its options from a JSONObject, using keys produced by StringDecoder, and then changes
 * native UI, posts EventBus events, or answers asynchronously through a CompletionHandler.
 * onCreate must run first, because it stores the web view and inject container that the touch-area
 * and tab-mask methods read. Membership and list queries go through the DataCenter singleton. The
 * three static limit methods trim lists to maxLength, copy image URLs for items whose id has a
 * source prefix, and send the JSON result back to JS.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaHeatGroup;
import unnamed.DramaItem;
import unnamed.DramaEventSubscriber;
import unnamed.DramaHistoryCallback;
import unnamed.DramaRefreshEventSubscriber;
import unnamed.FirstHeatListCallback;
import unnamed.HeatListCallback;
import unnamed.JsInjectContainer;
import unnamed.MainEventSubscriber;
import unnamed.PlayStateEventSubscriber;
import unnamed.StringDecoder;
import unnamed.TouchAreaJsContainer;
import unnamed.WebViewLifecycle;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebViewLifecycle {

    /**
     * Null until onCreate runs; the touch-area method uses it only when it is a
     * TouchAreaJsContainer.
     */
    private JsInjectContainer injectJSContainer;
    /**
     * Null until onCreate runs; controlMainTabMask returns early while it is null.
     */
    private DWebView dWebView;

    /**
     * Stores the web view and container for later bridge calls; onDestroy does not clear them.
     */
    @Override
    public void onCreate(DWebView webView, JsInjectContainer container) {
        dWebView = webView;
        injectJSContainer = container;
    }

    @Override
    public void onDestroy(DWebView webView) {
    }

    /**
     * 短剧页用来全屏视频时上下滑动的 event 无响应区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject param) {
        if (param == null)
            return;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The tag and message strings are built from the request, but nothing in this method uses
        // them.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());

        // Parses the JSON array stored under a decoded key into DisableTouchAreaBean objects, on
        // the calling thread.
        List<DisableTouchAreaBean> areaBeans = JSON.parseArray(
                param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                DisableTouchAreaBean.class);

        // The list is handed over on the UI thread; if the container is null or another type,
        // instanceof fails and the parsed list is dropped.
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof TouchAreaJsContainer) {
                ((TouchAreaJsContainer) injectJSContainer).setDisableTouchAreas(areaBeans);
            }
        });
    }

    /**
     * 原生控制 MainActivity 底部 TabLayout 蒙版层显示
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject param) {
        if (param == null)
            return;

        if (dWebView == null)
            return;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());

        ThreadUtils.runOnUiThread(() -> {
            // The page's original URL is read on the UI thread, since WebView methods must run
            // there, and is passed to the tab-mask event.
            String pageBackgroundColor = dWebView.getOriginalUrl();

            String state = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String colorConfig = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // times defaults to 0, so the change runs on the next UI pass; duration defaults to
            // 250 and is passed on only in the main-tab branch.
            long times = param.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = param.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // When the host has a main tab, the mask is driven by an EventBus event. Otherwise the
            // top activity's navigation bar color is set directly.
            if (ComponentManager.Companion.getInstance().getHostProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // Only two decoded state values act: the first shows the mask (true) and the
                    // second hides it (false). Any other state posts nothing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        EventBus.getDefault().post(new MainEventSubscriber(true, colorConfig, duration, pageBackgroundColor));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        EventBus.getDefault().post(new MainEventSubscriber(false, colorConfig, duration, pageBackgroundColor));
                    }
                }, times);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up after the delay, not when the call arrives, so
                    // a delay of 500 uses whichever activity is on top 500 later.
                    Activity currentMainActivity = ActivityUtils.getTopActivity();
                    if (currentMainActivity == null)
                        return;
                    // The first state value paints the navigation bar color_000000 and the second
                    // paints it color_ffffff; other values leave it unchanged.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        BarUtils.setNavBarColor(currentMainActivity, ContextCompat.getColor(currentMainActivity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        BarUtils.setNavBarColor(currentMainActivity, ContextCompat.getColor(currentMainActivity, R.color.color_ffffff));
                    }
                }, times);
            }
        });
    }

    /**
     * 控制页面悬浮窗显示
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject param) {
        if (param == null)
            return;

        String baseLogPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(param.toString());

        String uiState = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty or absent state returns before anything is stored, so the last non-empty state
        // on DramaCommonWebView is kept.
        if (TextUtils.isEmpty(uiState))
            return;

        // The state is stored before any event is posted, so subscribers that read it see the new
        // value.
        DramaCommonWebView.Companion.getInstance().setFloatWindowState(uiState);

        // Two of the state values ask for a refresh. The checks below are separate ifs, so a
        // single value can post more than one event.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uiState) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uiState)) {
            EventBus.getDefault().post(new DramaRefreshEventSubscriber());
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uiState)) {
            EventBus.getDefault().post(new DramaEventSubscriber());
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uiState)) {
            EventBus.getDefault().post(new PlayStateEventSubscriber());

            // Besides posting the play-state event, this value records DramaPlayActivity's simple
            // name as the current page.
            DramaCommonWebView.Companion.getInstance().setCurrentPageName(DramaPlayActivity.class.getSimpleName()) ;
        }
    }

    /**
     * 查询经验包是否为会员用户
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject param, final CompletionHandler<String> completionHandler) {
        // param is ignored. The Boolean from DataCenter is serialized by fastjson, so JS receives
        // the text true or false.
        DataCenter.Companion.getInstance().isMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                completionHandler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    /**
     * 经验包会员权益是否生效
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject param, final CompletionHandler<String> completionHandler) {
        // Unlike isMemberUser, this forces DataCenter to refresh its cache before the Boolean is
        // returned to JS.
        DataCenter.Companion.getInstance().refreshCacheForce(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                completionHandler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    /**
     * 经验包查询所有的剧历史记录
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject param, final CompletionHandler<String> completionHandler) {
        // param is used without a null check, so the caller must send an object. maxLength
        // defaults to 10 and the order flag to true.
        int maxLength = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isOrder = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Evaluates to 30000. When the order flag is true (the default) it becomes Long.MAX_VALUE,
        // so only an explicit false passes 30000.
        long intervalTime = 3 * 10000;

        if (isOrder) {
            intervalTime = Long.MAX_VALUE;
        }

        // The callback receives maxLength and the handler, so JS is answered from there rather
        // than here.
        DataCenter.Companion.getInstance().requestDramaListHistory(intervalTime, new DramaHistoryCallback(maxLength, completionHandler));
    }

    /**
     * 经验包指定热度类型下剧集结果列表
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject param, final CompletionHandler<String> completionHandler) {
        // Same defaults and interval rule as dramaHistory: 10 items and Long.MAX_VALUE, unless the
        // flag is false, which gives 30000.
        int maxLength = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isOrder = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long intervalTime = 3 * 10000;

        if (isOrder) {
            intervalTime = Long.MAX_VALUE;
        }
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(intervalTime, new HeatListCallback(maxLength, completionHandler));
    }

    /**
     * 经验包指定热度类型下剧集结果列表(2)
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject param, final CompletionHandler<String> completionHandler) {
        // Same parameters as the heat-type query, but DataCenter is asked through
        // requestAllDramaListByHeatType2 with a FirstHeatListCallback.
        int maxLength = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean isOrder = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long intervalTime = 3 * 10000;

        if (isOrder) {
            intervalTime = Long.MAX_VALUE;
        }
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType2(intervalTime, new FirstHeatListCallback(maxLength, completionHandler));
    }

    /**
     * Cuts every group that is longer than maxLength down to maxLength items and returns the groups to JS.
     */
    public static Unit limitHeatList(int maxLength, CompletionHandler<String> completionHandler, List<DramaHeatGroup> list) {
        for (DramaHeatGroup heatGroup : list) {
            // Only groups longer than maxLength are changed. With maxLength 10, a group of 15
            // keeps its first 10 items and a group of 8 is left as it is. A negative maxLength
            // makes subList throw.
            if (heatGroup.dramaItems.size() > maxLength) {
                // subList is a view backed by the group's original list, and that view replaces
                // the group's list.
                List<DramaItem> dramaItems = heatGroup.dramaItems.subList(0, maxLength);
                for (DramaItem dramaItem : dramaItems) {
                    // Image URLs are copied only for items in trimmed groups; items in groups at
                    // or under maxLength keep their dpDrama.
                    if (DramaUtil.instance.hasSourcePrefix(dramaItem.getDramaId())) {
                        dramaItem.dpDrama = dramaItem.zpDrama.getImageUrl();
                    }
                }
                heatGroup.dramaItems = dramaItems;
            }
        }
        // Every group is serialized and sent, including the groups that were not trimmed.
        completionHandler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Cuts every group that is longer than maxLength down to maxLength items and returns the groups to JS.
     */
    public static Unit limitFirstHeatList(int maxLength, CompletionHandler<String> completionHandler, List<DramaHeatGroup> list) {
        for (DramaHeatGroup heatGroup : list) {
            // Same trimming as limitHeatList: a group becomes its first maxLength items only when
            // it is longer than maxLength.
            if (heatGroup.dramaItems.size() > maxLength) {
                List<DramaItem> dramaItems = heatGroup.dramaItems.subList(0, maxLength);
                for (DramaItem dramaItem : dramaItems) {
                    if (DramaUtil.instance.hasSourcePrefix(dramaItem.getDramaId())) {
                        // For ids with a source prefix, dpDrama is overwritten with the zpDrama
                        // image URL, which mutates the shared items.
                        dramaItem.dpDrama = dramaItem.zpDrama.getImageUrl();
                    }
                }
                heatGroup.dramaItems = dramaItems;
            }
        }
        completionHandler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Returns at most maxLength history items to JS.
     */
    public static Unit limitDramaHistory(int maxLength, CompletionHandler<String> completionHandler, List<DramaItem> dramaItems) {
        // A new list is filled, so the caller's list is never modified, although the items inside
        // it are shared.
        List<DramaItem> resultDramaItems = new ArrayList<>();
        // With maxLength 10, a history of 25 returns its first 10 items and a history of 4 returns
        // all 4.
        if (dramaItems.size() > maxLength) {
            resultDramaItems.addAll(dramaItems.subList(0, maxLength));
        } else {
            resultDramaItems.addAll(dramaItems);
        }
        // Unlike the heat-list methods, every returned item gets the image-URL check, whether or
        // not trimming happened.
        for (DramaItem dramaItem : resultDramaItems) {
            if (DramaUtil.instance.hasSourcePrefix(dramaItem.getDramaId())) {
                dramaItem.dpDrama = dramaItem.zpDrama.getImageUrl();
            }
        }
        // The result goes to JS through the handler; the method returns null.
        completionHandler.complete(JSON.toJSONString(resultDramaItems));
        return null;
    }
}
