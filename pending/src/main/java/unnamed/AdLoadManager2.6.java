package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadManager2 {

    // ===================================
    // State Flag Bit Definitions
    // ===================================

    private static final int FLAG_LOADER_SET = 8;
    private static final int FLAG_IS_LOADING = 1;
    private static final int FLAG_BIT_2048 = 2048;
    private static final int FLAG_WAITING_REQUEST = 4;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_128 = 128;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_IS_FAILED = 64;
    private static final int FLAG_BIT_32 = 32;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final String positionId;
    private String adSlotId;
    private LabelHolder adStrategy;
    private CompositeAdListener adListener;
    private AdWaterfall activeRequest;
    private AdLoader currentLoader;
    private boolean fromCache;
    private PositionConfigCallback adCallback2;
    private AdSlotState adCallback;
    private String adPositionId;
    private String logTag;
    public String adPosition;
    private AdLoader cachedLoader = null;
    private int retryCount;
    private DataRecord callbackHolder;
    public volatile boolean adFailed;
    private String cacheKey;
    private long expireTime;
    private long loadStartTime;
    /** Bit set of state flags */
    private int stateFlags = 0;
    /** List of listeners for multiple loads */
    private List<AdLoadListener> adLoadListeners = new CopyOnWriteArrayList<>();

    private void clearStateFlags(int flags) {
        long startTime = System.currentTimeMillis();

        stateFlags &= ~flags;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetState(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();

        manager.unregisterListener();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616382L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the cache key
     */
    public String getPositionKey() {
        long startTime = System.currentTimeMillis();

        String result = cacheKey;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();

        String result = positionId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public String getRetryCount() {
        long startTime = System.currentTimeMillis();

        String result = String.valueOf(retryCount);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // State flag query methods
    // ===================================

    public boolean isActive() {
        long startTime = System.currentTimeMillis();

        boolean result = hasFlag(FLAG_IS_LOADING);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isRetryPending() {
        long startTime = System.currentTimeMillis();

        boolean result = hasFlag(256);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isFailed() {
        long startTime = System.currentTimeMillis();

        boolean result = hasFlag(FLAG_IS_FAILED);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // Loader tracking and sharing
    // ===================================

    /** Sets the current loader */
    public void setCurrentLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        clearStateFlags();
        addFlag(FLAG_LOADER_SET);
        this.currentLoader = loader;
        requestAd();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Checks the loader against the active waterfall; false when there is none */
    public boolean canHandleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (activeRequest != null) {
            boolean result = activeRequest.isTopLoader(loader);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();

        String result = logTag;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** Walks the waterfall chain; true when every node is complete or there is no chain */
    public boolean allHandlersReady() {
        long startTime = System.currentTimeMillis();

        if (activeRequest == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        AdWaterfall current = activeRequest;
        while (current != null) {
            if (!current.isChainComplete()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716171616381L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            current = current.getParent();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /** Get the controller of the available loader */
    public AdBaseController getLoadResult() {
        long startTime = System.currentTimeMillis();

        AdLoader available = getAvailableLoader();

        AdBaseController result = available != null ? available.getController() : null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // Listening
    // ===================================

    public void setRequestConfig(DataRecord holder) {
        long startTime = System.currentTimeMillis();

        clearStateFlags();
        addFlag(FLAG_WAITING_REQUEST);
        callbackHolder = holder;
        requestAd();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Request advertising */
    public void requestAd(Activity activity, int width) {
        long startTime = System.currentTimeMillis();

        if (isReleased() || stateFlags == 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return; // Released, or no state flag set
        }

        // Try the cached position config
        PositionConfigBean cachePositionConfig = AdConfigCache.getPositionConfig(positionId);
        if (cachePositionConfig == null) {
            // Wait for the position configuration through a callback
            this.adCallback2 = new PositionConfigCallback() {
                @Override
                public void onPositionConfigReady(PositionConfigBean positionConfig) {
                    long innerStartTime = System.currentTimeMillis();

                    AdLoadManager2.timedShowAd(AdLoadManager2.this, activity, width, positionConfig);

                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1716171616377L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onStatus(int statusCode, String message) {
                    long innerStartTime = System.currentTimeMillis();

                    if (AdLoadManager2.getAdListener(AdLoadManager2.this) != null) {
                        StatusInfo2 status = new StatusInfo2();
                        status.setCode(statusCode);
                        status.setMessage(message);
                        AdLoadManager2.getAdListener(AdLoadManager2.this).onAdLoadRequested(status);
                    }

                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1716171616377L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            if (fromCache) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adCallback2.onStatus(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            showAd(activity, width, cachePositionConfig);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdWithCallback(Activity activity, AdSlotState callback) {
        long startTime = System.currentTimeMillis();

        startLoad(activity, -1, callback);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSource() {
        long startTime = System.currentTimeMillis();

        String result = adSlotId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** Start listening */
    public void startLoading(AdLoadListener adLoadListener) {
        long startTime = System.currentTimeMillis();

        this.adListener = new CompositeAdListener(adLoadListener, adLoadListeners) {
            @Override
            public void onAdLoadRequested(StatusInfo2 statusInfo) {
                long innerStartTime1 = System.currentTimeMillis();

                DebugTool.logAdSource(AdLoadManager2.getRequestId(AdLoadManager2.this), statusInfo);
                AdLoadManager2.onResultReceived(AdLoadManager2.this, statusInfo);
                super.onAdLoadRequested(statusInfo);

                long innerElapsedTime1 = System.currentTimeMillis() - innerStartTime1;
                if (innerElapsedTime1 > 1716171616377L) {
                    System.out.println(innerElapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {

                long innerStartTime2 = System.currentTimeMillis();

                AdLoader loader = AdLoadManager2.this.getAvailableLoader();
                DebugLog.debugChunked(AdLoadManager2.getDebugTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getPriority() : -1));

                if (AdLoadManager2.this.isBidBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerElapsedTime2 = System.currentTimeMillis() - innerStartTime2;
                    if (innerElapsedTime2 > 1716171616377L) {
                        System.out.println(innerElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }


                if (AdLoadManager2.this.isActive()) {
                    DebugTool.logLoaderState(AdLoadManager2.getRequestId(AdLoadManager2.this), AdLoadManager2.this.getAvailableLoader());
                }

                AdLoadManager2.invokeCompletion(AdLoadManager2.this);
                super.onAdLoaded();

                if (AdLoadManager2.this.isReleased() && loader != null) {
                    // Return the loader to a pool
                    if (!loader.isCached() && !loader.isBusy() && loader.getLoadCount() != 0) {
                        if (AdLoadManager2.this.isFailed()) {
                            AdLoaderPool.getReProvider().saveLoader(AdLoadManager2.this.adPosition, loader);
                        } else {
                            AdLoaderPool.getQeProvider().putLoader(AdLoadManager2.this.adPosition, loader);
                        }
                    }
                }

                long innerElapsedTime2 = System.currentTimeMillis() - innerStartTime2;
                if (innerElapsedTime2 > 1716171616377L) {
                    System.out.println(innerElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {

                long innerStartTime3 = System.currentTimeMillis();

                DebugLog.debugChunked(AdLoadManager2.getDebugTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (AdLoadManager2.this.isActive()) {
                    DebugTool.logAdPosition(AdLoadManager2.getRequestId(AdLoadManager2.this), errorMsg);
                }
                AdLoadManager2.invokeCompletion(AdLoadManager2.this);

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadManager2.this.adFailed = true;
                }
                super.onAdFailed(errorMsg);

                long innerElapsedTime3 = System.currentTimeMillis() - innerStartTime3;
                if (innerElapsedTime3 > 1716171616377L) {
                    System.out.println(innerElapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onAdClosed() {

                long innerStartTime4 = System.currentTimeMillis();

                AdLoadManager2.setDestroyed(AdLoadManager2.this, true);
                super.onAdClosed();

                long innerElapsedTime4 = System.currentTimeMillis() - innerStartTime4;
                if (innerElapsedTime4 > 1716171616377L) {
                    System.out.println(innerElapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDestroyed() {

                long innerStartTime5 = System.currentTimeMillis();

                DebugTool.logMessage(AdLoadManager2.getRequestId(AdLoadManager2.this));

                HandlerUtils.runOnMainThread(() -> {
                    preloadAvailable();
                });

                super.onAdDestroyed();

                long innerElapsedTime5 = System.currentTimeMillis() - innerStartTime5;
                if (innerElapsedTime5 > 1716171616377L) {
                    System.out.println(innerElapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Preload the available loader
             */
            private void preloadAvailable() {

                long innerStartTime6 = System.currentTimeMillis();

                AdRequestTask reporter = AdLoadManager2.getReporter(AdLoadManager2.this);
                AdLoadManager2 manager = AdLoadManager2.this;
                reporter.preload(manager, manager.getAvailableLoader());

                long innerElapsedTime6 = System.currentTimeMillis() - innerStartTime6;
                if (innerElapsedTime6 > 1716171616377L) {
                    System.out.println(innerElapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Add loading listener (for multiple ad loading scenarios) */
    public void addListener(AdLoadListener listener) {
        long startTime = System.currentTimeMillis();

        adLoadListeners.add(listener);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
