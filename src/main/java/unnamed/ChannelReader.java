/*
 * Finds a numeric channel id for the installed app and caches it in the static channelId.
 * getChannel first asks ApkChannelUtils. If that returns an empty value, it scans the APK zip once
 * for an entry whose name starts with a prefix, splits that name on a separator and keeps the
 * second piece. The piece is kept only if it parses as an int. Otherwise the result is an empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Cache of the result. An empty value is not treated as cached, so each call retries
     * ApkChannelUtils.
     */
    public static String channelId;
    /**
     * null means the APK has not been scanned yet, and "" means it was scanned and nothing
     * matched. This lets the scan run at most once.
     */
    private static String channelEntryName;
    private static final String channelSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static synchronized void loadChannelEntry(Context context) {
        long callStart = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Every entry is checked and later matches overwrite earlier ones, so the last
            // matching entry in zip order wins.
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(channelPrefix)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Setting "" after a failed or empty scan stops getChannel from rescanning. It also
            // keeps split from failing on null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1716171616449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long callStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            String result = channelId;
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1716171616449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        channelId = ApkChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            if (channelEntryName == null) {
                loadChannelEntry(context);
            }
            // String.split treats the separator as a regular expression. An empty entry name
            // yields one empty piece, so channelId stays "".
            String[] parts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            if (parts.length >= 2) {
                channelId = parts[1];
            }
            // parseInt rejects an empty, non-numeric or out-of-int-range piece, and any of these
            // resets channelId to "". A value returned by ApkChannelUtils skips this check.
            try {
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        String result = channelId;
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1716171616449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
