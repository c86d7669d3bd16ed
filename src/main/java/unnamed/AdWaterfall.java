/*
 * Keeps one waterfall level's loaders as a doubly linked chain from firstLoader to lastLoader,
 * using each AdLoader's next, previous and owner links, and joins levels through parent, which
 * getNext and setNextWaterfall also treat as the next level. Subclasses supply the loading itself
 * (doLoad, findLoader, onNoFill and the other abstract steps). This base edits the chain, posts
 * each loader's start to the main thread behind its loadStarted flag, and decides whether a loaded
 * loader may be used yet. It also spreads bid prices over the chain and can replace the chain with
 * a loader taken from the loader pools. Chain edits are traced into the log buffer, which is
 * reported when a loop in the chain is found and cut.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * One level of the ad waterfall: the chain of loaders of a position at one priority, linked to the
 * next level. (The same class as the first commit's AdConfig.2.java, under the name its callers use.)
 */
public abstract class AdWaterfall {
    public final String adType;

    public final String adName;

    /**
     * reportEvent forwards failures to this listener; release sets it to null, and from then on
     * reportEvent sends nothing.
     */
    @Nullable
    public AdErrorListener errorListener;

    /** The same listener under the name the chains read it by. */
    @Nullable
    public AdErrorListener listener;

    public final AdSlotState tracker;

    /**
     * Head of the chain. Null means the chain is empty: isEmpty reports it, and
     * appendLoaderToChain starts a new chain.
     */
    public AdLoader firstLoader;

    /**
     * Tail of the chain, where appendLoaderToChain links new loaders.
     */
    public AdLoader lastLoader;

    public final Context context;

    /**
     * Taken from the settings' size; passed to AdSelector.pickAd and returned by getSlotIndex.
     */
    private final int size;

    /**
     * The manager this level works for. It supplies loaders (createLoader, getNextLoader), stores
     * replaced ones (saveLoader), and takes the best bid item and show records (applyConfig,
     * recordShow).
     */
    public final AdLoadManager2 adConfig;

    /**
     * recordChainEntry acquires from this lease for each loaded loader, and isResultReady compares
     * the lease's state with maxCount.
     */
    public CacheSettings.Lease loadOptions;

    /** Fill target: how many loaded ads the chain collects. */
    public int maxCount;

    /** Whether the last request was answered from the cached loader. */
    public boolean cacheUsed;

    public boolean topLevel;

    /**
     * Read once from the settings' priority. At level 0, applyBidPrices also hands every loader of
     * the chain its bid item.
     */
    public final int level;

    /**
     * The level after this one. release and applyBidPrices walk along it, and checkAllFinished
     * only acts when it is null.
     */
    public AdWaterfall parent;

    public String placementId;

    public boolean loading;

    /**
     * Set by tryLoadNext when a pooled loader becomes the chain; while it is set,
     * checkAndHandleError does not report no fill.
     */
    public boolean filled;

    public long expiryTime;

    public String logTag;

    public String logPrefix;

    public List<AdLoader> loaderList;

    /**
     * Read once, at construction, from AdConfigManager2's preload setting.
     */
    public boolean enabled;

    /**
     * Decides whether runStart sends its load-start report.
     */
    public boolean reportEnabled;

    public boolean released;

    /**
     * Bid items keyed by source name from the last applyBidPrices call; null when that call got no
     * prices.
     */
    public Map<String, AdSelector.AdItem> resultMap;

    public boolean reversed;

    /**
     * Trace of chain edits. hasNoCycle reports its whole text when it cuts a loop, so edits made
     * before that point show up in the report.
     */
    public StringBuffer log;

    public boolean bidding;

    public boolean autoRefill;

    /**
     * Taken from the settings' url. getCacheKey returns it, and obtainLoader and findLoaders pass
     * it to AdLoaderSelector.
     */
    public final String sourceId;

    /**
     * Taken from the settings' host; goes into every bid item that applyBidPrices picks or
     * creates.
     */
    @Nullable
    public final String unitId;

    /**
     * Taken from the settings' timeout; passed as the first argument of AdSelector.pickAd.
     */
    public final int networkType;

    public boolean finished;

    public AdLoadController3 controller;

    /**
     * Called by runLoad on the main thread, after the loader has been prepared and marked as
     * started.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * isCurrentLoader calls this with false, and takeFirstLoader calls it with true.
     */
    public abstract AdLoader findLoader(boolean z);

    public abstract boolean isBidding();

    /**
     * Called by runStart in place of doLoad.
     */
    public abstract void onLoaderStarted(AdLoader loader);

    /**
     * Called by checkAllFinished on the last level and by checkAndHandleError.
     */
    public abstract void onNoFill();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void showAd(Activity activity, int i);

    /**
     * Copies the settings into the fields once. The manager comes from the settings' page store,
     * and adName and the log tag are then read from that manager, so the settings must carry a
     * manager.
     */
    public AdWaterfall(CacheSettings settings) {
        this.adConfig = settings.getPageStore();
        this.placementId = settings.getLabel();
        this.level = settings.getPriority();
        this.sourceId = settings.getUrl();
        this.adType = settings.getKey();
        this.adName = this.adConfig.getAdPosition();
        this.errorListener = settings.getCallback();
        // Both fields hold the same listener, and release clears both.
        this.listener = this.errorListener;
        this.tracker = settings.getSource();
        this.context = settings.getContext();
        this.size = settings.getSize();
        this.loadOptions = settings.getLease();
        this.maxCount = settings.getCapacity();
        this.loading = false;
        this.logTag = this.adConfig.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        this.enabled = AdConfigManager2.getInstance().isPreloadEnabled();
        this.log = new StringBuffer();
        this.bidding = settings.isPinned();
        this.autoRefill = settings.isEnabled();
        this.unitId = settings.getHost();
        this.networkType = settings.getTimeout();
        this.finished = false;
    }

    /**
     * Only a level of exactly the same runtime class may follow this one. Any other class throws
     * IllegalArgumentException and leaves parent unchanged. setNextWaterfall sets the same field
     * without this check.
     */
    public void setParent(AdWaterfall config) {
        long startTime = System.currentTimeMillis();
        if (config.getClass() != getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            this.parent = config;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdWaterfall getParent() {
        long startTime = System.currentTimeMillis();
        AdWaterfall config = this.parent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public long getExpiryTime() {
        long startTime = System.currentTimeMillis();
        long time = this.expiryTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setExpiryTime(long value) {
        long startTime = System.currentTimeMillis();
        this.expiryTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the loader from whichever level owns it, with onRemoved called.
     */
    public void detachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoaderFromChain(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Traces the loader's ad id and order before unlinking it; notify decides whether onRemoved
     * runs.
     */
    public void removeLoaderFromChain(AdLoader loader, boolean notify) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, notify);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks the loader from its owner's chain. When another level owns it, that level does the
     * unlinking. A loader with no owner is only traced, and only when it still has links. Within
     * this level, the head, tail and middle cases each repair firstLoader, lastLoader and the
     * neighbours' links, and then the loader's own links are cleared. Its owner field is left as
     * it is.
     */
    private void removeLoader(AdLoader loader, boolean notify) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdWaterfall owner = loader.getOwner();
            if (owner == this) {
                // current ends up as the loader itself when the loader is in this chain, or as
                // null when the walk runs off the end.
                AdLoader current = this.firstLoader;
                if (loader != current) {
                    while (current != null && current != loader) {
                        current = current.getNext();
                    }
                    if (current == this.firstLoader) {
                        current = null;
                    }
                }
                if (current != null) {
                    // Removing the head: the next loader becomes the head and loses its previous
                    // link. If there is no next loader, the chain is now empty and the tail is
                    // cleared too.
                    if (current == this.firstLoader) {
                        this.firstLoader = current.getNext();
                        if (this.firstLoader != null) {
                            this.firstLoader.setPrevious(null);
                        } else {
                            this.lastLoader = null;
                        }
                    } else if (current == this.lastLoader) {
                        // Removing the tail: its previous loader becomes the tail and loses its
                        // next link.
                        this.lastLoader = current.getPrevious();
                        if (current.getPrevious() != null) {
                            current.getPrevious().setNext(null);
                        }
                    } else {
                        // Removing a middle loader: its two neighbours are linked to each other.
                        if (current.getPrevious() != null) {
                            current.getPrevious().setNext(current.getNext());
                        }
                        if (current.getNext() != null) {
                            current.getNext().setPrevious(current.getPrevious());
                        }
                    }
                    // Cleared so that the loader can be linked again elsewhere without stale
                    // neighbours.
                    current.setPrevious(null);
                    current.setNext(null);
                }
                // onRemoved runs whenever notify is set and this level owns the loader, even when
                // the walk did not find the loader in the chain.
                if (notify) {
                    loader.onRemoved();
                }
            } else if (owner != null) {
                // Another level owns the loader, so the chain and ends to repair are that level's.
                owner.removeLoader(loader, notify);
            } else if (loader.getPrevious() != null || loader.getNext() != null) {
                // A loader that has links but no owner is not unlinked here; the case is only
                // written to the trace.
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the loader at the tail and makes this level its owner. Only the old tail's next link
     * and the loader's previous link are set; the loader's own next link is not touched. Its
     * position is its index after linking, so appending C to A<->B gives C position 2.
     */
    public void appendLoaderToChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Empty chain: the loader becomes the head here and the tail below.
        if (this.firstLoader == null) {
            this.firstLoader = loader;
        } else {
            this.lastLoader.setNext(loader);
            loader.setPrevious(this.lastLoader);
        }
        this.lastLoader = loader;
        loader.setOwner(this);
        loader.setPosition(indexOfLoader(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the loader to the head of this chain, taking it out of any chain it was in without
     * calling onRemoved. Example: with A<->B, appendLoader(B) first unlinks B and leaves A alone;
     * it then links B<->A, with A as the tail and B at position 0.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader is already the head, so only the trace is written.
        if (loader == this.firstLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlinks the loader from its current owner, this level or another, which also clears
            // its own links.
            removeLoaderFromChain(loader, false);
            if (this.firstLoader != null) {
                this.firstLoader.setPrevious(loader);
                loader.setNext(this.firstLoader);
                // If the old head was alone, it is now the tail.
                if (this.firstLoader.getNext() == null) {
                    this.lastLoader = this.firstLoader;
                }
            } else {
                // The chain was empty, so the loader is both head and tail.
                loader.setPrevious(null);
                loader.setNext(null);
                this.lastLoader = loader;
            }
            this.firstLoader = loader;
            loader.setOwner(this);
            loader.setPosition(indexOfLoader(loader));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Orders two loaders by priority level, then weight, then order. It returns 1 when first is
     * greater at the first key that differs and -1 otherwise, so fully equal loaders also give -1
     * and two non-null loaders never compare as 0. Example: equal priority with weights 5 and 3
     * gives 1.
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        if (first != null && second != null) {
            if (first.getPriorityLevel() == second.getPriorityLevel()) {
                if (first.getWeight() == second.getWeight()) {
                    if (first.getOrder() > second.getOrder()) {
                        result = 1;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616124L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else if (first.getWeight() > second.getWeight()) {
                    result = 1;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else if (first.getPriorityLevel() > second.getPriorityLevel()) {
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (first == null || second != null) {
            if (first == null && second != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }

    /**
     * Passes a failure status to the error listener, or does nothing once release has cleared it.
     */
    public void reportEvent(StatusInfo2 status) {
        long startTime = System.currentTimeMillis();
        AdErrorListener listener = this.errorListener;
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onAdFailed(status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns per-source prices into bid items. Negative prices are left out of both the maximum and
     * the average. Example: {a:2, b:-1, c:4} gives a maximum of 4 with best key c, and an average
     * of 3 over the two priced sources; b is then priced 4 and gets label c. The items are kept by
     * key in resultMap, and the given level and each level after it receive the same map.
     */
    public void applyBidPrices(Map<String, Double> prices, AdWaterfall config) {
        long startTime = System.currentTimeMillis();
        // Default best key, kept until a priced source is found.
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager2.EventReporter eventReporter = new AdLoadManager2.EventReporter(this.adConfig);
        double maxPrice;
        AdSelector.AdItem bestItem;
        double averagePrice;
        Map<String, AdSelector.AdItem> items;
        if (prices.size() > 0) {
            items = new HashMap<>();
            maxPrice = 0.0D;
            double total = 0.0D;
            int count = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue();
                String key = entry.getKey();
                // An unpriced (negative) entry counts toward neither the average nor the maximum.
                if (price < 0.0D) {
                    continue;
                }
                count++;
                // Strictly greater, so among equal top prices the first one met in iteration order
                // stays the best.
                if (maxPrice < price) {
                    bestKey = key;
                    maxPrice = price;
                }
                total += price;
            }
            // A zero total gives an average of 0, including when no entry was priced, so a count
            // of 0 is never divided by.
            if (total > 0.0D) {
                averagePrice = total / count;
            } else {
                averagePrice = 0.0D;
            }
            // The caller's map gains this entry, so the loop below also makes an item for the
            // average price.
            prices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averagePrice);
            bestItem = null;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                String displayKey;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key;
                }
                AdSelector.AdItem item;
                // Without a config, no item is picked and every key maps to null.
                if (config != null) {
                    double price = entry.getValue();
                    boolean missingPrice;
                    // Sources without a price fall back to the highest bid
                    if (price < 0.0D) {
                        missingPrice = true;
                        price = maxPrice;
                    } else {
                        missingPrice = false;
                    }
                    DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item = AdSelector.pickAd(this.networkType, this.unitId, this.size, price, key);
                    // The first item is kept until the best key's item comes. That item replaces
                    // it even when it is null, and the fallback after the loop then covers the
                    // null.
                    if (bestItem == null || key.equals(bestKey)) {
                        bestItem = item;
                    }
                    // No item for this price, so the config's source is asked to load again.
                    if (item == null) {
                        DebugLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().requestLoadFor(config.getSourceId());
                    } else {
                        // Every picked item carries the maximum, the average and the best key, in
                        // latitude, longitude and summary.
                        item.latitude = maxPrice;
                        item.longitude = averagePrice;
                        item.summary = bestKey;
                        if (missingPrice) {
                            item.label = bestKey;
                        }
                        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.describe());
                        eventReporter.addEvent(item);
                    }
                } else {
                    item = null;
                }
                items.put(key, item);
            }
            // Only the first level hands bids to its loaders. Each loader gets the item of its
            // source name, or, when there is none, one made from the maximum, average and best
            // key.
            if (this.level == 0) {
                for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNext()) {
                    AdSelector.AdItem item = items.get(loader.getSourceName());
                    if (item == null) {
                        item = AdSelector.AdItem.create(this.unitId, maxPrice, averagePrice, bestKey);
                    }
                    loader.applyBid(item, null);
                }
            }
        } else {
            averagePrice = 0.0D;
            bestItem = null;
            items = null;
            maxPrice = 0.0D;
        }
        // Empty prices leave resultMap null.
        this.resultMap = items;
        if (bestItem == null) {
            // Fallback item, so the manager below always gets one.
            bestItem = AdSelector.AdItem.create(this.unitId, maxPrice, averagePrice, bestKey);
        }
        // The manager gets the best item for this level's placement.
        if (getAdConfig() != null) {
            getAdConfig().applyConfig(this.placementId, bestItem);
        }
        // The map goes to the given level and to each level after it. adResult is set only on the
        // following levels that are AbstractPositionLoader, not on the given level itself, because
        // current moves on before the check.
        AdWaterfall current = config;
        while (current != null) {
            current.resultMap = items;
            current = current.parent;
            if (current instanceof AbstractPositionLoader) {
                ((AbstractPositionLoader) current).adResult = bestItem;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a show for this level's placement on the manager, so a manager must be present.
     */
    public void notifyLoaderRemoved(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdConfig().recordShow(this.placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the chain and returns false at the first loader that is not completed. A loader met
     * twice means the chain loops: the trace gets the ids from the head up to that loader, the
     * link from the last new loader into it is cut, the trace is reported, and the walk ends with
     * true. An empty chain gives true.
     */
    public boolean hasNoCycle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader previousVisited = null;
        while (current != null) {
            if (!checkLoader(current)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616125L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (visited.contains(current)) {
                // The chain loops back on itself: log it and cut the link into the loop
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderRange(this.firstLoader, current);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (previousVisited != null) {
                    previousVisited.setNext(null);
                }
                EventReporter7.reportIntValue(1, this.log.toString());
                current = null;
                continue;
            }
            visited.add(current);
            previousVisited = current;
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * hasNoCycle treats a loader as done when its isCompleted says so.
     */
    public boolean checkLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean completed = loader.isCompleted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    /**
     * Returns the first loader whose load has not finished, or null when every loader has finished
     * or the chain is empty.
     */
    public AdLoader getReadyLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            if (!current.loadFinished) {
                break;
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = this.firstLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * False when there is no manager.
     */
    public boolean isPlacementRegistered() {
        long startTime = System.currentTimeMillis();
        boolean registered = getAdConfig() != null && getAdConfig().containsPlacement(this.placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registered;
    }

    /**
     * Only the last level (no parent) reports no fill, and only when every loader in its chain is
     * completed; an empty last chain reports as well.
     */
    public void checkAllFinished() {
        long startTime = System.currentTimeMillis();
        if (this.parent == null && hasNoCycle()) {
            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onNoFill();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when findLoader(false) returns this very loader; a null argument gives false.
     */
    public boolean isCurrentLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean current = false;
        AdLoader found = findLoader(false);
        if (found != null && found == loader) {
            current = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * True when every loader has finished without success; the first loader that is unfinished or
     * successful gives false. An empty chain gives true.
     */
    public boolean allLoadersFailed() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (current != null) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616125L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Walks from the head toward the loader. Any loader ahead of it that is still loading, or that
     * loaded and is not consumed, blocks it. Example: with A (order 1, failed) and B (order 2,
     * loaded, consumed) ahead of C (order 3), C gives true; if B were not consumed, C would give
     * false. When the loader is the head, the result is true at once. The chain must not be empty
     * unless the loader is its head, and canUseLoader checks that.
     */
    public boolean canShowLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        while (current != loader) {
            if (!current.loadFinished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616125L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadSucceeded && !current.consumed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616125L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            // Stopping at a higher order means that a loader missing from this chain is judged
            // only by the loaders ordered before it.
            if (current == null || current.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When destroy is set, only the head's destroy is called. The head is then cleared, so isEmpty
     * becomes true and the next appendLoaderToChain starts a new chain.
     */
    public void clearLoaders(boolean destroy) {
        long startTime = System.currentTimeMillis();
        AdLoader first = this.firstLoader;
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            first.destroy();
        }
        this.firstLoader = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts runLoad to the main thread through HandlerUtils.runOnMain.
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> runLoad(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loadStarted is set before doLoad, so a second post, or a call made from within doLoad, stops
     * at the guard. runStart checks the same flag, so a loader started by either step is skipped
     * by both.
     */
    private void runLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        doLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as loadAsync, except that the posted step calls onLoaderStarted instead of doLoad and
     * may report the start.
     */
    public void startAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> runStart(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        onLoaderStarted(loader);
        // The report carries the loader's session, position, strategy and group ids from its
        // report data, its source type, ad id and code id, and the current time.
        if (this.reportEnabled) {
            LoadStatReporter.getInstance().reportLoadStart(false, loader.getReportData().getSessionId(), loader.getSourceType(), loader.getReportData().getPositionId(), loader.getAdId(), loader.getCodeId(), loader.getReportData().getStrategyId(), loader.getReportData().getGroupId(), false, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the error listener of a failure with code 515 whether or not a loader is given. For a
     * given loader, it then also sends that loader's report data with the same code, together with
     * the manager's config when there is a manager.
     */
    public void reportLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StatusInfo2 failure = new StatusInfo2();
        failure.setCode(515);
        failure.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportEvent(failure);
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SettingsRecord reportData = loader.getReportData();
        AdLoadManager2 manager = this.adConfig;
        EventReporter7.sendReport(reportData, manager != null ? manager.getConfig() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String id = this.sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String id = this.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Asks the manager for a loader for the key at index i, under this level's placement.
     */
    public AdLoader createLoader(String key, int i) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.adConfig.obtainLoader(key, this.placementId, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns the size read from the settings.
     */
    public int getSlotIndex() {
        long startTime = System.currentTimeMillis();
        int slot = this.size;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean value = this.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Marks this level released and drops its listener, so failures are no longer reported. It
     * then releases each level after it in turn; earlier levels are left untouched.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        this.released = true;
        this.errorListener = null;
        this.listener = null;
        AdWaterfall config = this.parent;
        if (config != null) {
            config.release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to make a pooled loader this chain's only loader and returns true when one is taken.
     * Nothing happens without a manager or with an inactive one. A loader in the first pool
     * (getNeProvider) that belongs to another manager is taken when no loader is given, or when
     * the given loader has a lower priority level; in that case the given loader is detached,
     * stored under adName, and its stats are copied. When that pool has nothing and no loader is
     * given, the second pool (getOeProvider) is tried, but only for an enabled position.
     */
    public boolean tryLoadNext(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.adConfig != null) {
            if (!this.adConfig.isActive()) {
                DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616125L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // This lookup only decides what to do; the loader actually taken comes from the
            // getAdLoader call below.
            AdLoader cachedLoader = AdLoaderPool.getNeProvider().obtainAdLoader(this.adConfig.getAdPositionTypeString(), this.adConfig.getPlacementId(), this.adConfig.getPositionKey(), false);
            if (cachedLoader != null) {
                // A pooled loader that belongs to this same manager is never taken.
                if (cachedLoader.getOwnerManager() != this.adConfig) {
                    DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader == null) {
                        AdLoader entry = AdLoaderPool.getNeProvider().getAdLoader(this.adConfig.getAdPositionTypeString(), this.adConfig.getPlacementId(), this.adConfig.getPositionKey());
                        if (entry != null) {
                            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setFirstLoader(entry);
                            // filled marks the chain as answered from the pool; the swap for a
                            // lower-priority loader below does not set it.
                            this.filled = true;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616125L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPriorityLevel() < cachedLoader.getPriorityLevel()) {
                        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader entry = AdLoaderPool.getNeProvider().getAdLoader(this.adConfig.getAdPositionTypeString(), this.adConfig.getPlacementId(), this.adConfig.getPositionKey());
                        if (entry != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(loader);
                            // The replaced loader goes into the manager's store under adName, and
                            // its owner manager copies the loader's stats under the loader's cache
                            // key.
                            saveLoader(this.adName, loader);
                            if (loader.getOwnerManager() != null) {
                                loader.getOwnerManager().copyLoaderStats(loader.getCacheKey(), loader);
                            }
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setFirstLoader(entry);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616125L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The second pool is tried only when the position is enabled.
                boolean positionEnabled = PositionManager.getInstance().isPositionEnabled(this.adConfig.getPlacementId(), AdConfigCache.getPositionConfig(this.adConfig.getPlacementId()));
                if (loader == null && positionEnabled) {
                    DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader found = AdLoaderPool.getOeProvider().findLoader(this.adConfig.getAdPositionTypeString());
                    if (found != null) {
                        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + found.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + found.getEcpm());
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setFirstLoader(found);
                        this.filled = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616125L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!positionEnabled) {
                    DebugLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adConfig.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Among the loaders that loaded successfully, picks the highest priority level, then the
     * highest weight, then the higher order. Example: with (priority, weight, order) values
     * (2,1,1) and (2,3,2), the second loader wins. A null or empty list, or one with no successful
     * loader, gives null.
     */
    public AdLoader findBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if (list != null && list.size() != 0) {
            for (AdLoader candidate : list) {
                if (candidate.loadSucceeded && (best == null || best.getPriorityLevel() < candidate.getPriorityLevel()
                        || best.getPriorityLevel() == candidate.getPriorityLevel() && (best.getWeight() < candidate.getWeight()
                        || best.getWeight() == candidate.getWeight() && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands the loader to the manager's storeLoader under the given name.
     */
    public void saveLoader(String name, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.adConfig.storeLoader(name, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderSelector.selectLoaderBasic with this level's source id and manager.
     */
    public AdLoader obtainLoader(AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        AdLoader selected = AdLoaderSelector.selectLoaderBasic(this.sourceId, this.adConfig, loader, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Delegates to AdLoaderSelector.selectLoaders with this level's source id and manager, with
     * its last argument set to false.
     */
    public AdLoader[] findLoaders(AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(this.sourceId, this.adConfig, loader, z, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.filled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Counts by following next links from the head, so it depends on the chain having no loop;
     * hasNoCycle cuts such a loop.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the loader's position counted from the head at 0, or -1 for an empty chain. For a
     * loader not in a non-empty chain it returns the chain length: for A<->B, indexOfLoader(C) is
     * 2.
     */
    public int indexOfLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            index++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Appends the ad id of each loader from the given one up to and including lastInRange, or to
     * the end of the chain when lastInRange is never reached.
     */
    public void logLoaderRange(AdLoader loader, AdLoader lastInRange) {
        long startTime = System.currentTimeMillis();
        AdLoader current = loader;
        while (current != null) {
            this.log.append(current.getAdId());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            current = (current == lastInRange) ? null : current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean value = this.finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isTopLevel() {
        long startTime = System.currentTimeMillis();
        boolean value = this.topLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int value = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns findLoader(true).
     */
    public AdLoader takeFirstLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * useCache is passed to the manager's createBestLoader as its first argument, with false as
     * the second.
     */
    public AdLoader getNextAvailable(boolean useCache) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader(useCache, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    public AdLoader getNextLoader(boolean highPriority, boolean cached) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = this.adConfig.createBestLoader(highPriority, cached);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * Makes the loader the whole chain; the former chain is dropped without being unlinked. Only a
     * loader with no owner is taken over: detachLoader only traces it, and its owner becomes this
     * level. A loader owned by another level keeps that owner.
     */
    public void setFirstLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstLoader = loader;
        this.lastLoader = loader;
        if (loader.getOwner() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            this.firstLoader = loader;
            this.lastLoader = loader;
            loader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.reportEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdLoadManager2 getAdConfig() {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 manager = this.adConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public LoadError getRequestInfo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** The next level of the waterfall. */
    public AdWaterfall getNext() {
        return this.parent;
    }

    /** Links the given level after this one. */
    public void setNextWaterfall(AdWaterfall next) {
        this.parent = next;
    }

    /** The controller (bidding chain or cache loader) this level loads through. */
    public void setController(AdLoadController3 controller) {
        this.controller = controller;
    }

    /** Whether the given loader is the one this level would show now. */
    public boolean isTopLoader(AdLoader loader) {
        return isCurrentLoader(loader);
    }

    public boolean isChainComplete() {
        return isFinished();
    }

    /** The key this level's ads are cached under. */
    public String getCacheKey() {
        return getSourceId();
    }

    /** The loaded loader this chain holds at its head, or null. */
    public AdLoader getCachedLoader() {
        AdLoader first = this.firstLoader;
        return first != null ? first.resolveLoader() : null;
    }

    /** Counts a loaded loader towards the fill target shared by the chain. */
    public void recordChainEntry(AdLoader loader) {
        // A null loader, or a missing lease, counts nothing.
        if (loader != null && this.loadOptions != null) {
            this.loadOptions.acquire();
        }
    }

    /** Whether the chain has collected as many loaded ads as its fill target. */
    public boolean isResultReady() {
        // The target is at least 1: a maxCount of 0 needs one entry, and a maxCount of 3 needs
        // three.
        return this.loadOptions != null && this.loadOptions.getState() >= Math.max(this.maxCount, 1);
    }

    /** A loaded loader can be used when no loader ahead of it is still loading or holds an unused ad. */
    public boolean canUseLoader(AdLoader loader) {
        return loader != null && this.firstLoader != null && canShowLoader(loader);
    }

    /** When every loader of the chain has finished without a fill, the chain reports no fill. */
    public void checkAndHandleError() {
        // Unlike checkAllFinished, this runs on any level. It needs a non-empty chain and stays
        // silent once the chain has been filled from a pool or released.
        if (!this.filled && !this.released && this.firstLoader != null && allLoadersFailed()) {
            onNoFill();
        }
    }
}
