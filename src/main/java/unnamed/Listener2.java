/*
 * Callback interface for the reporting SDK's notifications: each method gets a parameter map, and
 * only event tracking also gets an int event code and a platform string.
 */
package unnamed;

import java.util.Map;

/** Receives the reporting SDK's notifications. */
public interface Listener2 {
    void onSessionStart(Map<String, Object> params);

    void onSessionEnd(Map<String, Object> params);

    void onEventTracked(int event, String platform, Map<String, Object> params);

    void onUserUpdated(Map<String, Object> params);

    void onPageViewed(Map<String, Object> params);

    void onErrorReported(Map<String, Object> params);

    void onCrashReported(Map<String, Object> params);

    void onNetworkChanged(Map<String, Object> params);

    void onDataFlushed(Map<String, Object> params);

    void onConfigLoaded(Map<String, Object> params);
}
