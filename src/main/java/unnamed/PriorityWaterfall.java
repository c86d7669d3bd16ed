package unnamed;

/**
 * A level of the waterfall that loads its sources one after another by priority, without bidding:
 * the cache chain of {@link AdCacheListener}.
 */
public class PriorityWaterfall extends AdCacheListener {

    public PriorityWaterfall(CacheSettings settings) {
        super(settings);
    }
}
