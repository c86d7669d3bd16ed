package unnamed;

import com.tencent.mmkv.MMKV;

/** Holder of the app's MMKV stores: initialises MMKV once and hands out the store of an id. */
public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();

    private volatile boolean initialized;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        MMKV.initialize(AppUtils2.getApplication());
        initialized = true;
    }

    /** The store of the given id, kept apart per process like every other MMKV id of the app. */
    public MMKV getMmkv(String mmkvId) {
        return MmkvManager2.getMmkv(mmkvId);
    }

    public MMKV getMMKV(String mmkvId) {
        return getMmkv(mmkvId);
    }
}
