package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the loaders a waterfall builds for one slot type and, once the chain that shows them is
 * chosen, binds each of them to it.
 */
public class AdLoaderName {

    private final String slotType;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderName(String slotType) {
        this.slotType = slotType;
    }

    public void addLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void tagLoaderChain(AdLoadController3 chain, String slotType) {
        if (chain == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            loader.bindController(chain);
            DebugLog.info(slotType != null ? slotType : this.slotType, loader.getClass().getSimpleName());
        }
    }
}
