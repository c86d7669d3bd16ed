package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载控制器
 * 作为 Observer 接收状态更新
 */
public abstract class AdLoadController3 extends AdWaterfall implements Observer {

    /** 主线程 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 是否已加载 */
    public boolean loaded;

    /** 代理对象 */
    public AdWaterfall delegate;

    /** 是否禁用 */
    public boolean isDisabled;

    // Loader 状态追踪
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 开始加载指定加载器
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStarted(AdLoader loader) {
        long enter = System.currentTimeMillis();

        final String info = String.format(StringCipher.decode(new byte[]{}, new byte[]{}),
                logPrefix,
                loader.getIndex(),
                loader.name,
                loader.getTag(),
                loader.getAdapter().getSourceName()
        );
        DebugLog.infoWithFile(logTag, info, reversed);

        // APPEND 到 log 中
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(loader.getTag())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLabel())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}));

        if (enabled) {
            dispatchLoad(loader);
        } else {
            onLoaderReady2(loader);
        }

        // 如果不禁用或者已经加载，则处理未填充情况
        if (!isDisabled || loaded) {
            onNoFill();
        }

        // 激活当前加载器
        activateLoader(loader);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过 HandlerUtils 投递加载任务
     */
    public void postLoadTask() {
        long enter = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::run, false);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 释放资源并清理回调
     */
    @Override
    public void release() {
        long enter = System.currentTimeMillis();
        super.release();

        if (delegate != null) {
            delegate.release();
        }
        // 清理所有异步回调
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616097L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 返回加载链上的 Loader 是否都已就绪（最多检查 25 个）
     *
     * @return true ，表示 Loader 可以加载开始展示流程
     * false，表示 Loader 还在未完成，需要等待
     */
    public boolean isChainReady2() {
        long enter = System.currentTimeMillis();
        AdLoader current = firstLoader;
        int sanity = 25;

        while (current != null && sanity > 0) {
            Boolean isSuccess = loaderStates.get(current);
            boolean success = current.isLoaded() && Boolean.TRUE.equals(isSuccess);
            if (current.required || success) {
                sanity--;
                current = current.getNext();
            } else {
                long duration = System.currentTimeMillis() - enter;
                if (duration > 1716171616096L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        if (sanity == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 处理观察到的状态更新
     */
    @Override
    public void update(Observable observable, Object data) {
        long enter = System.currentTimeMillis();

        if (!(data instanceof AdConfig5)) {
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1716171616097L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdConfig5 od1 = (AdConfig5) data;
        String key = od1.adUnitId;

        if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                scheduleCheck();
            } else {
                postLoadTask();
            }
            onNoFill();
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendLog(od1.listener);
            handleResult(od1.listener);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + od1.ecpm);
            HandlerUtils.runOnMainThread(() -> applyBidPrice(od1));
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                scheduleCheck();
            } else {
                postLoadTask();
            }
        }

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616097L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 链接加载器
     */
    public abstract void linkLoaders(AdLoader previous, AdLoader next);
}
