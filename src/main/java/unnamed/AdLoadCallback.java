package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides, while the loaders of a position are built, whether a config item is left out.
 */
public interface AdLoadCallback {

    boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item);
}
