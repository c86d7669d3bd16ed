/*
 * Pulls an auth code, access token and open id out of a string map by matching each key against
 * three decoded names; unmatched keys are ignored and the getters return whatever was found.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class WxAuthParams {

    private String openId;

    private String accessToken;

    private String authCode;

    public WxAuthParams(Map<String, String> bundle) {
        // A null map leaves all three fields null.
        if (bundle == null) {
            return;
        }
        // Each key is tested against the names in order and sets at most one field; any field with
        // no matching key stays null.
        for (Map.Entry<String, String> entry : bundle.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authCode = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                accessToken = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                openId = entry.getValue();
            }
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        // A null field appears as the text null, because string concatenation converts it that
        // way.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + openId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessToken
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
