package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A waterfall level that loads the ads of one position (its {@link PositionConfigBean}); it keeps the
 * best result the bidding chose for it and tells whether its ad can be shown.
 */
public abstract class AbstractPositionLoader extends AbstractAdChain {

    public final PositionConfigBean positionConfig;

    /** The best bid result of this position, set by the level that applied the bid prices. */
    public AdSelector.AdItem adResult;

    public AbstractPositionLoader(CacheSettings settings, PositionConfigBean positionConfig) {
        super(settings);
        this.positionConfig = positionConfig;
    }

    /** Whether this position has an ad it can show now. */
    public abstract boolean canShow();

    /** The next loader to try instead of a failed or expired one. */
    public AdLoader findReplacement(boolean useCache) {
        return getNextAvailable(useCache);
    }

    /** Takes the loader out of this level's chain. */
    public void removeLoader(AdLoader loader) {
        detachLoader(loader);
    }

    /** Puts the loader at the head of this level's chain. */
    public void addLoader(AdLoader loader) {
        appendLoader(loader);
    }
}
