package unnamed;

import android.content.Context;

/**
 * The host side the ad SDK asks for: the user's city, priorities and ad type for a context, the ad
 * policy, and the SDK version it reports.
 */
public interface AdSdkHost extends AppModule {

    String getCurrentCity();

    int getPriority(Context context);

    void loadPolicy(Context context, ResultCallback3<Boolean> callback);

    int getAdType(Context context);

    default int getVersion() {
        return AdConfigConstants.SDK_VERSION_CODE;
    }
}
