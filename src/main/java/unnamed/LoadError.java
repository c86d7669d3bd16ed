package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What an ad chain keeps of its loaders for comparing a late source: the head (the loader in front, the
 * first one still usable) and the best runner-up behind it.
 */
public class LoadError {

    /** The loader at the front of the chain. */
    public AdLoader head;

    /** The loader chosen behind the head. */
    public AdLoader best;
}
