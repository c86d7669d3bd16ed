package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdDisplayer, AdCacheApi4 {

    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String sceneKey, boolean skipEmpty);

    AdLoader putLoader(String sceneKey, @Nullable AdLoader adLoader, boolean skipEmpty, boolean onlyFirst);

    void removeLoader(String sceneKey);

    void addLoader(String sceneKey, AdLoader adLoader);

    void replaceLoader(String sceneKey, AdLoader adLoader);

    boolean containsLoader(String sceneKey);

    AdLoader pollLoader(String sceneKey);

    int countLoaders(String sceneKey, boolean skipEmpty);

    AdLoader[] getLoaders(String sceneKey, @Nullable AdLoader adLoader, boolean skipEmpty);
}
