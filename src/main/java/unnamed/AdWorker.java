package unnamed;

import android.content.Context;

/**
 * Loads one ad into a slot of an ad pool (the bottom ad pool of {@link AdRuntime}): an {@link AdLoadManager2}
 * on the slot's pool id, started with the pool's configuration item, telling the listener whether the
 * load succeeded.
 */
public class AdWorker {

    private final AdLoadManager2 manager;

    public AdWorker(Context context, LoaderSlot slot, AdWorkerParams params, AdListener4 listener) {
        this.manager = new AdLoadManager2(context, new LabelHolder(slot.getPoolId()), new AdSlotState(),
                new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        if (listener != null) {
                            listener.onAdFailed(message);
                        }
                    }
                });
    }

    /** Starts the load with the pool's configuration item (or its error). */
    public void load(BottomAdPoolItemHolder itemHolder) {
        manager.setLoaderListener(itemHolder);
    }
}
