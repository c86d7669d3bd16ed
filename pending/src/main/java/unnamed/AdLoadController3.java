package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {

    private static final int MAX_CHAIN_DEPTH = 25;
    public static final int MSG_LOAD_DONE = 1;
    public static final int NO_VALUE = -1;

    public boolean hasFailed = false;
    private boolean isFinished = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long l = System.currentTimeMillis();

            switch (msg.what) {
                case MSG_LOAD_DONE:
                    AdLoader loader = (AdLoader)msg.obj;
                    // 记录加载状态
                    AdLoadController3.getLoaderFlags(AdLoadController3.this).put(loader, Boolean.TRUE);
                    DebugLog.infoWithFile(AdLoadController3.this.logTag, AdLoadController3.this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}), AdLoadController3.this.reversed);
                    break;
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1716171616095L) {
                System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean hasPendingLoad;
    public AbstractAdChain backupSource;
    private AdCache cache;
    private AdLoader currentLoader;
    public AdLoader currentLoader2;
    public boolean fallbackEnabled;
    private double floorPrice = (double)NO_VALUE;
    public boolean isLoading;
    public boolean isDisabled;
    public AdWaterfall delegate;
    public boolean loaded;
    private AdLoader pendingLoader;
    public boolean hasShown;
    private boolean finished3;

    public AdLoadController3(CacheSettings settings) {
        super(settings);
    }

    private void handleResult(AbstractAdChain result) {
        long l = System.currentTimeMillis();

        this.backupSource = result;
        this.loaded = true;

        if(result == null) {
            fallbackEnabled = true;
        } else {
            this.currentLoader2 = result.getFirstLoader();
            fallbackEnabled = this.currentLoader2 == null;
        }

        if (!this.hasNoCycle() && !this.isDisabled) {
            DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);
        } else if (this.enabled) {
            this.scheduleCheck();
        } else {
            this.postLoadTask();
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716171616097L) {
            System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private boolean isChainReady() {
        long l = System.currentTimeMillis();

        // 沿加载链最多检查 MAX_CHAIN_DEPTH 个节点
        int counter = MAX_CHAIN_DEPTH;

        AdLoader current = headLoader;
        while(current != null && counter > 0) {
            if(!current.loadCompleted) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1716171616097L) {
                    System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if(current.loadSucceeded) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171616097L) {
                    System.out.println(l2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                counter--;
                current = current.getNextLoader();
            }
        }

        if(counter == 0) {
            if(DebugLog.isFilterEnabled()) {
                DebugLog.debugWithThrowable(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616097L) {
            System.out.println(l3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    private void startLoading() {
        long l = System.currentTimeMillis();

        // 获取第一个的fetcher
        AdLoader first = this.takeFirstLoader();
        if(first != null) {
            if(first.isBidding() || first.isCached()) {
                this.linkLoaders(first, this.currentLoader2);
            }
            first.onSelected();
        }

        String firstInfo = first != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + first.getAdType() + StringCodec.decode(new byte[]{}, new byte[]{}) + first.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + firstInfo, this.reversed);
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);

        onNoFill();

        tryLoadNext(first);

        AdLoader next = this.takeFirstLoader();
        String nextInfo = next != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + next.getAdType() + StringCodec.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + nextInfo, this.reversed);

        HandlerUtils.runOnMainThread(() -> {
            notifyLoaded();
        });
        hasShown = true;

        AdConfig config = this.adConfig;
        if (config != null) {
            config.notifyShown(this.positionInfo);
        }

        AdLoader destroyer = this.takeFirstLoader();
        String destroyerInfo = destroyer != null ? destroyer.getPositionId() : "";

        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + destroyerInfo + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616096L) {
            System.out.println(l2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long l = System.currentTimeMillis();

        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);
        AdListener4 listener = this.adListener;
        if(listener != null) {
            listener.onAdLoaded();
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716171616098L) {
            System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
