package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Tags the loaders a list load prepares with the source id of the waterfall they were built for.
 */
public class AdLoaderTagger {

    private final String sourceId;

    public AdLoaderTagger(String sourceId) {
        this.sourceId = sourceId;
    }

    public void tagLoader(AdLoader loader) {
        DebugLog.info(sourceId, loader.getClass().getSimpleName());
    }
}
