package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 * 负责广告的加载、缓存和展示
 */
public class AdLoadManager2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BUFFER_SIZE_LARGE = 512;
    private static final int FLAG_BIT_8 = 8;

    private boolean hasPendingLoad;
    private boolean fromCache;
    private final Handler mainHandler;
    private final AtomicBoolean loadingFlag;
    private String adSlotId;
    private final String positionId;
    private AdListener3 adCallback2;
    private AdWaterfall activeRequest;
    private AdLoader currentLoader;
    private final Map<String, AdSlotState> loaderCache = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final AdRequestTask reporter;
    private void showLoadedAd(PositionConfigBean positionConfigBean) {
        long funcT0 = System.currentTimeMillis();
        if (cachedLoader != null && activeRequest != null) {
            cachedLoader.attachWaterfall(activeRequest);
            if (cachedLoader.getAdInfo() != null) {
                cachedLoader.applyConfig(cachedLoader.getAdInfo().getConfig());
            } else {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + activeRequest);
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private AdLoader pickHigherPriced(AdLoader loader1, AdLoader loader2) {
        long funcT0 = System.currentTimeMillis();
        if (loader2 == null) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }

    public static void cacheLoader(AdLoadManager2 adLoadManager22, String str, PositionConfigBean positionConfigBean) {
        long funcT0 = System.currentTimeMillis();
        adLoadManager22.startRequest(str, positionConfigBean);
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616382L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void stop() {
        long funcT0 = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        hasPendingLoad = true;
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity activity, int i) {
        long funcT0 = System.currentTimeMillis();
        if (!isReleased() && activeRequest != null) {
            // 发送广告请求上报
            reporter.recordRequest(this, positionId, activeRequest.getPlacementId());
            EventReporter7.reportPair(positionId, activeRequest.getPlacementId());
            activeRequest.showAd(activity, i);
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoadedAdLoader(AdLoadManager2 adLoadManager22) {
        long funcT0 = System.currentTimeMillis();
        AdLoader adLoader = adLoadManager22.currentLoader;
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616382L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    
    /**
     * 选择最佳的广告加载器
     * 在选择器给出的第一个加载器与按 key 取得的两个加载器中取价格最高者，价格相同时优先按 key 取得的加载器
     *
     * @return 最佳广告加载器，如果没有则返回 null
     */
    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] selectLoaders = AdLoaderSelector.selectLoaders(positionId, this, null, true, false);
        AdLoader adLoader = (selectLoaders == null || selectLoaders.length <= 0) ? null : selectLoaders[0];
        if (adLoader != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheState()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
        }
        String keyValue = getLoaderKey();
        AdLoader obtainLoader;
        AdLoader obtainLoader2;
        if (keyValue != null) {
            obtainLoader2 = obtainLoader(keyValue, adSlotId, 0);
            if (obtainLoader2 != null) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
            }
            obtainLoader = obtainLoader(keyValue, adSlotId, 1);
            if (obtainLoader != null) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
            }
        } else {
            obtainLoader = null;
            obtainLoader2 = null;
        }
        if (obtainLoader == null || obtainLoader2 != null && obtainLoader2.getEcpm() > obtainLoader.getEcpm()) {
            obtainLoader = obtainLoader2;
        }
        if (obtainLoader != null && (adLoader == null || !(adLoader.getEcpm() > obtainLoader.getEcpm()))) {
            adLoader = obtainLoader;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616381L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    
    /**
     * 在主线程异步执行
     *
     * @param result 广告状态信息
     */
    private void runAsync(StatusInfo2 result) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            handleRequestResult(result);
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616380L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
