package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * The preset ad strategy shipped with the app: whether it is on, whether it must be shown, and the
 * position configs it gives per position type.
 */
public class AdConfig4 {

    public boolean enabled;
    public boolean forceShow;
    public List<AdPosition> positions;

    /** The preset config of one position type and the ad ids that belong to it. */
    public static class AdPosition {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean positionConfig;

        /** This position's preset config, held for a request; enabled says whether the request may use it. */
        public PositionConfigHolder toAdRequest(boolean enabled) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setPositionConfig(positionConfig);
            holder.enabled = enabled;
            return holder;
        }
    }
}
