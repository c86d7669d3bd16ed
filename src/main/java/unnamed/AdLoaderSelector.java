/*
 * Chooses which pooled ad loader to serve for an ad position by collecting candidates from up to
 * four pools (re, ne, qe, oe) and comparing them with the loader the caller already holds. Each
 * pool is consulted only when its own gate passes. selectLoader folds the candidates pairwise by
 * eCPM, and selectLoaders ranks them in a TreeSet and also reports a runner-up. Both apply the
 * same acceptance rules against the held loader: reference identity, a cooldown bypass, rejection
 * of a lower price, and a type-priority tie-break; a winner is marked used only outside preload.
 * listLoaders instead returns every entry of the enabled pools as AdConfig7 items sorted by
 * ItemComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds only static methods and no fields, so all state lives in the pools, caches and managers
 * these methods query.
 */
public class AdLoaderSelector {

    /**
     * Picks the highest priced loader from the enabled pools and returns it only if it beats {@code hisLoader}.
     */
    @Nullable
    public static AdLoader selectLoader(String adPositionId, AdLoadManager2 request, AdLoader hisLoader, boolean isHisLoaderFromCache, boolean preload) {
        // Start time for the elapsed-time print before each return; the print runs only when
        // elapsed milliseconds exceed the fixed constant and never changes the result.
        final long begin = System.currentTimeMillis();
        // -1 when there is no previous loader to compare with
        double hisLoaderPrice = -1;
        if (hisLoader != null) {
            hisLoaderPrice = hisLoader.getEcpm();
        }
        // The config may be null: the qe gate tests for that itself, while the re and bottom gates
        // receive it unchanged.
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(adPositionId);
        // The qe pool is keyed by the request's position id, while re, ne and oe all use the same
        // position type string read three times.
        String vAdPosId = request.getPositionId();
        String reKey = request.getAdPositionTypeString();
        String neKey = request.getAdPositionTypeString();
        String oeKey = request.getAdPositionTypeString();
        String logTag = request.getLogTag();

        AdLoader reLoader = null, neLoader = null, qeLoader = null, oeLoader = null;
        // A closed gate leaves that pool's candidate null, and pickBetterLoader then simply
        // ignores it. Each provider receives the held loader and its cache flag.
        if (PositionPreloader.getInstance().isRequestAllowed(adPositionId, posConfig)) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            reLoader = AdLoaderPool.getReProvider().putLoader(reKey, hisLoader, isHisLoaderFromCache, true);
            if (reLoader != null) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + reLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + reLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) );
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The ne gate depends only on the global feature switch, not on this position's config.
        if (AdConfigManager2.isFeatureEnabled()) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            neLoader = AdLoaderPool.getNeProvider().fetchAdLoader(neKey, adPositionId, request.getPositionKey(), hisLoader, isHisLoaderFromCache, true);
            if (neLoader != null) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + neLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + neLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A missing position config disables the qe pool.
        if (posConfig != null && posConfig.isEnableCache()) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            qeLoader = AdLoaderPool.getQeProvider().pickQeLoader(vAdPosId, hisLoader, isHisLoaderFromCache, true);
            if (qeLoader != null) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + qeLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + qeLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (BottomAdPoolManager.getInstance().isBottomEnabled(adPositionId, posConfig)) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Unlike the other three provider calls, this one takes no trailing boolean.
            oeLoader = AdLoaderPool.getOeProvider().resolveLoader(oeKey, hisLoader, isHisLoaderFromCache);
            if (oeLoader != null) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + oeLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + oeLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // highest price wins; on equal price the earlier argument is kept
        AdLoader bestLoader = pickBetterLoader(qeLoader, pickBetterLoader(reLoader, pickBetterLoader(oeLoader, neLoader)));

        // Null here means no enabled pool produced a candidate, so nothing replaces the held
        // loader.
        if (bestLoader != null) {
            // Reference identity check: when a pool hands back the held loader itself, nothing new
            // was found, and null tells the caller to keep what it has.
            if (bestLoader == hisLoader) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
                final long consum = System.currentTimeMillis() - begin;
                if (consum > 1716171616222L) {
                    System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            double bestLoaderPrice = bestLoader.getEcpm();
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice);
            // A held loader that came from cache and is in cooldown is not defended: the price and
            // priority checks are skipped, and the best candidate is accepted even if it is
            // cheaper.
            if (isHisLoaderFromCache && (hisLoader != null) && (AdPoolCache.isInCooldown(hisLoader))) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice);
            } else {
                // Rejects a cheaper candidate. With no held loader the threshold is -1, so any
                // candidate with a non-negative eCPM passes.
                if (bestLoaderPrice < hisLoaderPrice) {
                    DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}) + hisLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    final long consum = System.currentTimeMillis() - begin;
                    if (consum > 1716171616222L) {
                        System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                }
                // Exact double equality; prices that differ only slightly are decided by the check
                // above instead.
                if (bestLoaderPrice == hisLoaderPrice) {
                    // equal price: the previous loader is kept unless the new one ranks higher
                    int bestLoaderPriority = getLoaderPriority(bestLoader);
                    int hisLoaderPriority = getLoaderPriority(hisLoader);
                    if (hisLoaderPriority >= bestLoaderPriority) {
                        DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + hisLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        final long consum = System.currentTimeMillis() - begin;
                        if (consum > 1716171616222L) {
                            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return null;
                    }
                }
            }
            // A preload call returns the winner without calling markUsed on it.
            if (!preload) {
                bestLoader.markUsed();
            }
            final long consum = System.currentTimeMillis() - begin;
            if (consum > 1716171616222L) {
                System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bestLoader;
        } else {
            final long consum = System.currentTimeMillis() - begin;
            if (consum > 1716171616222L) {
                System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    /**
     * Returns the only non-null argument when just one is present. With both present, the higher
     * eCPM wins and a tie returns loader1, so argument order sets the tie preference. Two nulls
     * give null.
     */
    private static AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        final long begin = System.currentTimeMillis();
        if (loader2 != null) {
            if (loader1 != null) {
                if (loader1.getEcpm() >= loader2.getEcpm()) {
                    final long consum = System.currentTimeMillis() - begin;
                    if (consum > 1716171616222L) {
                        System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loader1;
                } else {
                    final long consum = System.currentTimeMillis() - begin;
                    if (consum > 1716171616222L) {
                        System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loader2;
                }
            } else {
                final long consum = System.currentTimeMillis() - begin;
                if (consum > 1716171616222L) {
                    System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return loader2;
            }
        }
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader1;
    }


    /**
     * Returns {selected loader or null, runner-up loader or null}.
     */
    public static AdLoader[] selectLoaders(String adPositionId, AdLoadManager2 request, AdLoader hisLoader, boolean isHisLoaderFromCache, boolean preload) {
        final long begin = System.currentTimeMillis();
        // -1 when there is no previous loader to compare with
        double hisLoaderPrice = -1;
        if (hisLoader != null) {
            hisLoaderPrice = hisLoader.getEcpm();
        }
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(adPositionId);
        String vAdPosId = request.getPositionId();
        String reKey = request.getAdPositionTypeString();
        String neKey = request.getAdPositionTypeString();
        String oeKey = request.getAdPositionTypeString();
        String logTag = request.getLogTag();

        // Providers here return arrays; only element 0 is logged, but every non-null element of
        // each array is offered to the sorted set.
        AdLoader[] reLoaders = null, neLoaders = null, qeLoaders = null, oeLoaders = null;
        if (PositionPreloader.getInstance().isRequestAllowed(adPositionId, posConfig)) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            reLoaders = AdLoaderPool.getReProvider().getLoaders(reKey, hisLoader, isHisLoaderFromCache);
            if (reLoaders != null && reLoaders[0] != null) {
                AdLoader temLoader = reLoaders[0];
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (AdConfigManager2.isFeatureEnabled()) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            neLoaders = AdLoaderPool.getNeProvider().findAdLoaders(neKey, adPositionId, request.getPositionKey(), hisLoader, isHisLoaderFromCache);
            if (neLoaders != null && neLoaders[0] != null) {
                AdLoader temLoader = neLoaders[0];
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (posConfig != null && posConfig.isEnableCache()) {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            qeLoaders = AdLoaderPool.getQeProvider().pickQeLoaders(vAdPosId, hisLoader, isHisLoaderFromCache);
            if (qeLoaders != null && qeLoaders[0] != null) {
                AdLoader temLoader = qeLoaders[0];
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (BottomAdPoolManager.getInstance().isBottomEnabled(adPositionId, posConfig)) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            oeLoaders = AdLoaderPool.getOeProvider().getLoaders(oeKey, hisLoader, isHisLoaderFromCache);
            if (oeLoaders != null && oeLoaders[0] != null) {
                AdLoader temLoader = oeLoaders[0];
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getSourceId());
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + temLoader.getEcpm());
            } else {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Order comes from PriceOrderedLoader's comparison: first() is taken as the winner and
        // higher() as the next entry. A TreeSet drops an element that compares equal to one
        // already present, so the insertion order qe, re, oe, ne decides which of two such loaders
        // survives.
        NavigableSet<PriceOrderedLoader> sortedSet = new TreeSet<>();
        addLoaders(sortedSet, qeLoaders);
        addLoaders(sortedSet, reLoaders);
        addLoaders(sortedSet, oeLoaders);
        addLoaders(sortedSet, neLoaders);

        PriceOrderedLoader first = null;
        // An empty set leaves both the winner and the runner-up null.
        if (!sortedSet.isEmpty()) {
            first = sortedSet.first();
        }

        AdLoader bestLoader = null;
        if (first != null) {
            bestLoader = first.loader;
        }
        // the previous loader takes part only in finding the runner-up
        addLoaders(sortedSet, hisLoader);
        // higher(first) gives the entry ranked right after the winner, which may now be the held
        // loader. A null held loader is passed as a one-element varargs array whose null is
        // skipped, so it adds nothing.
        PriceOrderedLoader second = null;
        if (first != null && !sortedSet.isEmpty()) {
            second = sortedSet.higher(first);
        }
        AdLoader secondLoader = null;
        if (second != null) {
            secondLoader = second.loader;
        }

        // Slot 0 is filled only once the winner is accepted; slot 1 starts as the runner-up from
        // the set.
        final AdLoader[] loaders = new AdLoader[2];
        loaders[0] = null;
        loaders[1] = secondLoader;

        if (bestLoader != null) {
            // The held loader won again: slot 0 stays null and slot 1 keeps the next ranked entry.
            if (bestLoader == hisLoader) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}));
                final long consum = System.currentTimeMillis() - begin;
                if (consum > 1716171616222L) {
                    System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return loaders;
            }
            double bestLoaderPrice = bestLoader.getEcpm();
            DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice);

            // Same cooldown bypass as selectLoader: price and priority checks are skipped.
            if (isHisLoaderFromCache && (hisLoader != null) && (AdPoolCache.isInCooldown(hisLoader))) {
                DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice);
            } else {
                if (bestLoaderPrice < hisLoaderPrice) {
                    DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}) + hisLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // A rejected cheaper winner replaces the set's second entry as the runner-up,
                    // so the caller still learns the best alternative.
                    loaders[1] = bestLoader;
                    final long consum = System.currentTimeMillis() - begin;
                    if (consum > 1716171616222L) {
                        System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loaders;
                }
                // On a lost tie-break slot 0 stays null and slot 1 keeps the set's second entry.
                if (bestLoaderPrice == hisLoaderPrice) {
                    // equal price: the previous loader is kept unless the new one ranks higher
                    int bestLoaderPriority = getLoaderPriority(bestLoader);
                    int hisLoaderPriority = getLoaderPriority(hisLoader);
                    if (hisLoaderPriority >= bestLoaderPriority) {
                        DebugLog.debugChunked(logTag,StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoaderPrice + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + hisLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        final long consum = System.currentTimeMillis() - begin;
                        if (consum > 1716171616222L) {
                            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return loaders;
                    }
                }
            }
            if (!preload) {
                bestLoader.markUsed();
            }
            // Only an accepted winner reaches slot 0; when no candidate existed, both slots are
            // null at the return below.
            loaders[0] = bestLoader;
        }
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaders;
    }

    /**
     * Non-preload form of selectLoader, so a returned winner has markUsed called on it.
     */
    public static AdLoader selectLoaderBasic(String adPositionId, AdLoadManager2 request, AdLoader hisLoader, boolean isHisLoaderFromCache) {
        final long begin = System.currentTimeMillis();
        AdLoader best = selectLoader(adPositionId, request, hisLoader, isHisLoaderFromCache, false);
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return best;
    }

    /**
     * Rank used to break ties at equal price; -1 for a missing loader.
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        final long begin = System.currentTimeMillis();
        // A null loader ranks -1, below any non-null loader, so a candidate tied with an absent
        // held loader is accepted.
        if (loader == null) {
            final long consum = System.currentTimeMillis() - begin;
            if (consum > 1716171616222L) {
                System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;
        }
        boolean banerLoader = loader.isBannerAd();
        boolean screenLoader = loader.isScreenAd();
        boolean videoLoader = loader.isVideoAd();
        boolean interactionLoader = loader.isInteractionAd();
        boolean bannerInteraction = false;
        // An interaction loader with none of the banner, screen or video flags counts as a banner
        // interaction.
        if (interactionLoader && !banerLoader && !screenLoader && !videoLoader) {
            bannerInteraction = true;
        }
        int priotity = 0;
        // Non-interaction loaders rank highest at 10. Interaction loaders are checked in order:
        // banner interaction 9, banner 8, screen 7, video 6, so one flagged both banner and video
        // gets 8. In a price tie the candidate must rank strictly higher than the held loader.
        if (loader.isInteractionAd() == false) {
            priotity = 10;
        } else if (bannerInteraction) {
            priotity = 9;
        } else if (banerLoader) {
            priotity = 8;
        } else if (screenLoader) {
            priotity = 7;
        } else if (videoLoader) {
            priotity = 6;
        }
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return priotity;
    }

    public static List<AdConfig7> listLoaders(@NonNull String adPositionId, int noticeTime) {
        final long begin = System.currentTimeMillis();
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(adPositionId);
        // The qe pool is keyed by the config's VAdPosId, falling back to adPositionId when the
        // config is missing or that id is empty.
        String vAdPosId = null;
        if (posConfig != null) {
            vAdPosId = posConfig.getVAdPosId();
        }
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPositionId;
        }
        // The other three pools are keyed by noticeTime as text (30 gives "30"), not by a
        // request's position type string as in the selectors.
        String neKey = String.valueOf(noticeTime);
        String reKey = String.valueOf(noticeTime);
        String oeKey = String.valueOf(noticeTime);
        List<AdConfig7> loaderInfoList = new ArrayList<>();
        // The same four gates as the selectors, evaluated once up front.
        boolean isRequestAllowed = PositionPreloader.getInstance().isRequestAllowed(adPositionId, posConfig);
        boolean isFeatureEnabled = AdConfigManager2.isFeatureEnabled();
        boolean isEnableCache = posConfig != null && posConfig.isEnableCache();
        boolean isBottomInterEnabled = BottomAdPoolManager.getInstance().isBottomEnabled(adPositionId, posConfig);

        // Entries are appended pool by pool in the order qe, re, oe, ne, and each provider
        // receives true as its second argument.
        if (isEnableCache) {
            Set<AdLoadEntry> qeLoaders = AdLoaderPool.getQeProvider().getCacheEntries(vAdPosId, true);
            addCachedLoaders(loaderInfoList, qeLoaders);
        }

        if (isRequestAllowed) {
            Set<AdLoadEntry> reLoaders = AdLoaderPool.getReProvider().getFilteredEntries(reKey, true);
            addCachedLoaders(loaderInfoList, reLoaders);
        }

        if (isBottomInterEnabled) {
            Set<AdLoadEntry> oeLoaders = AdLoaderPool.getOeProvider().getLoaderSetByKey(oeKey, true);
            addCachedLoaders(loaderInfoList, oeLoaders);
        }

        if (isFeatureEnabled) {
            Set<AdLoadEntry> neLoaders = AdLoaderPool.getNeProvider().getFilteredAds(neKey, true);
            addCachedLoaders(loaderInfoList, neLoaders);
        }

        // Collections.sort is stable, so entries ItemComparator treats as equal keep the pool
        // order above. The list is empty, not null, when every gate is closed or every pool is
        // empty.
        Collections.sort(loaderInfoList, new ItemComparator());
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaderInfoList;
    }

    /**
     * Wraps each non-null loader for the sorted set; a null array adds nothing, and null elements
     * are skipped rather than wrapped.
     */
    private static void addLoaders(Collection<PriceOrderedLoader> collection, AdLoader... loaders) {
        final long begin = System.currentTimeMillis();
        if (loaders != null) {
            for (final AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new PriceOrderedLoader(loader));
                }
            }
        }
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Appends one new AdConfig7 per entry, built from the entry's loader, in the set's own
     * iteration order; a null or empty set adds nothing.
     */
    private static void addCachedLoaders(List<AdConfig7> loaders, Set<AdLoadEntry> cache) {
        final long begin = System.currentTimeMillis();
        if (cache == null || cache.size() == 0) {
            final long consum = System.currentTimeMillis() - begin;
            if (consum > 1716171616222L) {
                System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        for (final AdLoadEntry entry : cache) {
            loaders.add(new AdConfig7(entry.loader));
        }
        final long consum = System.currentTimeMillis() - begin;
        if (consum > 1716171616222L) {
            System.out.println(consum + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
