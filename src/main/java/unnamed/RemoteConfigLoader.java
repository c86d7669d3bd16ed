package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Loads the device's advertising id (OAID) through {@link OaidManager} once and keeps it; the loaded id
 * is handed to the caller, empty when the device gives none.
 */
public final class RemoteConfigLoader {

    private static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();

    private RemoteConfigLoader() {
    }

    public static RemoteConfigLoader getInstance() {
        return INSTANCE;
    }

    public interface Callback {
        void onLoaded(String value);
    }

    public void loadAds(Context context, final Callback callback) {
        String current = getCurrentId();
        if (!TextUtils.isEmpty(current)) {
            callback.onLoaded(current);
            return;
        }
        OaidManager.getInstance(context).getOaid(context, new Runnable() {
            @Override
            public void run() {
                String id = getCurrentId();
                callback.onLoaded(id != null ? id : "");
            }
        });
    }

    /** The id loaded so far, null before it is known. */
    public String getCurrentId() {
        return SdkBootstrap.getStore().getOaid();
    }
}
