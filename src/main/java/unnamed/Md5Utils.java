/*
 * Computes message digests of a file's bytes or a string's bytes and returns them as hexadecimal
 * text, using the digest algorithm named by a string from StringDecoder.decode. fileMd5
 * memory-maps the whole file and pads a BigInteger hex rendering to twice the digest length.
 * md5Hex and shortMd5 go through bytesToHex, which renders each byte as two characters through
 * byteToHex and the hexDigits table. Exceptions are caught inside each digest method and printed
 * rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * Digest helpers for files and strings, returning hex text.
 */
public class Md5Utils {

    private final static String[] hexDigits = {};

    /**
     * Returns the file's digest as lowercase hex of exactly twice the digest length, or null if
     * opening, mapping or hashing throws; the finally block closes the stream either way.
     */
    public static String fileMd5(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the file's whole length read-only, so update reads it without a read loop; map
            // throws for sizes over Integer.MAX_VALUE bytes, and the catch turns that into a null
            // result.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            md5.update(byteBuffer);
            // Signum 1 reads the digest as a non-negative magnitude, so a leading byte such as
            // 0x80 produces no minus sign.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
            // toString(16) drops leading zeros, so a 16-byte digest starting 0x00 0x1F renders as
            // 30 characters and gets two zeros prepended to reach 32.
            while (value.length() < md5.getDigestLength() * 2) {
                value = '0' + value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Hashes msg's bytes in the platform default charset and returns characters 8 to 23 of the hex
     * digest; if hashing fails or the hex is not 32 characters long, msg itself comes back.
     */
    public static String shortMd5(String msg) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            byte[] datas = msg.getBytes();
            byte[] data = digest.digest(datas);
            md5 = bytesToHex(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // keep the middle 16 characters of a 32-character hex digest
        if ((md5 != null) && (md5.length() == 32)) {
            return md5.substring(8, 24);
        }
        return msg;
    }

    /**
     * Adding 256 moves a negative byte into 0..255, so -1 becomes 255, which splits into d1 = 15
     * and d2 = 15 as indexes into hexDigits.
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * Appends two characters per byte in array order, so a 16-byte digest gives 32 characters and
     * an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer ds = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            ds.append(byteToHex(b[i]));
        }
        return ds.toString();
    }

    /**
     * Returns the full hex digest of text's default-charset bytes; if getInstance or hashing
     * throws, the result is the copy of text made first, not null.
     */
    public static String md5Hex(String text) {
        String value = null;
        try {
            value = new String(text);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            byte[] b = value.getBytes();
            value = bytesToHex(digest.digest(b));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
