/*
 * Answers each AppConfig3 query with one of four kinds of value: a constant from AppConstants3 or
 * Config.Defaults, a string produced by StringDecoder.decode, a manifest metadata lookup through
 * MetaDataUtils, or a fixed literal. The only state is the Application given to the constructor,
 * which getApplicationContext hands back. Nothing is cached, so each decoded key is decoded again
 * on every call. Three queries (getDeviceIdKey, getErrorMessageKey, getCachePolicyKey) return null
 * rather than a string, so their callers must check for null.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppConfig3 {
    /**
     * Held for the provider's lifetime and returned unchanged by getApplicationContext; no other
     * method reads it.
     */
    private Application application;

    /**
     * Stored as given, with no null check, so a null argument only shows up later when
     * getApplicationContext returns it.
     */
    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public int getMaxCacheBytes() {
        return AppConstants3.MAX_CACHE_BYTES;
    }

    @Override
    public int getDefaultCode() {
        return Config.Defaults.DEFAULT_CODE;
    }

    @Override
    public String getPayloadKey() {
        // Builds the result from two byte arrays each time it is called; the other decoded keys
        // below follow the same pattern.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPathKey() {
        // Two-step lookup: the decoded string names a metadata entry, and MetaDataUtils reads that
        // entry from the app's manifest application element, so the value depends on the installed
        // build's manifest rather than on this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return this.application;
    }

    @Override
    public String getOriginHeader() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDataKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCountryKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStatusKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNetworkTypeKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxRetryDelayMs() {
        return AppConstants3.MAX_RETRY_DELAY_MS;
    }

    @Override
    public String getRefreshTokenKey() {
        // TextUtils.isEmpty("") is true, so this always returns the same value as getHostKey,
        // decoded afresh on each call.
        return TextUtils.isEmpty("") ? getHostKey() : "";
    }

    @Override
    public String getQueryParamKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelCodeKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDownloadPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRetryKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSentinelValue() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAcceptLanguageHeader() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAuthScheme() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHostKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * From here to the end of the class, every method returns a fixed value (an empty string, null
     * or a numeric literal), with no lookup or decoding.
     */
    @Override
    public String getEndpointPath() {
        return "";
    }

    @Override
    public String getApiVersionHeader() {
        return "";
    }

    @Override
    public String getUserAgentHeader() {
        return "";
    }

    @Override
    public String getTokenKey() {
        return "";
    }

    @Override
    public String getSessionIdKey() {
        return "";
    }

    @Override
    public String getPlatformName() {
        return "";
    }

    @Override
    public String getLocaleKey() {
        return "";
    }

    /**
     * The interface declares the return type as Float and this returns null, so unboxing the
     * result to a primitive float throws NullPointerException.
     */
    @Override
    public Float getDeviceIdKey() {
        return null;
    }

    @Override
    public String getQueryKey() {
        return "";
    }

    @Override
    public String getTimestampKey() {
        return "";
    }

    @Override
    public String getNonceKey() {
        return "";
    }

    @Override
    public String getContentTypeJson() {
        return "";
    }

    @Override
    public String getAcceptHeader() {
        return "";
    }

    @Override
    public String getPortKey() {
        return "";
    }

    @Override
    public String getRefererHeader() {
        return "";
    }

    /**
     * The value is returned as a String and is empty here, so parsing it with Integer.parseInt
     * would throw NumberFormatException; callers must handle the empty case.
     */
    @Override
    public String getRequestTimeoutMs() {
        return "";
    }

    @Override
    public String getProtocolVersion() {
        return "";
    }

    @Override
    public String getCacheDirName() {
        return "";
    }

    @Override
    public String getLogTag() {
        return "";
    }

    @Override
    public String getSchemeKey() {
        return "";
    }

    /**
     * Returns null rather than "", unlike most neighbouring keys, so callers must check for null
     * before using it in string operations.
     */
    @Override
    public String getErrorMessageKey() {
        return null;
    }

    @Override
    public String getResultCodeKey() {
        return "";
    }

    @Override
    public long getSessionTimeoutMillis() {
        // 600000 ms is 600 seconds, or 10 minutes.
        return 600000L;
    }

    @Override
    public String getLanguageKey() {
        return "";
    }

    @Override
    public String getUserKey() {
        return "";
    }

    @Override
    public String getModelKey() {
        return "";
    }

    @Override
    public String getErrorCodeKey() {
        return "";
    }

    @Override
    public String getOsVersionKey() {
        return "";
    }

    @Override
    public String getBrandKey() {
        return "";
    }

    @Override
    public String getCarrierKey() {
        return "";
    }

    @Override
    public String getResolutionKey() {
        return "";
    }

    @Override
    public String getPlaceholder() {
        return "";
    }

    @Override
    public String getTestModeKey() {
        return "";
    }

    @Override
    public String getTimeoutKey() {
        return "";
    }

    @Override
    public String getBundleIdKey() {
        return "";
    }

    @Override
    public String getFallbackValue() {
        return "";
    }

    @Override
    public String getSignatureAlgorithm() {
        return "";
    }

    @Override
    public String getCharsetName() {
        return "";
    }

    @Override
    public int getVersionCode() {
        // A fixed literal that does not follow the package's installed version code.
        return 101;
    }

    @Override
    public String getContentEncodingKey() {
        return "";
    }

    @Override
    public String getAssetBasePath() {
        return "";
    }

    @Override
    public String getReleaseMode() {
        return "";
    }

    @Override
    public String getFragmentKey() {
        return "";
    }

    @Override
    public String getPushTokenKey() {
        return "";
    }

    @Override
    public String getLoginTypeKey() {
        return "";
    }

    @Override
    public String getCachePolicyKey() {
        // Null, like getErrorMessageKey, rather than an empty string.
        return null;
    }

    @Override
    public String getRetryCountKey() {
        return "";
    }
}
