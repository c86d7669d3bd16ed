package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdConfig7;
import unnamed.CacheEventListener;
import unnamed.DebugLog;
import unnamed.PositionPreloader;
import unnamed.StringDecoder;

/**
 * Watches the preloaded ad cache while the global config turns cache monitoring on: registered with the
 * preloader and started, it logs each change of the cache (a loader added, shown or dropped) with the ad's
 * platform, unit, eCPM, kind and priority.
 */
public class AdCacheMonitor implements CacheEventListener<AdConfig7> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean registered;

    private boolean running;

    public void register() {
        if (!registered) {
            PositionPreloader.getInstance().addListener(this);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            PositionPreloader.getInstance().removeListener(this);
            registered = false;
        }
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onEvent(AdConfig7 event) {
        if (!running || event == null) {
            return;
        }
        DebugLog.debugChunked(TAG, event.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{})
                + event.sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + event.price + StringDecoder.decode(new byte[]{}, new byte[]{})
                + event.adType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + event.priority);
    }
}
