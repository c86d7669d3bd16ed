package unnamed;

import android.content.Context;

/** A bridge to the app's SDK: starts over with the given context, and tells whether it is usable. */
public interface BridgeLifecycle {
    void reset(Context context);

    void fetchStatus(Callback2<Boolean> callback);
}
