package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The scene-keyed loader cache as the load tasks use it: describe a key's pool and add a loader to it. */
public interface AdCacheApi4 {

    String describeKey(String sceneKey);

    void addLoader(String sceneKey, AdLoader adLoader);
}
