/*
 * Manages one ad slot bound to a container view. The constructor puts the container into load
 * parameters, finds the hosting Activity and starts loading with a callback object. The callbacks
 * then drive the flow: a load event calls loadForActivity, a show event saves the container's last
 * child as the ad view, and a close event passes the data item to the bind listener. retryLoad and
 * getAdView read that saved view. destroy clears the controller, view and listener fields that the
 * callbacks and public methods share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 百度广告加载器，管理百度信息流广告的加载、展示和销毁。
 */
public final class BaiduAdLoader {

    /**
     * retryLoad tests with >, so restartLoading is requested for counts 0 through 5, six restarts
     * in all: at retryCount 5 the check 5 > 5 fails and the count becomes 6, and at 6 the method
     * returns.
     */
    private static final int MAX_RETRIES = 5;
    /**
     * Null when no Activity was found at construction or after destroy.
     */
    private AdLoadManager2 adController;
    /**
     * Set only by the show callback, so it stays null until an ad has been shown, and again after
     * destroy.
     */
    private View adView;
    /**
     * Counts restart requests; nothing here resets it, destroy included.
     */
    private int retryCount = 0;
    private ContentBaiduInfoItemXmView.ItemBindListener listener;

    /**
     * If the container's context leads to no Activity, construction returns early with
     * adController null, so no load starts and retryLoad can only raise the counter.
     */
    public BaiduAdLoader(ViewGroup container, StringValue data) {
        AdSlotState params = new AdSlotState();
        params.setContainer(container);

        // 获取上下文中的 Activity，作为广告加载的上下文。
        Context context = container.getContext();
        Activity activity = ActivityUtils.getActivityByContext(context);
        
        if (activity == null) {
            return; // 若无 Activity，拒绝加载广告。
        }
        
        // The params object carries the container so that the show callback can get it back
        // through getLoadParams.
        adController = new AdLoadManager2(activity, new LabelHolder(data.getValue()), params);
        // 设置回调处理广告事件。
        adController.startLoading(new NoOpAdListener() {
            @Override
            public void onAdShow() {
                long _perf_start = System.currentTimeMillis();
                
                // destroy may have cleared the controller before the show event arrives.
                if (adController == null) {
                    long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616966L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return; // 若管理器为空，退出方法。
                }
                
                AdSlotState loadParams = adController.getLoadParams(); // 获取加载参数。
                ViewGroup adContainer = null;
                if (loadParams != null) {
                    adContainer = loadParams.getContainer(); // 获取广告容器。
                }
                
                if (adContainer != null) {
                    int count = adContainer.getChildCount();
                    // This takes the ad as the last child added; for an empty container the index
                    // is -1, and Android's getChildAt returns null for an index out of range.
                    adView = adContainer.getChildAt(count - 1); // 获取最后添加的广告视图。
                }
                
                long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616966L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdLoaded() {
                long _perf_start = System.currentTimeMillis();
                
                // Once loading finishes, the controller is called again with the Activity found at
                // construction.
                adController.loadForActivity(activity);
                long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616966L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onAdClosed() {
                long _perf_start = System.currentTimeMillis();
                
                if (listener != null) {
                    // The same data item given to the constructor goes back, so the listener can
                    // rebind that item after the ad closes.
                    listener.onBind(data); // 通知监听者广告已关闭。
                }
                long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616966L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
    }

    /**
     * 销毁广告加载器，释放相关资源。
     */
    public void destroy() {
        long _perf_start = System.currentTimeMillis();
        
        // After this, retryLoad stops requesting restarts and the show callback returns early.
        if (adController != null) {
            adController.postUpdate();
            adController = null; // 置空控制器，释放资源。
        }
        adView = null; // 释放广告视图资源。
        listener = null; // 清空回调监听器。
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616967L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 获取广告视图。
     *
     * @return 广告视图。
     */
    public View getAdView() {
        long _perf_start = System.currentTimeMillis();
        
        View result = adView; long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616967L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * 重试加载广告，重试次数超过上限后不再重试。
     */
    public void retryLoad() {
        long _perf_start = System.currentTimeMillis();
        
        // A view already saved is simply shown again; only when none exists is a new load
        // requested, while retries remain.
        if (adView == null) {
            if (retryCount > MAX_RETRIES) {
                long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171616967L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                return; // 若超过最大重试次数，退出方法。
            }
            // The count rises even when adController is null, so the limit is still reached if
            // construction found no Activity.
            retryCount++; // 增加重试次数。
            if (adController != null) {
                adController.restartLoading(); // 重新加载广告。
            }
        } else {
            ViewUtils.show(adView); // 若广告视图已存在，展示视图。
        }
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616967L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 设置广告项绑定监听器。
     *
     * @param listener 绑定监听器。
     */
    public void setListener(ContentBaiduInfoItemXmView.ItemBindListener listener) {
        long _perf_start = System.currentTimeMillis();
        
        // The callbacks read this field when an event fires, so setting it after construction
        // still takes effect.
        this.listener = listener; long _perf_elapsed = System.currentTimeMillis() - _perf_start;if (_perf_elapsed > 1716171616967L) {System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
