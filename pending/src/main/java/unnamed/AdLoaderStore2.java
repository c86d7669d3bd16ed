package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore2 extends AdSource2 {

    String storeTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String channel,
                          @Nullable AdLoader baseLoader,
                          boolean shouldReplace);

    void addLoader(String channelCode, AdLoader fallback);

    boolean isEnabled(String unitId, boolean shouldReplace);

    AdLoader getLoader(String storeKey);

    void removeLoader(String loaders);

    AdLoader findLoader(String unitId);

    void replaceLoader(String unitId, AdLoader loader);

    int getPriority(String providers, boolean findLowestPriority);

    AdLoader resolveLoader(String unitId,
                           @Nullable AdLoader fallbackLoader,
                           boolean preferLower);
}
