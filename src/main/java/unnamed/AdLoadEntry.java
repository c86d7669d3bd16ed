/*
 * Pairs an ad loader with the time it entered the cache, then uses that pair to rank cached
 * loaders and to decide whether a cached loader has outlived its cache time. Entries are built
 * through create or createNow, and the constructor stamps the start time back onto the loader, so
 * isShowable can later rebuild an entry from the loader alone. compareEntries supplies the natural
 * order used by compareTo. isExpired chooses a cache time in minutes (the loader's own, a global
 * config value, or the loader's own again after a load-manager check) and tests it against time
 * elapsed on the SystemClock.elapsedRealtime clock.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class AdLoadEntry implements Comparable {
    /**
     * Start time on the SystemClock.elapsedRealtime clock; isExpired and getRemainingMillis
     * subtract it from elapsedRealtime, so any value passed to create must come from that same
     * clock.
     */
    private final long createdAt;
    public final AdLoader loader;
    /**
     * Only written by setShown and read by getShown; nothing else in the class consults it.
     */
    private boolean shown;
    /**
     * Built once per entry by appending the loader id to a fixed prefix, and used as the tag for
     * every debug line isExpired writes.
     */
    private final String logTag;

    private AdLoadEntry(AdLoader loader, long j) {
        this.loader = loader;
        this.createdAt = j;
        // Writes the start time onto the loader, so isShowable can rebuild an equivalent entry
        // later; a newer entry for the same loader overwrites it.
        loader.setCacheStartTime(j);
        this.shown = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId();
    }

    /**
     * True only for a non-null loader whose priority is 0; both compareEntries and isExpired
     * branch on this.
     */
    private boolean isReady(AdLoader loader) {
        long t = System.currentTimeMillis();
        boolean ready = (loader != null) && (loader.getPriority() == 0);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ready;
    }

    /**
     * j is the cache start on the elapsedRealtime clock; createNow and isShowable both build their
     * entries through here.
     */
    public static AdLoadEntry create(AdLoader loader, long j) {
        long t = System.currentTimeMillis();
        AdLoadEntry out = new AdLoadEntry(loader, j);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    /**
     * Stamps the current elapsedRealtime, so a fresh entry has elapsed 0 and only counts as
     * expired when its cache time is 0 minutes or less.
     */
    public static AdLoadEntry createNow(AdLoader loader) {
        long t = System.currentTimeMillis();
        AdLoadEntry out = create(loader, SystemClock.elapsedRealtime());
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    /**
     * Returns false for a null loader or one never stamped (cache start 0); otherwise it returns
     * isExpired of an entry rebuilt with the stored start time, so the timing matches the entry
     * that stamped it.
     */
    public static boolean isShowable(AdLoader loader) {
        long t = System.currentTimeMillis();
        boolean out;
        if (loader == null || loader.getCacheStartTime() == 0) {
            out = false;
        } else {
            // Rebuilding sets the loader's cache start time to the value it already holds, so the
            // loader's state does not change.
            out = AdLoadEntry.create(loader, loader.getCacheStartTime()).isExpired();
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    public void setShown(boolean shown) {
        long t = System.currentTimeMillis();
        this.shown = shown;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Comparable is raw here, so the argument is cast; comparing against anything that is not an
     * AdLoadEntry throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        long t = System.currentTimeMillis();
        int ret = compareEntries((AdLoadEntry) obj);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /*
     * Loaders of the same kind sort by ecpm (higher first), then by creation time and hash code;
     * two loaders that are not ready sort by priority, weight and hash code; others by ecpm and hash code.
     */
    public int compareEntries(AdLoadEntry adLoadEntry) {
        long t = System.currentTimeMillis();
        int out;
        AdLoader a = this.loader;
        AdLoader b = adLoadEntry.loader;
        // The same loader instance compares as 0, keeping the order consistent with itself.
        if (a == b) {
            out = 0;
        } else if ((a.isBidding() && b.isBidding()) || (a.isSeniorBidding() && b.isSeniorBidding()) || (a.isServerBidding() && b.isServerBidding())) {
            if (a.getEcpm() > b.getEcpm()) {
                out = -1;
            } else if (a.getEcpm() < b.getEcpm()) {
                out = 1;
            } else if (this.createdAt != adLoadEntry.getCreatedAt()) {
                out = this.createdAt > adLoadEntry.getCreatedAt() ? 1 : -1;
            } else {
                // The hash code only breaks ties; two distinct loaders with equal hash codes still
                // compare as 0.
                out = Integer.compare(a.hashCode(), b.hashCode());
            }
        } else if (!isReady(a) && !isReady(b)) {
            if (a.getPriority() < b.getPriority()) {
                out = -1;
            } else if (a.getPriority() > b.getPriority()) {
                out = 1;
            } else if (a.getWeight() < b.getWeight()) {
                out = -1;
            } else if (a.getWeight() > b.getWeight()) {
                out = 1;
            } else {
                out = Integer.compare(a.hashCode(), b.hashCode());
            }
        } else if (a.getEcpm() != b.getEcpm()) {
            out = a.getEcpm() > b.getEcpm() ? -1 : 1;
        } else {
            out = Integer.compare(a.hashCode(), b.hashCode());
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    /*
     * Ready loaders may use the global cache time when it is enabled, unless the
     * load manager asks for the loader's own cache time.
     */
    public boolean isExpired() {
        long t = System.currentTimeMillis();
        boolean ready = isReady(this.loader);
        long cacheTime;
        // The global value applies only to a ready entry when the device-level switch is on and a
        // config is present; every other case uses the loader's own cache time.
        if (!ready || !DeviceInfo.getInstance().isGlobalCacheTimeEnabled()) {
            cacheTime = this.loader.getCacheTime();
        } else if (AdConfigCache.getConfig() != null) {
            cacheTime = AdConfigCache.getConfig().cacheTime;
        } else {
            cacheTime = this.loader.getCacheTime();
        }
        // Both sides are in milliseconds after conversion; for example, cacheTime 30 becomes
        // 1,800,000 ms, so elapsed 1,800,000 ms already counts as expired because the test is >=.
        long elapsed = SystemClock.elapsedRealtime() - this.createdAt;
        boolean isExpired = elapsed >= TimeUnit.MINUTES.toMillis(cacheTime);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(this.loader.getLoaderId());
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(this.loader.getCodeId());
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(Integer.toHexString(hashCode()));
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(ready);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(elapsed / 1000);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(cacheTime);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The debug line carries the loader id, code id, hex hash, readiness, elapsed seconds and
        // the chosen cache time.
        DebugLog.debugChunked(this.logTag, sb.toString());
        // A null manager is handled below, because it makes fetchHint true.
        AdLoadManager2 adLoadManager = this.loader.getAdLoadManager();
        // Only an expired, ready entry gets a second check; an unexpired entry, or an expired one
        // that is not ready, keeps its first result.
        if (isExpired && ready) {
            boolean useLoaderCacheTime = false;
            // Any of these manager states, or no manager at all, limits the check to the source
            // load manager; otherwise the source manager is asked, with a fallback to the loader's
            // own manager.
            boolean fetchHint = adLoadManager == null
                    || adLoadManager.hasFlag4() || adLoadManager.isFailed()
                    || adLoadManager.isFlag1024() || adLoadManager.isRetryPending()
                    || adLoadManager.hasFlag512() || adLoadManager.hasFlag2048();
            if (fetchHint) {
                if (this.loader.getSourceAdLoadManager() != null
                        && this.loader.getSourceAdLoadManager().usesLoaderCacheTime(this.loader)) {
                    useLoaderCacheTime = true;
                }
                DebugLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + useLoaderCacheTime);
            } else {
                AdLoadManager2 mgr;
                if (this.loader.getSourceAdLoadManager() == null) {
                    mgr = this.loader.getAdLoadManager();
                } else {
                    mgr = this.loader.getSourceAdLoadManager();
                }
                if (mgr != null && mgr.usesLoaderCacheTime(this.loader)) {
                    useLoaderCacheTime = true;
                }
                DebugLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + useLoaderCacheTime);
            }
            // Recomputes with the loader's own cache time, which can turn expired back to not
            // expired; for example, global 10 minutes, loader 30 and elapsed 15 minutes gives
            // expired first, then not expired. If the global time was not used, both times are
            // equal and the result stays the same.
            if (useLoaderCacheTime) {
                long existTimeOutTime = this.loader.getCacheTime();
                isExpired = elapsed >= TimeUnit.MINUTES.toMillis(existTimeOutTime);
                DebugLog.debugChunked(this.logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + this.loader.getLoaderId()
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        + this.loader.getCodeId()
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        + existTimeOutTime
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        + isExpired);
            } else {
                DebugLog.debugChunked(this.logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + this.loader.getLoaderId()
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        + this.loader.getCodeId()
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                        + cacheTime
                        + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else if (isExpired) {
            DebugLog.debugChunked(this.logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                    + this.loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + this.loader.getCodeId()
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + cacheTime
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isExpired;
    }

    /**
     * Always uses the loader's own cache time, even where isExpired used the global value, so the
     * two can point to different end times.
     */
    public long getRemainingMillis() {
        long t = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - this.createdAt;
        // Clamped at 0 once the time has passed; for example, cacheTime 5 is 300,000 ms, so
        // elapsed 320,000 ms gives 0 and elapsed 120,000 ms gives 180,000.
        long out = Math.max(0L, this.loader.getCacheTime() * 60L * 1000L - elapsed);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    /**
     * compareEntries reads this from the other entry to break ties on creation time.
     */
    public long getCreatedAt() {
        long t = System.currentTimeMillis();
        long out = this.createdAt;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    public boolean getShown() {
        long t = System.currentTimeMillis();
        boolean out = this.shown;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    @Override
    public String toString() {
        long t = System.currentTimeMillis();
        String out = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getPriority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getWeight())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getCodeId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getAdInfo().getAdType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.loader.getEcpm()).append('}')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.loader.getAdLoadManager() == null ? "" : this.loader.getAdLoadManager().getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1716171616252L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }
}
