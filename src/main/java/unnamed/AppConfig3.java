/*
 * Declares the values the network layer reads from the app: header names, keys of request and
 * response fields, paths, numeric limits and the Application. It only states what must be
 * supplied. Every value comes from the implementing class, so the interface fixes no defaults.
 */
package unnamed;

import android.app.Application;

/**
 * The app-side values the network layer needs: header and parameter keys, paths, limits and the context.
 */
public interface AppConfig3 {

    /**
     * AppConstants3 defines a limit of this kind, 5 * 1024 * 1024 = 5,242,880 bytes, which an
     * implementation can hand back here.
     */
    int getMaxCacheBytes();

    int getDefaultCode();

    String getPayloadKey();

    String getPathKey();

    /**
     * Returns the Application itself, not a plain Context, so callers can use APIs that only an
     * Application has.
     */
    Application getApplicationContext();

    String getOriginHeader();

    String getDataKey();

    String getCountryKey();

    String getStatusKey();

    String getNetworkTypeKey();

    /**
     * AppConstants3 defines a 10000 ms value for this longest wait before a retry.
     */
    int getMaxRetryDelayMs();

    String getRefreshTokenKey();

    String getQueryParamKey();

    String getChannelCodeKey();

    String getDownloadPath();

    String getRetryKey();

    String getSentinelValue();

    String getAcceptLanguageHeader();

    String getAuthScheme();

    String getHostKey();

    String getEndpointPath();

    String getApiVersionHeader();

    String getUserAgentHeader();

    String getTokenKey();

    String getSessionIdKey();

    String getPlatformName();

    String getLocaleKey();

    Float getDeviceIdKey();

    String getQueryKey();

    String getTimestampKey();

    String getNonceKey();

    String getContentTypeJson();

    String getAcceptHeader();

    String getPortKey();

    String getRefererHeader();

    String getRequestTimeoutMs();

    String getProtocolVersion();

    String getCacheDirName();

    String getLogTag();

    String getSchemeKey();

    String getErrorMessageKey();

    String getResultCodeKey();

    /**
     * Unlike the int limits above, this duration is a long, so it can go past Integer.MAX_VALUE
     * milliseconds, which is about 24.8 days.
     */
    long getSessionTimeoutMillis();

    String getLanguageKey();

    String getUserKey();

    String getModelKey();

    String getErrorCodeKey();

    String getOsVersionKey();

    String getBrandKey();

    String getCarrierKey();

    String getResolutionKey();

    String getPlaceholder();

    String getTestModeKey();

    String getTimeoutKey();

    String getBundleIdKey();

    String getFallbackValue();

    String getSignatureAlgorithm();

    String getCharsetName();

    int getVersionCode();

    String getContentEncodingKey();

    String getAssetBasePath();

    String getReleaseMode();

    String getFragmentKey();

    String getPushTokenKey();

    String getLoginTypeKey();

    String getCachePolicyKey();

    String getRetryCountKey();
}
