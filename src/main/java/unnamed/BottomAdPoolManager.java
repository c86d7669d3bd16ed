package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fallback ("bottom") ad pools the server configured with the high-price pools. A position
 * may fall back on them when a pool for its ad position type was configured successfully.
 */
public class BottomAdPoolManager {

    private static volatile BottomAdPoolManager instance;

    private final List<BottomAdPoolConfig.SuccessPositionConfigItem> pools = new ArrayList<>();

    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        if (instance == null) {
            synchronized (BottomAdPoolManager.class) {
                if (instance == null) {
                    instance = new BottomAdPoolManager();
                }
            }
        }
        return instance;
    }

    /** Takes the fallback pools of a newly loaded high-price configuration. */
    public synchronized void updatePool(HighEcpmPositionConfigBean config) {
        pools.clear();
        if (config != null && config.bottomAdPoolConfigs != null) {
            pools.addAll(config.bottomAdPoolConfigs);
        }
    }

    public synchronized void clear() {
        pools.clear();
    }

    /** Whether the position may fall back on a fallback pool. */
    public synchronized boolean isBottomEnabled(String positionId, PositionConfigBean positionConfig) {
        if (positionConfig == null || pools.isEmpty()) {
            return false;
        }
        for (BottomAdPoolConfig.SuccessPositionConfigItem pool : pools) {
            if (pool != null && pool.getAdPositionType() == positionConfig.getAdPositionType()) {
                return true;
            }
        }
        return false;
    }

    public boolean isBottomAdEnabled(String positionId, PositionConfigBean positionConfig) {
        return isBottomEnabled(positionId, positionConfig);
    }
}
