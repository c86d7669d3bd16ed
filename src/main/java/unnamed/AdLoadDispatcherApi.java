package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Dispatches loads: loads the ads of a loader, or preloads every configured position.
 */
public interface AdLoadDispatcherApi {

    void loadAds(AdLoader adLoader);

    void preloadAll();
}
