package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorisation, read from the map the SDK returns: its status (the name), and from
 * its "key=value&..." result text the result code (the region), the open id (the token) and the user id
 * (the secret).
 */
public class ParsedConfig {

    private static final String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_RESULT_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OPEN_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String name;
    private String region;
    private String token;
    private String secret;

    /**
     * @param raw            the map the SDK answered with
     * @param removeBrackets whether the values in the result text are quoted or bracketed and lose those marks
     */
    public ParsedConfig(Map<String, String> raw, boolean removeBrackets) {
        if (raw == null) {
            return;
        }
        name = raw.get(KEY_STATUS);
        String result = raw.get(KEY_RESULT);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = stripBrackets(value);
            }
            if (key.equals(KEY_RESULT_CODE)) {
                region = value;
            } else if (key.equals(KEY_OPEN_ID)) {
                token = value;
            } else if (key.equals(KEY_USER_ID)) {
                secret = value;
            }
        }
    }

    private static String stripBrackets(String value) {
        if (value.length() >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(value.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    /** The status of the authorisation. */
    public String getName() {
        return name;
    }

    /** The result code inside the result text. */
    public String getRegion() {
        return region;
    }

    /** The Alipay open id of the user. */
    public String getToken() {
        return token;
    }

    /** The Alipay user id. */
    public String getSecret() {
        return secret;
    }
}
