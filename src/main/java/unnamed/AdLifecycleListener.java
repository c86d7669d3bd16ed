package unnamed;

import android.content.Context;

/**
 * Told when the ad module's host is created and destroyed.
 */
public interface AdLifecycleListener {

    void onCreate(Context context);

    void onDestroy(Context context);
}
