package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {

    // 常量定义
    private static final int FLAG_BIT_256 = 0x100;
    private static final int FLAG_BIT_8 = 0x08;
    private static final int FLAG_BIT_1 = 0x01;
    private static final int FLAG_BIT_4 = 0x04;
    private static final int FLAG_BIT_2 = 0x02;
    private static final int FLAG_BIT_32 = 0x20;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 核心成员
    private Context appContext;
    private final Handler mainHandler;

    // 广告管理
    private final String sourcePositionId;
    private final String positionId;
    public String adPosition;
    private LabelHolder adStrategy;
    private AdSlotState adCallback;
    private long cacheTime;
    private int retryCount;
    private String cacheKey;
    private String logTag;

    private StringBuilder logBuffer;

    // 监听器
    public volatile boolean adFailed;
    private  CompositeAdListener adListener;
    private List<AdLoadListener> adLoadListeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingFlag;
    private final AdRequestTask reporter;

    /**
     * 广告位加载回调
     */
    public static class AdFailureCallback implements PositionConfigCallback {
        private final String positionId;
        private final AdLoadManager2 owner;

        public AdFailureCallback(AdLoadManager2 manager, String id) {
            this.positionId = id;
            this.owner = manager;
        }

        private void notifyBeanFailure(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner)
                        .onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void notifyMessageFailure(String message) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(message);
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleFailure() {
            long startTime = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                DebugLog.info(AdLoadManager2.getRequestId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(positionId);
            }
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        AdLoadManager2.getTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 事件上报器
     */
    public static final class EventReporter {
        private final AdLoadManager2 owner;

        public EventReporter(AdLoadManager2 manager) {
            this.owner = manager;
        }

        public void reportRevenue(double ratio, String pos, String classId) {
            long startTime = System.currentTimeMillis();
            SettingsRecord handler = owner.getOrCreateSlot(classId).getHandler();
            if (handler != null) {
                handler.setRatio2(ratio);
                handler.setWeight2(ratio);
                handler.setFormat(pos);
                handler.setOwner(pos);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addEvent(AdEventStore.AdItem event) {
            long startTime = System.currentTimeMillis();
            AdLoadManager2.getReporter(owner).addItem(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            AdLoadManager2.getReporter(owner).flush();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void releaseEvents() {
            long startTime = System.currentTimeMillis();
            AdLoadManager2.getReporter(owner).release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = AdLoadManager2.isLoadReady(owner);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    public String getRequestCountString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getStatusText() {
        long startTime = System.currentTimeMillis();
        String result = adPosition;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean checkLoadedFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIT_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String message) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) logBuffer = new StringBuilder("");
        logBuffer.append(message);
        logBuffer.append("\n");
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRetryFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIT_32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadManager2(Context context, @NonNull LabelHolder strategy, AdSlotState callback) {
        this(context, strategy, callback, null);
    }

    public AdLoadManager2(Context context,
                          @NonNull LabelHolder strategy,
                          AdSlotState callback,
                          AdLoadListener listener) {
        appContext = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 若配置中存在该广告位，则映射为实际广告位
        if (AdConfigManager2.getInstance().hasPosition(strategy.getText())) {
            sourcePositionId = strategy.getText();
            positionId = AdConfigManager2.getInstance().getPosition(sourcePositionId);
        } else {
            sourcePositionId = null;
            positionId = strategy.getText();
        }

        adCallback = callback;
        startLoading(listener);
        adStrategy = strategy;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        loadingFlag = new AtomicBoolean(false);
        reporter = new AdRequestTask(positionId);
        adFailed = false;
    }

}
