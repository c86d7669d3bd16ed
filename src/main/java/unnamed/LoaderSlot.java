package unnamed;

/** The slot an ad worker loads into: the ad pool (position) id of the load. */
public class LoaderSlot {

    private final String poolId;

    public LoaderSlot(String poolId) {
        this.poolId = poolId;
    }

    public String getPoolId() {
        return poolId;
    }
}
