package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A channel that takes loaded ads of one kind up to a limit (a bounded pool of loaders).
 */
public interface AdChannel {

    String getChannelName();

    /** Offers a loader to the channel; true when the channel took it. */
    default boolean requestAd(AdLoader loader) {
        return tryAddLoader(loader);
    }

    boolean tryAddLoader(AdLoader loader);

    void removeLoader(AdLoader loader, boolean isRefresh);

    void setLimit(int limit);

    int getSafeSize();
}
