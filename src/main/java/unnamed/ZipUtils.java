/*
 * Converts strings to compressed bytes and back in two formats: a zip archive with one entry, and
 * a deflate stream with or without the zlib header. compressZip pairs with unzip and deflate pairs
 * with inflate; text is encoded and decoded with the shared CHARSET in both directions, and the
 * nowrap flag given to inflate has to match the one used for deflate. Each method returns null on
 * null input (or empty text for the compressing ones) and when it catches a failure.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Used both to encode text before compressing and to decode it after decompressing, so each
     * pair of methods agrees on the text encoding.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});


    //压缩
    public static byte[] compressZip(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        ZipOutputStream zipOutputStream = null;
        try {
            baos = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(baos);
            // Exactly one entry is written, so unzip, which reads only the first entry, gets back
            // the whole string.
            zipOutputStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipOutputStream.write(data.getBytes(CHARSET));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // read only after close so the zip directory has been written
        return baos.toByteArray();

    }


    public static String unzip(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;
        ZipInputStream zipInputStream = null;
        String decompressed = null;
        try {
            //解压
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(data);
            zipInputStream = new ZipInputStream(bais);
            // Only the first entry is positioned; any further entries in the archive are ignored.
            zipInputStream.getNextEntry();
            // The entry is copied in 1024-byte chunks until read returns -1 at its end.
            byte[] buffer = new byte[1024];
            int count = -1;
            while ((count = zipInputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            // Assigned only after the whole entry is read, so an IOException while reading leaves
            // the result null rather than partial text.
            decompressed = baos.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decompressed;
    }

    /**
     * Decodes in a single inflate call into a fixed buffer, so the result holds at most the first
     * 2955 decoded bytes. nowrap must match the flag used when deflating: true for a raw stream,
     * false for zlib-wrapped data. Any exception, including one from a malformed stream, yields
     * null.
     */
    public static String inflate(byte[] input, int originalByteLength, boolean nowrap) {
        try {
            if (input == null) {
                return null;
            }
            //申请固定大小的buffer
            byte[] buffer = new byte[2955];

            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(input);
            int count = inflater.inflate(buffer);
            inflater.end();
            return new String(Arrays.copyOf(buffer, count), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 压缩字符串
     *
     * @param level  压缩级别
     * @param nowrap 为true时不写zlib头和校验和
     */

    public static byte[] deflate(String rgbTabs, int level, boolean nowrap) {
        // Null or empty text returns null before anything is encoded.
        if (TextUtils.isEmpty(rgbTabs)) {
            return null;
        }
        byte[] temp;
        // The output buffer is the encoded length plus 10 plus a quarter of that length rounded
        // up; for example, 100 bytes of text gives 100 + 10 + 25 = 135 bytes.
        try {
            //申请一个大于等于原始数据大小的buffer
            byte[] cache = new byte[rgbTabs.getBytes(CHARSET).length + 10 + new Double(Math.ceil(rgbTabs.getBytes(CHARSET).length * 0.25F)).intValue()];
            //压缩
            Deflater deflater = new Deflater(level, nowrap);
            deflater.setInput(rgbTabs.getBytes(CHARSET));
            // finish marks the input as complete, so the single deflate call below writes the
            // whole stream, including its end marker, as long as it fits in the buffer.
            deflater.finish();
            int count = deflater.deflate(cache);
            deflater.end();
            // The buffer is trimmed to the count of bytes the deflater actually produced.
            temp = Arrays.copyOf(cache, count);
            return temp;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
