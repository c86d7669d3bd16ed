/*
 * Shows an ad through a chain of ad loaders and answers whether the chain's head loader is
 * bidding. The static showAd takes the chain's head loader. If the chain has none, it asks
 * AdLoaderSelector for one, and failing that it hands off to the parent chain or reports an error.
 * A head that is already shown or passes AdLoadEntry.isShowable is swapped for a replacement and
 * the chain's showAd is called again. Otherwise the head may be traded for a loader from
 * findLoaders or obtainLoader, then copied and shown, or reported. isBidding applies the same swap
 * rule, calling itself again after each swap.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoadController extends AbstractAdChain {

    public AdLoadController(CacheSettings cacheSettings) {
        super(cacheSettings);
        // The prefix joins decoded text with the inherited sourceId, the settings tag and level,
        // so it depends on super having set those fields first; every log line in this class
        // starts with it.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSettings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader ranking highest by score, then priority, then sequence.
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        for (AdLoader next : list) {
            // The strict comparisons mean a later loader wins only when it ranks higher; on a full
            // tie the earlier one stays. For example, with scores 5 and 5 and priorities 2 and 3,
            // the second loader wins on priority; with a score, priority and sequence that all
            // match, the first is kept. An empty list returns null.
            if (adLoader == null || (adLoader.getScore() == next.getScore() ? adLoader.getPriority() == next.getPriority() ? adLoader.getSequence() < next.getSequence() : adLoader.getPriority() < next.getPriority() : adLoader.getScore() < next.getScore())) {
                adLoader = next;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static void showAd(AbstractAdChain abstractAdChain, Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The head loader is taken before the best candidate is computed, so bestLoader is chosen
        // from whatever loaderList holds after this poll.
        AdLoader pollLoader = abstractAdChain.pollLoader(true);
        AdLoader bestLoader = selectBestLoader(abstractAdChain.loaderList);
        // The manager is notified whenever loaders remain queued, even if the head turns out to be
        // usable.
        if (abstractAdChain.loaderList.size() > 0) {
            abstractAdChain.getAdConfig().dispatchToManager(abstractAdChain.adName);
        }
        if (pollLoader == null) {
            // Only the first selected loader is used; a non-null pick marks the chain as filled
            // and becomes its new head.
            AdLoader[] selectLoaders = AdLoaderSelector.selectLoaders(abstractAdChain.sourceId, abstractAdChain.adConfig, null, true, false);
            pollLoader = selectLoaders.length > 0 ? selectLoaders[0] : null;
            if (pollLoader != null) {
                abstractAdChain.filled = true;
                abstractAdChain.appendLoader(pollLoader);
            } else {
                DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (pollLoader != null) {
            pollLoader.setChain(abstractAdChain);
            DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean shown = pollLoader.isShown();
            boolean showable = AdLoadEntry.isShowable(pollLoader);
            // A head that is already shown, or that AdLoadEntry.isShowable accepts, is not shown
            // again; this branch looks for a replacement and always returns afterwards.
            if (shown || showable) {
                String reason;
                if (shown) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.toLogString());
                // The best queued loader is preferred and removed from loaderList, so a later call
                // cannot pick it a second time.
                if (bestLoader != null) {
                    abstractAdChain.loaderList.remove(bestLoader);
                    DebugLog.infoWithFile(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.toLogString(), abstractAdChain.reversed);
                } else {
                    // With nothing queued, the head is detached and the chain is asked for its
                    // next loader, matching the head's bidding flag.
                    abstractAdChain.detachLoader(pollLoader);
                    bestLoader = abstractAdChain.getNextLoader(pollLoader.isBidding(), true);
                    // Getting the same loader back would retry the one just rejected, so it is
                    // treated as no replacement.
                    if (bestLoader == pollLoader) {
                        bestLoader = null;
                    }
                    if (bestLoader != null) {
                        DebugLog.infoWithFile(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.toLogString(), abstractAdChain.reversed);
                    }
                }
                if (bestLoader != null) {
                    DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.toLogString());
                    abstractAdChain.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head leaves the chain before the replacement is appended, so the
                    // chain's showAd sees the replacement as its head. For this class that call
                    // runs this static method again.
                    abstractAdChain.removeLoaderFromChain(pollLoader, false);
                    abstractAdChain.appendLoader(bestLoader);
                    abstractAdChain.showAd(activity, i);
                } else {
                    DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, the head keeps the reason on record, and the listener,
                    // if set, gets status 503 with the same reason.
                    pollLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    if (abstractAdChain.listener != null) {
                        abstractAdChain.listener.onError(new StatusInfo2(503, reason));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171616169L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.toLogString());
            boolean hasConfig = AdPoolCache.hasConfig(pollLoader);
            AdLoader obtainLoader;
            // The enabled flag decides between findLoaders, which returns a candidate at index 0
            // and a fallback at index 1, and obtainLoader, which returns a single candidate.
            if (abstractAdChain.enabled) {
                AdLoader[] findLoaders = abstractAdChain.findLoaders(pollLoader, hasConfig);
                obtainLoader = findLoaders[0];
                AdLoader fallbackLoader = findLoaders[1];
                if (obtainLoader != null) {
                    // A replaced head that came from cache is destroyed rather than kept.
                    if (pollLoader.isFromCache()) {
                        pollLoader.destroy();
                    }
                    abstractAdChain.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    abstractAdChain.detachLoader(pollLoader);
                    abstractAdChain.appendLoader(obtainLoader);
                    // A replaced head that did not come from cache is saved back under adName, and
                    // the manager is told, so that loader can be used again.
                    if (!pollLoader.isFromCache()) {
                        abstractAdChain.saveLoader(abstractAdChain.adName, pollLoader);
                        abstractAdChain.getAdConfig().dispatchToManager(abstractAdChain.adName);
                    }
                    // Being replaced does not stop a cooldown event from being uploaded for the
                    // old head's position.
                    if (AdPoolCache.isInCooldown(pollLoader)) {
                        EventReporter7.uploadEvent(pollLoader.getPositionId(), 1);
                    }
                    DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement and the head in cooldown, showing stops. The head is
                    // saved back or destroyed as above, the chain becomes unfilled, and the
                    // listener, if set, gets status -500.
                    if (AdPoolCache.isInCooldown(pollLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter7.uploadEvent(pollLoader.getPositionId(), 1);
                        if (!pollLoader.isFromCache()) {
                            abstractAdChain.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            abstractAdChain.detachLoader(pollLoader);
                            abstractAdChain.saveLoader(abstractAdChain.adName, pollLoader);
                            abstractAdChain.getAdConfig().dispatchToManager(abstractAdChain.adName);
                        } else {
                            DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            pollLoader.destroy();
                        }
                        abstractAdChain.filled = false;
                        if (abstractAdChain.listener != null) {
                            abstractAdChain.listener.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716171616169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement and no cooldown, the head itself is shown.
                    obtainLoader = pollLoader;
                }
                // Only this enabled branch starts the chosen loader with its fallback; the check
                // at the end of the method still decides between showing and reporting.
                if (abstractAdChain.getAdConfig() != null && !abstractAdChain.getAdConfig().isBidBelowLimit(null, obtainLoader)) {
                    AdLoaderUtils.startWithFallback(obtainLoader, pollLoader, fallbackLoader);
                }
            } else {
                // This branch repeats the enabled one with a single candidate and no fallback. It
                // uploads no cooldown event when a replacement is found.
                obtainLoader = abstractAdChain.obtainLoader(pollLoader, hasConfig);
                if (obtainLoader != null) {
                    abstractAdChain.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    abstractAdChain.detachLoader(pollLoader);
                    abstractAdChain.appendLoader(obtainLoader);
                    if (!pollLoader.isFromCache()) {
                        abstractAdChain.saveLoader(abstractAdChain.adName, pollLoader);
                        abstractAdChain.getAdConfig().dispatchToManager(abstractAdChain.adName);
                    }
                    DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdPoolCache.isInCooldown(pollLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter7.uploadEvent(pollLoader.getPositionId(), 1);
                        if (!pollLoader.isFromCache()) {
                            abstractAdChain.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            abstractAdChain.detachLoader(pollLoader);
                            abstractAdChain.saveLoader(abstractAdChain.adName, pollLoader);
                            abstractAdChain.getAdConfig().dispatchToManager(abstractAdChain.adName);
                        } else {
                            DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            pollLoader.destroy();
                        }
                        abstractAdChain.filled = false;
                        if (abstractAdChain.listener != null) {
                            abstractAdChain.listener.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716171616169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugChunked(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    obtainLoader = pollLoader;
                }
            }
            // With a config present and the bid not below its limit, a copy of the chosen loader
            // is bound to this chain and shown. Otherwise, including when getAdConfig() returns
            // null, the loader is only reported.
            if (abstractAdChain.getAdConfig() != null && !abstractAdChain.getAdConfig().isBidBelowLimit(null, obtainLoader)) {
                AdLoader copiedLoader = obtainLoader.copyForShow(abstractAdChain.context, abstractAdChain.getAdConfig(), abstractAdChain.tracker, abstractAdChain.placementId, abstractAdChain.listener);
                copiedLoader.setChain(abstractAdChain);
                copiedLoader.show(activity, i);
            } else {
                abstractAdChain.reportLoader(obtainLoader);
            }
        } else if (abstractAdChain.parent != null) {
            DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            abstractAdChain.parent.showAd(activity, i);
        } else {
            DebugLog.info(abstractAdChain.logTag, abstractAdChain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            abstractAdChain.filled = false;
            int code;
            String str;
            // The error code tells the two cases apart: 509 when the config contains this
            // placement, 500 when it does not. For example, an unknown placementId yields 500.
            if (abstractAdChain.getAdConfig().containsPlacement(abstractAdChain.placementId)) {
                code = 509;
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (abstractAdChain.listener != null) {
                abstractAdChain.listener.onError(new StatusInfo2(code, str));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader(true);
        if (pollLoader != null) {
            // A head counts as spent when it is cached, loaded or bidding and is also shown or
            // showable. Any other head makes the method return true at once.
            if ((pollLoader.isFromCache() || pollLoader.isLoaded() || pollLoader.isBidding()) && (pollLoader.isShown() || AdLoadEntry.isShowable(pollLoader))) {
                // The replacement must match the head's bidding flag. Once it is appended, the
                // recursive call judges the new head. Every swap detaches the current head, and
                // the recursion ends once getNextAvailable finds nothing.
                AdLoader nextAvailable = getNextAvailable(pollLoader.isBidding());
                if (nextAvailable != null) {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAvailable.toLogString(), this.reversed);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(pollLoader);
                    appendLoader(nextAvailable);
                    // Example: head A is loaded and shown, and B is available. A is swapped for B,
                    // and if B is neither shown nor showable the recursive call returns true.
                    boolean isBidding = isBidding();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716171616169L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isBidding;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed <= 1716171616169L) {
                    // A spent head with no replacement means the chain has nothing left to bid
                    // with, so the method returns false.
                    return false;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1716171616169L) {
                return true;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else if (this.parent != null) {
            // A chain with no head defers to its parent; a chain with neither returns false.
            boolean isBidding2 = this.parent.isBidding();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isBidding2;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1716171616169L) {
                return false;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing this keeps a single show path, and the replacement branch of the static method
        // calls back into this override.
        showAd(this, activity, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
