/*
 * Merges configured query parameters into a URL string. Each parameter that already has a
 * non-empty value is rewritten in place with a regex. The rest are gathered and appended through
 * Uri.Builder once the loop ends. Every lookup uses the URI parsed from the input, so earlier
 * rewrites don't affect later checks.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class UrlParamMerger {

    /**
     * An empty URL or parameter name comes back unchanged. A null newValue becomes the text "null"
     * through String.valueOf.
     */
    private static String replaceParamValue(String originalUrl, String paramName, String newValue) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(originalUrl) && !TextUtils.isEmpty(paramName)) {

            // the new value is quoted so that '$' or '\' in it is not read as a group reference
            originalUrl = originalUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramName + StringDecoder.decode(new byte[]{}, new byte[]{}), paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue)));
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616452L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return originalUrl;
    }


    /**
     * An empty configParams map returns the input string as it was.
     */
    public static String mergeUrlParams(String originalUrl, Map<String, String> configParams) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(originalUrl);

        // A HashMap, so appended parameters need not follow the order of configParams.
        Map<String, String> paramsToAppend = new HashMap<>();

        String value;
        for (Map.Entry<String, String> entry : configParams.entrySet()) {
            String paramName = entry.getKey();
            value = uri.getQueryParameter(paramName);

            // A parameter present with an empty value, as in a=, counts as missing, so a second
            // a=... is appended after it.
            if (TextUtils.isEmpty(value)) {
                paramsToAppend.put(paramName, entry.getValue());
            } else {
                originalUrl = replaceParamValue(originalUrl, paramName, entry.getValue());
            }
        }


        if (paramsToAppend.size() > 0) {
            // 创建一个新的Uri.Builder实例
            Uri.Builder builder = Uri.parse(originalUrl).buildUpon();
            // 遍历要追加的参数，并添加到新的Uri中

            for (Map.Entry<String, String> entry : paramsToAppend.entrySet()) {
                // The builder URL-encodes these keys and values. Values substituted by
                // replaceParamValue are inserted without URL encoding.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            originalUrl = builder.toString();

        }


        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616452L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return originalUrl;
    }

}
