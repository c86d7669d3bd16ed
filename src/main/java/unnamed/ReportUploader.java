/*
 * Builds a UTF-8, form-encoded body from every property and POSTs it to the given URL, with
 * 15-second connect and read timeouts. Any status outside 200–299 ends in an IOException, and once
 * the connection is opened it is disconnected on every path.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/** Posts a crash report's properties, form-encoded, to the report server. */
public final class ReportUploader {

    private static final int TIMEOUT_MS = 15000;

    private ReportUploader() {
    }

    public static void upload(Properties properties, URL target) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Key and value are encoded separately, so the pair "a b"="x&y" becomes a+b=x%26y and
            // cannot break the & separators.
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), StandardCharsets.UTF_8.name()))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8.name()));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Uses the byte count, not the character count, since non-ASCII text takes several
            // UTF-8 bytes.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            // Reading the status completes the exchange; a 302 or 500 lands in the throw below.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("report upload failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
