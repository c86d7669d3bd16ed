package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One candidate slot of a position's ad list: its config item, the loader made for it, its place and
 * price rank, whether it was requested, and the bid data it was chosen with.
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int position;
    public int rank;
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public AdSelector.AdItem adItem;
    public Catalog.Measurement measurement;
}
