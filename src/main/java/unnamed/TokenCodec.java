package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Puts a token into a form it can travel in a url with. */
public final class TokenCodec {

    private TokenCodec() {
    }

    public static String encode(String token) {
        if (token == null) {
            return "";
        }
        try {
            return URLEncoder.encode(token, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return token;
        }
    }
}
