/*
 * Finds the zip end-of-central-directory record at the tail of an APK and takes the comment that
 * follows it. It parses that comment as a JSON object and returns its entries as text, with one
 * entry picked out as the channel. A missing file, an absent record, a comment that is not JSON or
 * a read error each give null rather than an exception.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel entries written into the APK's zip comment (a JSON object of text values).
 */
public class ApkCommentReader {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT = 0xffff;

    /** The channel of the APK, with its other comment entries; null when the APK has none. */
    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> comments = readComments(apk);
        if (comments == null) {
            return null;
        }
        // The channel is null when the key is absent, but a ChannelInfo with all entries is still
        // returned.
        String channel = comments.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ChannelInfo(channel, comments);
    }

    /** The key/value entries of the APK's zip comment; null when there is no readable comment. */
    public static Map<String, String> readComments(File apk) {
        String comment = readZipComment(apk);
        if (comment == null || comment.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(comment);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-text values into text, and an empty object gives an empty
                // map, not null.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readZipComment(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_SIZE) {
                return null;
            }
            // The record is 22 bytes and its comment at most 65535 bytes, so the record starts
            // within the last 65557 bytes; a smaller file is read whole.
            int tailSize = (int) Math.min(length, EOCD_SIZE + MAX_COMMENT);
            byte[] tail = new byte[tailSize];
            file.seek(length - tailSize);
            file.readFully(tail);
            // Scans backward so the record nearest the end is tried first. A signature found
            // inside comment bytes is skipped unless its length field makes record plus comment
            // end exactly at the file end. For example, a 1000-byte file with a 30-byte comment
            // matches only at i = 1000 - 22 - 30 = 948.
            for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
                if (readInt(tail, i) == EOCD_SIGNATURE) {
                    int commentLength = (tail[i + 20] & 0xff) | ((tail[i + 21] & 0xff) << 8);
                    if (i + EOCD_SIZE + commentLength != tailSize) {
                        continue;
                    }
                    return new String(tail, i + EOCD_SIZE, commentLength, "UTF-8");
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8)
                | ((data[offset + 2] & 0xff) << 16) | ((data[offset + 3] & 0xff) << 24);
    }
}
