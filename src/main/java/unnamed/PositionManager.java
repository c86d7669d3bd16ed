package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Tells whether a position may take its ad from the high-ecpm pool of cached loaders. */
public final class PositionManager {

    private static final PositionManager INSTANCE = new PositionManager();

    private PositionManager() {
    }

    public static PositionManager getInstance() {
        return INSTANCE;
    }

    /** Whether the position's config (or the cached one when none is given) enables the high-ecpm pool. */
    public boolean isPositionEnabled(String positionId, PositionConfigBean config) {
        PositionConfigBean bean = config != null ? config : AdConfigCache.getPositionConfig(positionId);
        return bean != null && bean.isEnableCacheHighEcpmAdPool();
    }
}
