package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdWaterfall implements Observer {

    private boolean checkShowState;

    private AdLoader currentLoader;

    public BackupWaterfall backupSource;

    public boolean loaded;

    public AdWaterfall delegate;

    public boolean hasShown;

    private boolean allLoaded;

    private AdLoaderTaskScheduler taskScheduler;

    public boolean hasNoCycle;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();

        loaderList.clear();
        if (!this.taskScheduler.isActive()) {
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616096L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader currentAdLoader = this.firstLoader;
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (this.hasAsyncLoad
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // 停止并释放链路上的所有广告源
        while (currentAdLoader != null) {
            String status = currentAdLoader.isShowing()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (currentAdLoader.isLoadFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (currentAdLoader.isLoadSucceeded()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));

            DebugLog.infoWithFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reversed
            );
            currentAdLoader.destroy();
            getAdConfig().onLoaderStopped(placementId);
            currentAdLoader = currentAdLoader.getNextLoader();
        }

        mainHandler.postDelayed(taskScheduler.getTimeoutTask(), this.expiryTime);

        new AdLoadManager.EventReporter(reportParams).releaseEvents();
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextAdapter(AdWaterfall nextAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = nextAdapter;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.hasAsyncLoad) {
            updateLoadState();
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.backupSource != null) {
            if (!this.loaded) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.backupSource.reportEnabled && !this.backupSource.isLoadFinished()) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.loaded && !this.hasNoCycle) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.checkShowState) {
            if (this.hasShown && takeFirstLoader() != null) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdConfig().onLoadFinished(placementId);
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.allLoaded) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!this.hasNoCycle && !this.isLoadFinished()) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdConfig().onLoadFinished(placementId);
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.hasNoCycle) {
            loader.setFloorPrice(0.0);
        }
        loader.prepare();
        activateLoader(loader);
        if (this.hasAsyncLoad) {
            dispatchLoad(loader);
        } else {
            onLoaderReady(loader);
        }
        if (this.hasNoCycle) {
            loader.setLoadMode(2);
        }
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getNextAdapter() {
        // 获取下一个适配器
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall nextAdapter = this.delegate;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextAdapter;
    }

    /**
     * 找出价格最高的loader
     */
    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();

        int i = 25;
        AdLoader enabled = this.firstLoader;
        if (enabled == null) {
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader custom = null;
        // 最多检查 25 个广告源
        while (enabled != null && i > 0) {
            boolean canShow = this.canShowLoader(enabled);
            if (canShow && enabled.isReady && enabled.isValid) {
                // 只有带价格的广告源才会被选中
                if (custom == null) {
                    if (enabled.ecpm != null) {
                        custom = enabled;
                    }
                } else if (enabled.ecpm != null && enabled.ecpm > custom.ecpm) {
                    custom = enabled;
                }
            }
            i--;
            enabled = enabled.getNextLoader();
        }

        if (i == 0) {
            if (DebugLog.isFilterEnabled()) {
                DebugLog.debugWithThrowable(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return custom;
    }


    /**
     * 在主线程执行 selectAndShowAd
     */
    public void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> selectAndShowAd(), false);
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(AdLoaderTaskScheduler config) {
        // 设置执行策略
        long currentTimeMillis = System.currentTimeMillis();
        this.taskScheduler = config;
        this.taskMode = this.taskScheduler instanceof AdLoaderTask || this.taskScheduler instanceof AdLoaderQueueTask;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
