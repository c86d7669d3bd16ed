package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Controller for a chain of ad loaders.
 */
public abstract class AdLoadController3 extends AdConfig implements Observer {
    private static final int DEFAULT_TIMEOUT_SECONDS = 25;
    // Whether the chain is finished
    private boolean isFinished = false;
    private AdLoader currentLoader;
    public BackupAdConfig backupSource;
    public boolean loaded;
    public AdConfig delegate;
    public boolean isLoading;
    public boolean isDisabled;
    // Map of loaders and their flags
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * Notify ad loading success
     */
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            AdLoader firstLoader = takeFirstLoader();
            if (firstLoader != null) {
                adConfig.appendInfo(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getSource().getSourceName());
                adConfig.appendInfo(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getPositionId());
                adConfig.appendInfo(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getAdType());
                adConfig.appendInfo(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + adConfig.getLoadInfo());
                adConfig.appendInfo(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getAdHash());
            }
        }
        if (adListener != null) {
            AdLoader firstLoader = takeFirstLoader();
            String adHash = "";
            if (firstLoader != null) {
                adHash = firstLoader.getAdHash();
            }
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + adHash + 
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), reversed);
            adListener.onAdLoaded();
        }
        // Report unusually long execution time
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Adapt bid price
     *
     * @param config Ad configuration
     */
    private void applyBidPrice(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        setFloorPrice(config.ecpm);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Start loading ad
     */
    private void startCurrentLoad() {
        long startTime = System.currentTimeMillis();
        isLoading = true;
        DebugLog.infoWithFile(logTag, logPrefix + 
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), reversed);
        handleLoaded(currentLoader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Start loading specified ad
     *
     * @param loader Ad loader
     */
    private void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isLoading = true;
        DebugLog.infoWithFile(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), reversed);
        handleLoaded(loader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Update loading status
     */
    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + 
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        boolean canShow = false;
        if (isDisabled || isChainReady2()) {
            canShow = true;
        }

        boolean hasTask = false;
        boolean noDelegate = delegate == null;
        boolean noResult = loaded;
        boolean noBackup = noResult && backupSource == null;
        boolean backupEnabled = (backupSource != null) && (backupSource.hasNoCycle() || backupSource.reportEnabled);
        hasTask = noDelegate || noBackup || backupEnabled;
        DebugLog.debugChunked(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + canShow +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + hasTask);

        if (canShow && hasTask) {
            getAdConfig().checkLoad(placementId);
            DebugLog.debugChunked(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Get ad loader map
     *
     * @param chain Ad chain object
     * @return Ad loader map
     */
    public static Map getLoaderFlags(AdLoadController3 chain) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderStates = chain.loaderStates;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return loaderStates;
    }

    /**
     * Schedule a delayed message for the loader
     *
     * @param loader Ad loader
     */
    private void scheduleLoaderMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, expiryTime);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616096L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Find ad loader by eCPM
     *
     * @param excludeLoader Loader to exclude
     * @return Found loader
     */
    private AdLoader findBestLoader(AdLoader excludeLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader currentLoader = firstLoader;
        while (true) {
            if (currentLoader == null) {
                currentLoader = bestLoader;
                break;
            }
            if (currentLoader != excludeLoader) {
                // A finished, successful loader that beats the best cached one is returned at once
                if (currentLoader.isLoadFinished() && currentLoader.isLoadSuccess()) {
                    if (bestLoader == null && currentLoader.ecpm != null) {
                        break;
                    }
                    Double ecpm = currentLoader.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                if (currentLoader.fromCache && currentLoader.cacheAvailable) {
                    if (bestLoader != null || currentLoader.ecpm == null) {
                        Double ecpm = currentLoader.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * Check whether the chain has no usable loader
     *
     * @return true if no loader in the chain is usable
     */
    private boolean isChainEmpty() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        while (true) {
            if (current == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (current.isLoadFinished() && current.isLoadSuccess() && current.isAvailable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.fromCache) {
                if (current.cacheAvailable) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Finish chain loading
     */
    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        // If already finished, don't execute again
        if (isFinished) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        AdLoader cachedLoader = getCachedLoader();
        if (cachedLoader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        // Discard every other finished loader in favour of the chosen one
        AdLoader current = firstLoader;
        while (current != null) {
            if (current != cachedLoader) {
                if (current.isLoadFinished()) {
                    if (current.isLoadSuccess()) {
                        current.discard(cachedLoader);
                    } else if (current.fromCache && current.cacheAvailable) {
                        current.discard(cachedLoader);
                    }
                }
            }
            current = current.getNext();
        }
        clearLoaders(false);
        appendLoader(cachedLoader);
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        isFinished = true;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Find highest ranked display loader
     *
     * @return Highest ranked loader
     */
    private AdLoader findTopLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        if (current == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return null;
        }
        AdLoader topLoader = null;
        while (true) {
            if (current == null) {
                break;
            }
            if (canShowLoader(current)) {
                Double ecpm = current.ecpm;
                if (topLoader == null && ecpm != null) {
                    topLoader = current;
                } else if (ecpm != null && ecpm > topLoader.ecpm) {
                    topLoader = current;
                }
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return topLoader;
    }

    /**
     * Activate loader
     *
     * @param loader Loader to activate
     */
    private void activateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setActivated(true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616096L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }
}
