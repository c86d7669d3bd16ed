package unnamed;

/**
 * The second preload phase that PreloadManager2.startBidding starts once the position queue has finished:
 * it runs the preload configuration's queue (PreloadManager2.startPreload). startBidding calls it once.
 */
public class BiddingPreloader {

    private static final BiddingPreloader INSTANCE = new BiddingPreloader();

    private BiddingPreloader() {
    }

    public static BiddingPreloader getInstance() {
        return INSTANCE;
    }

    public void start() {
        PreloadManager2.getInstance().startPreload();
    }
}
