/*
 * Joins a host with up to two path parts. A null host counts as empty, and a null or empty part is
 * skipped. Where two pieces meet, a slash on both sides becomes one slash and a missing slash is
 * added.
 */
package unnamed;

import android.text.TextUtils;

/** Joins a host and path parts into a url, one slash between each. */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String build(String host, String path, String subPath) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        append(url, path);
        append(url, subPath);
        return url.toString();
    }

    private static void append(StringBuilder url, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        boolean endsWithSlash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
        boolean startsWithSlash = part.charAt(0) == '/';
        // For example, "h/" with "/a" gives "h/a", "h/" with "a" or "h" with "/a" gives "h/a", and
        // "h" with "a" gives "h/a". An empty url takes the part unchanged.
        if (endsWithSlash && startsWithSlash) {
            url.append(part, 1, part.length());
        } else if (endsWithSlash || startsWithSlash || url.length() == 0) {
            url.append(part);
        } else {
            url.append('/').append(part);
        }
    }
}
