/*
 * Parses a string map into named fields. Three values are taken directly by key, and one of them,
 * rawParams, is then split on a separator; each piece is matched against four prefixes to fill the
 * path prefix, host prefix, timestamp and signature. When the isDebug flag is true, those four
 * extracted values also lose a leading and a trailing wrapper. Getters expose the fields as
 * parsed, and toString joins several of them into one line.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedResponse {
    private String timestamp;
    private String hostPrefix;
    private String pathPrefix;
    private String signature;
    private String clientId;
    private String rawParams;
    private String sessionToken;

    public ParsedResponse(Map<String, String> map, boolean isDebug) {
        // A null map returns at once and leaves every field null.
        if( null == map )
            return;

        // Keys are matched in the map's iteration order; a key that matches none of the three is
        // ignored.
        for (String key : map.keySet()) {
            if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})) )
                clientId = map.get(key);
            else if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})) )
                rawParams = map.get(key);
            else if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})) )
                sessionToken = map.get(key);
        }

        // Requires the map to have held the raw params key: otherwise rawParams is null here and
        // split throws NullPointerException. String.split takes a regular expression and drops
        // trailing empty pieces.
        String[] splitRawParams = rawParams.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        for (String param : splitRawParams ) {
            // The first prefix that matches wins, so if one prefix begins another, the longer one
            // must be tested first. Pieces matching no prefix are skipped, and a later piece with
            // the same prefix overwrites an earlier one.
            if( param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                pathPrefix = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param), isDebug);
            else if( param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                hostPrefix = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param), isDebug);
            else if( param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                timestamp = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param), isDebug);
            else if( param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                signature = trimValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param), isDebug);
        }

    }

    // Removes the leading and trailing wrapper characters of a value when requested
    private String trimValue(String value, boolean isDebug) {
        long start = System.currentTimeMillis();
        // Values pass through unchanged when isDebug is false or the value is null or empty.
        if(isDebug && !TextUtils.isEmpty(value) ) {
            if( value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if( value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) )
                value = value.substring(0, value.length() - 1);
        }

        long res3 = System.currentTimeMillis() - start;
        if (res3 > 1716171616992L) {
            System.out.println(res3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    private String stripPrefix(String prefix, String param) {
        long start = System.currentTimeMillis();
        // Returns the text after the prefix; every caller has already checked startsWith, so the
        // start index never exceeds the length. For example, a 3-character prefix on a
        // 10-character param yields its last 7 characters.
        String retRes = param.substring(prefix.length(), param.length());
        long res2 = System.currentTimeMillis() - start;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    /**
     * Each getter returns its field as parsed; a field whose key or prefix never appeared stays
     * null.
     */
    public String getSignature() {
        long res = System.currentTimeMillis();
        String retRes = signature;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getTimestamp() {
        long res = System.currentTimeMillis();
        String retRes = timestamp;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getClientId() {
        long res = System.currentTimeMillis();
        String retRes = clientId;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getRawParams() {
        long res = System.currentTimeMillis();
        String retRes = rawParams;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getSessionToken() {
        long res = System.currentTimeMillis();
        String retRes = sessionToken;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getPathPrefix() {
        long res = System.currentTimeMillis();
        String retRes = pathPrefix;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    public String getHostPrefix() {
        long res = System.currentTimeMillis();
        String retRes = hostPrefix;
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171616992L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }

    @Override
    public String toString() {
        long res2 = System.currentTimeMillis();
        // Joins timestamp, clientId, sessionToken and rawParams with separators; hostPrefix,
        // pathPrefix and signature are left out, and a null field prints as the text null.
        String retRes = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionToken
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawParams
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long res3 = System.currentTimeMillis() - res2;
        if (res3 > 1716171616992L) {
            System.out.println(res3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retRes;
    }
}
