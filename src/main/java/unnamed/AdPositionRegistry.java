package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Looks up what the position configs say about an ad position. */
public class AdPositionRegistry {

    private static final AdPositionRegistry INSTANCE = new AdPositionRegistry();

    private AdPositionRegistry() {
    }

    public static AdPositionRegistry getInstance() {
        return INSTANCE;
    }

    /** The configured name of the position, or null when its config is not known yet. */
    public String getLabel(String positionId) {
        if (positionId == null) {
            return null;
        }
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        return config != null ? config.getAdPosName() : null;
    }
}
