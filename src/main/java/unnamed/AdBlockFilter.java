package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Filter applied while the ad chain of a position is built: tells whether a config item is left out.
 */
public interface AdBlockFilter {

    boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item);
}
