/*
 * Extends AdLoadController4 and, at construction, wires the given position config into an
 * AdListLoader requester. Later config changes reach that requester through setPositionConfig.
 * Each method first does its work. It then measures its own elapsed wall-clock time and prints
 * that time with a decoded suffix, but only when the time exceeds a fixed constant. isPreloadable
 * reports true exactly when no non-empty position config is held.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdPresenter extends AdLoadController4 {
    public PositionConfigBean positionConfig;
    /**
     * Java runs field initializers after super(...) returns, so this reads logTag as the
     * superclass left it at that point; getLogTag later returns this fixed value.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.logTag;
    public CacheSettings adContext;

    public AbstractAdPresenter(CacheSettings context, PositionConfigBean positionConfig) {
        super(context, positionConfig);
        // positionName must be assigned before the next line passes it to setRequestId, so these
        // two statements cannot swap.
        this.positionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adContext = context;
        this.stateManager.setRequestId(this.positionName);
        // canShow() is evaluated once here and passed to the loader as a boolean value, so the
        // loader holds that snapshot from construction time.
        this.requester = new AdListLoader(this, positionConfig, this.adContext, this.canShow());
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        super.onStop();
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171616128L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = this.cacheKey;
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171616128L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimeoutMillis(long millis) {
        long startTime = System.currentTimeMillis();
        // AdClock.setTimeout is a static call, so the timeout is not tied to this presenter
        // instance.
        AdClock.setTimeout(millis);
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171616128L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // Keeps the field and the requester's copy in step; updating only the field would leave
        // the requester loading with the previous config.
        this.requester.setPositionConfig(positionConfig);
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171616128L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        // A null config and a config whose isEmpty() is true both give true; only a non-empty
        // config gives false.
        boolean result = this.positionConfig == null || this.positionConfig.isEmpty();
        long duration = System.currentTimeMillis() - startTime;
        long INTEGRITY_SEED = 1716171616128L;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
