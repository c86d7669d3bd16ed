/*
 * Wraps one AdLoadManager2 delegate and fans its ad lifecycle callbacks out to a replaceable
 * single listener plus a growing list of extra listeners. The constructor builds an inner
 * AdErrorListener and hands it to the delegate, so the delegate only ever talks to that inner
 * listener. The inner listener reads the listener fields at call time, so listeners set or added
 * after construction still hear later events. Loading goes through the AdPreloadManager singleton,
 * which is handed this manager and answers through a Boolean callback; on a false answer the
 * follow-up delegate call is posted to the main thread. Most other public methods pass straight
 * through to the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {
    
    /**
     * Assigned last in the full constructor, after the inner listener exists; every lookup and
     * pass-through call goes through it.
     */
    private final AdLoadManager2 delegate;
    /**
     * Single listener slot: may be null, is replaced wholesale by setListener, and is always
     * notified before the list listeners.
     */
    private AdErrorListener listener;
    /**
     * Copy-on-write, so each forwarding loop walks a snapshot and addListener may run during
     * dispatch; duplicates are kept, so a listener added twice is called twice per event.
     */
    private final List<AdErrorListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set true only by loadAd and false only by refreshAd; isPreloadMode and isLoading both report
     * it.
     */
    private boolean loading = false;
    
    /**
     * Uses a fresh AdSlotState and starts with no single listener.
     */
    public AdManager(Context context, @NonNull LabelHolder adConfig) {
        this(context, adConfig, new AdSlotState(), null);
    }
    
    /**
     * Starts with no single listener, so events reach only listeners set or added later.
     */
    public AdManager(Context context, @NonNull LabelHolder adConfig, AdSlotState slotRepository) {
        this(context, adConfig, slotRepository, null);
    }
    
    /**
     * The order matters: the inner listener must exist before the delegate is built, because the
     * delegate receives it as its event sink.
     */
    public AdManager(Context context, @NonNull LabelHolder config, AdSlotState slotRepository, AdErrorListener listener) {
        this.listener = listener;
        // Forwards every event to the current listener and to all added listeners
        AdErrorListener innerAdListener = new AdErrorListener() {
            @Override
            public void onAdShow() {
                // Read through AdManager.this on every event rather than captured, so a listener
                // swapped in by setListener takes effect at once.
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdShow();
                }
                // Iterates a snapshot, so a listener added while this loop runs is first called on
                // the next event.
                for (AdListener4 adListener : listeners) {
                    adListener.onAdShow();
                }
            }
            
            @Override
            public void onAdHide() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdHide();
                }
                for (AdErrorListener adListener : listeners) {
                    adListener.onAdHide();
                }
            }
            
            @Override
            public void onAdComplete() {
            }
            
            @Override
            public void onAdStart() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdStart();
                }
                for (AdErrorListener adListener : listeners) {
                    adListener.onAdStart();
                }
            }
            
            @Override
            public void onAdError(StatusInfo2 error) {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdError(error);
                }
                for (AdErrorListener adListener : listeners) {
                    adListener.onAdError(error);
                }
            }
            
            @Override
            public void onAdRenderFailed(StatusInfo2 error) {
            }
            
            @Override
            public void onAdReady() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdReady();
                }
                for (AdErrorListener adListener : listeners) {
                    adListener.onAdReady();
                }
            }
            
            @Override
            public void onAdClicked() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdClicked();
                }
                for (AdListener4 adListener : listeners) {
                    adListener.onAdClicked();
                }
            }
            
            @Override
            public void onAdClosed() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdClosed();
                }
                for (AdListener4 adListener : listeners) {
                    adListener.onAdClosed();
                }
            }
            
            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log1 = AdManager.this.delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdManager.this.listener != null) {
                    // The reason string reaches every listener unchanged.
                    AdManager.this.listener.onAdFailed(reason);
                }
                for (AdListener4 adListener : listeners) {
                    adListener.onAdFailed(reason);
                }
            }
            
            @Override
            public void onAdEvent(AdEvent event) {
            }
            
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log1 = AdManager.this.delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onAdLoaded();
                }
                for (AdListener4 adListener : listeners) {
                    adListener.onAdLoaded();
                }
            }
            
            @Override
            public void onSkippedVideo() {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onSkippedVideo();
                }
                for (AdListener4 adListener : listeners) {
                    adListener.onSkippedVideo();
                }
            }
        };
        // Built last; lifecycle events reach outside listeners only through the inner listener
        // passed here.
        delegate = new AdLoadManager2(context, config, slotRepository, innerAdListener);
    }
    
    /**
     * Marks the ad as loading and requests a preload for it.
     */
    public void loadAd() {
        // Set before the preload call, so the flag is already true when this instance is handed to
        // the preload manager.
        loading = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log1 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A true result only builds a log text; a false result leads to the delegate's
        // enableFlag128 call.
        AdPreloadManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log3 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log2 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Posted rather than called directly, so the delegate runs on the main thread
                    // whatever thread delivers the preload result.
                    MainThreadPoster.post(delegate::enableFlag128);
                }
            }
        });
    }
    
    public void refreshAd() {
        // Clears the flag so isPreloadMode and isLoading report false, then issues the same
        // preload request as loadAd.
        loading = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log1 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log3 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log2 = delegate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Unlike loadAd, a false result here destroys the delegate, again on the main
                    // thread.
                    MainThreadPoster.post(delegate::destroy);
                }
            }
        });
    }
    
    /**
     * Show advertisements.
     *
     * @param context Activity
     */
    public void showAdAtDefault(Activity context) {
        delegate.requestAd(context, -1);
    }
    
    /**
     * Display an ad with the given config.
     * @param context Context
     * @param config Ad config
     */
    public void showAd(Activity context, AdSlotState config) {
        delegate.requestAdWithCallback(context, config);
    }
    
    public void pause() {
        delegate.postUpdate();
    }
    
    public void resume() {
        delegate.closeAd();
    }
    
    /**
     * Get the ad id.
     * @return Ad id
     */
    public String getPlacementId() {
        return delegate.getPlacementId();
    }
    
    /**
     * Replaces rather than adds: the previous single listener stops hearing events, and null turns
     * this slot off while the list keeps working.
     */
    public void setListener(AdErrorListener listener) {
        this.listener = listener;
    }
    
    /**
     * Add a listener.
     */
    public void addListener(AdErrorListener listener) {
        listeners.add(listener);
    }
    
    public void release() {
        delegate.release();
    }
    
    public void attachActivity(Activity activity) {
        delegate.loadForActivity(activity);
    }
    
    /** Whether this ad was asked to load (see {@link #loadAd()}), so that one preload per position runs. */
    public boolean isPreloadMode() {
        // Returns the same flag as isLoading; in the code here nothing but loadAd and refreshAd
        // changes it.
        return loading;
    }

    /** Registers the listener that hears when the load this ad starts ends. */
    public void load(AdErrorListener preloadListener) {
        // Same as addListener; nothing here removes list entries, so this listener keeps hearing
        // every later event, not just the end of one load.
        addListener(preloadListener);
    }

    /** Starts the load of an ad that waited behind the preload of its position. */
    public void resumeLoad() {
        // Posts the same delegate call that loadAd posts when the preload answer is false.
        MainThreadPoster.post(delegate::enableFlag128);
    }

    /**
     * 是否正在加载广告。
     */
    public boolean isLoading() {
        // Returns the same field as isPreloadMode.
        return loading;
    }
    
    /**
     * Destroy the ad.
     */
    public void destroy() {
        delegate.destroy();
    }
    
    /**
     * Get the current Ad config.
     */
    public AdSlotState getConfig() {
        return delegate.getLoadParams();
    }
    
    public void clearCache() {
        delegate.clearCache();
    }
    
    public AdConfig6 getAdInfo() {
        return delegate.getAdConfig();
    }
    
    public AdLoader getAdLoader() {
        return delegate.getAdLoader();
    }

    public String getPositionId() {
        return delegate.getPositionId();
    }
}
