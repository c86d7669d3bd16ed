/*
 * Static helpers for copying and merging org.json objects, choosing between two ints by a mode
 * value, normalizing the device manufacturer string, and building report payloads. The report
 * methods fill a JSONObject with the app token and device identifier from SdkBootstrap, plus app
 * or build details, then hand it to the DeviceAnalytics singleton. reportAppInfo sends through
 * sendData, while reportDeviceInfo and sendReport go through mergeIntoCache. The JSON helpers
 * swallow exceptions, so a failure partway leaves the destination partly updated.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swiss knife of various common operations
 */
public class DeviceInfoUtils {

    /**
     * Copy the content from one JSON object to another
     *
     * @param fromObject The source object to stream content from
     * @param toObject   The destination object to stream content to
     */
    public static void copyJsonObject(JSONObject fromObject, JSONObject toObject) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // A null source returns at once. A null destination is not checked, but the first put then
        // throws and the catch below absorbs it, so that case also changes nothing.
        if (fromObject == null) {
            endTime = System.currentTimeMillis();
            timeDifference = endTime - startTime;
            if (timeDifference > 1716171616608L) {
                System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = fromObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // An existing key with exactly the same name is overwritten. A key that differs
                // only in case stays beside the new one, unlike in mergeJsonIgnoreCase.
                toObject.put(key, fromObject.get(key));
            }
        } catch (Exception xcp) {
            // ignored
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns {@code matchedValue} when {@code mode} is 0 or 2, otherwise {@code defaultValue}
     *
     * @param mode         Mode to be used for the check
     * @param defaultValue Returned for any other mode
     * @param matchedValue Returned for mode 0 or 2
     */
    public static int selectByMode(int mode, int defaultValue, int matchedValue)
    {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // Example: mode 2 with defaultValue 5 and matchedValue 9 gives 9, while mode 1 gives 5.
        int result = mode == 0 || mode == 2 ? matchedValue : defaultValue;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns {@code matchedValue} when {@code mode} is 0 or 2, otherwise {@code defaultValue}
     *
     * @param mode         Mode to be used for the check
     * @param matchedValue Returned for mode 0 or 2
     * @param defaultValue Returned for any other mode
     */
    public static int selectUnlessMode(int mode, int matchedValue, int defaultValue) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // Gives the same result as selectByMode with the condition inverted, but the argument
        // order differs: matchedValue is second here and third there. For example,
        // selectUnlessMode(0, 9, 5) returns 9.
        int result = mode != 0 && mode != 2 ? defaultValue : matchedValue;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges a source JSON object in the destination JSON object in a case-insensitive way
     *
     * @param fromObject The object to merge contents from
     * @param toObject   The object to merge contents into
     */
    public static void mergeJsonIgnoreCase(JSONObject fromObject, JSONObject toObject) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        try {
            // A null fromObject throws here and the catch turns the call into a no-op.
            Iterator<String> fromKeys = fromObject.keys();
            while (fromKeys.hasNext()) {
                String fromKey = fromKeys.next();
                // For each source key, the destination keys are scanned for the first one equal to
                // it after both are lowercased with the default locale.
                String toKeyMatch = null;
                Iterator<String> toKeys = toObject.keys();
                while (toKeys.hasNext()) {
                    String toKey = toKeys.next();
                    // An empty source key never matches, so it is added without removing anything.
                    if (!TextUtils.isEmpty(fromKey) && fromKey.toLowerCase().equals(toKey.toLowerCase())) {
                        toKeyMatch = toKey;
                        break;
                    }
                }
                // The match is recorded and the scan broken off before remove, so the destination
                // is not changed while its key iterator is in use. Example: {"Name":1} merged with
                // {"name":2} becomes {"name":2}. Only the first case-insensitive match is removed,
                // so any further differently cased duplicates already present remain.
                if (toKeyMatch != null) toObject.remove(toKeyMatch);
                toObject.put(fromKey, fromObject.get(fromKey));
            }
        } catch (Exception xcp) {
            // ignored
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        try {
            JSONObject sendObject = new JSONObject();
            // Payload keys come from EncodedStrings.decode. The token and identifier come from
            // SdkBootstrap and the app name from AppUtils.
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppToken());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceIdentifier());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // sendData is inside the try, so a JSONException while building the payload skips
            // sending entirely, unlike in reportDeviceInfo.
            DeviceAnalytics.getInstance().sendData(sendObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendReport(JSONObject sendObject) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // Passes the caller's object directly to the DeviceAnalytics cache merge; no payload is
        // built here.
        DeviceAnalytics.getInstance().mergeIntoCache(sendObject);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        JSONObject sendObject = new JSONObject();
        try {
            // The token and the identifier are each stored twice, under keys from two separate
            // decode calls.
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppToken());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppToken());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceIdentifier());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getDeviceIdentifier());
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            // Build.VERSION.SDK_INT is the platform API level as an int.
            sendObject.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call is outside the try, so after a JSONException the keys already put are still
        // merged into the cache.
        DeviceAnalytics.getInstance().mergeIntoCache(sendObject);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return The manufacturer/brand/name of the device in normalized format
     */
    public static String getBrandName() {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // A null manufacturer is replaced by a decoded fallback string; any other value is trimmed
        // first.
        String manufacturerBrand = Build.MANUFACTURER;
        if (manufacturerBrand == null) {
            manufacturerBrand = EncodedStrings.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturerBrand = manufacturerBrand.trim();
        }
        try {
            // An empty value skips the checks below. Each check compares ignoring case and, on the
            // first match, replaces the value with another decoded string. With no match, the
            // trimmed manufacturer is returned unchanged.
            if (!TextUtils.isEmpty(manufacturerBrand)) {
                if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerBrand)) {
                    manufacturerBrand = EncodedStrings.decode(new byte[]{}, new byte[]{});
                } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerBrand)) {
                    manufacturerBrand = EncodedStrings.decode(new byte[]{}, new byte[]{});
                } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerBrand)) {
                    manufacturerBrand = EncodedStrings.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception xcp) {
            // keep the value read so far
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171616608L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturerBrand;
    }

}
