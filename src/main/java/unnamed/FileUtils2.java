/*
 * Static helpers for files and Android resources: they create files along with their parent
 * folders, read text from files, assets or byte arrays that may be gzip-compressed, write text,
 * bytes or bitmaps, and delete folder trees. Each writer calls ensureFile first so that the target
 * and its folders exist. Each method that opens a stream closes it through closeQuietly in a
 * finally block. Exceptions raised inside the try blocks are printed rather than thrown, so
 * callers see them only as a false, null or partial result. The readers join lines without their
 * line terminators.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * Creates any missing parent folders and an empty file if none exists, then returns the file.
     * An empty path gives null, and any exception during creation is printed and also gives null.
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) return null;

        try
        {
            File file = new File(path);
            File dic = file.getParentFile();

            if (!dic.exists()) dic.mkdirs();
            if (!file.exists()) file.createNewFile();

            return file;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteDirectory(String dir) {
        try
        {
            // The contents are removed first because File.delete removes only an empty folder. The
            // result of the delete is ignored.
            clearDirectory(dir);
            new File(dir).delete();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks the first two bytes for the gzip header, decompresses when it matches, and joins all
     * lines without terminators. The array must hold at least two elements because both are read
     * directly. On a read or decode error, the text gathered so far is returned.
     */
    public static String readTextMaybeGzip(byte[] bytes){
        byte[] header = new byte[]{ bytes[0], bytes[1] };
        // Masking each byte with 0xFF stops sign extension. For example, 0x8b is -117 as a byte
        // but 139 after masking, so the bytes 0x1f, 0x8b give (31 << 8) | 139 = 0x1f8b.
        int headerI = 0xFFFF & (((0xFF & header[0]) << 8) | (0xFF & header[1]));
        // gzip data starts with the bytes 0x1f 0x8b
        boolean isGzip = headerI == 0x1f8b;

        InputStream inputStream = null;
        BufferedReader reader;
        StringBuilder buider = new StringBuilder();
        try {
            InputStream byteArrStream = new ByteArrayInputStream(bytes);

            if(isGzip)
                inputStream = new GZIPInputStream(byteArrStream);
            else
                inputStream = byteArrStream;

            // The charset name comes from StringDecoder.decode, and the reader buffers 1000 chars.
            reader = new BufferedReader(
                new InputStreamReader(inputStream, StringDecoder.decode(new byte[] {}, new byte[] {})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                buider.append(line);
            }
            inputStream.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            closeQuietly(inputStream);
        }

        return buider.toString();
    }

    /**
     * Read text from asset
     *
     * @param context Android context
     * @param assetFileName argument is asset file name.
     *                      If the file is located at assets/json/file.json, the assetFileName should be json/file.json
     * @return Returns text if exists, otherwise, null.
     */
    public static String readAssetText(Context context, String assetFileName) {
        if (context == null || TextUtils.isEmpty(assetFileName))
            return null;

        StringBuilder builder = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        try {
            // Opening an asset that cannot be found throws, and the catch below handles it, so the
            // method then returns the empty builder's text. The reader uses the platform default
            // charset.
            reader = new InputStreamReader(context.getResources().getAssets().open(assetFileName));
            bufReader = new BufferedReader(reader);
            String line;
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            closeQuietly(bufReader);
        }

        return builder.toString();
    }

    /**
     * Returns false for an empty path or empty text. Otherwise it writes s in the platform default
     * charset, appending when isAppended is true and overwriting when it is false. success is set
     * only after write returns, and closing the writer in the finally block flushes its buffer.
     */
    public static boolean writeText(String filePath, String s, boolean isAppended) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(s))
            return false;

        FileWriter fileWriter = null;
        boolean success = false;
        try {
            ensureFile(filePath);

            fileWriter = new FileWriter(filePath, isAppended);
            fileWriter.write(s);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return success;
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it returns the lines joined
     * without terminators, decoded with the platform default charset, and a read error leaves
     * whatever was read before it.
     */
    public static String readTextFile(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return null;

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file));
            bufReader = new BufferedReader(reader);
            String line;
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            closeQuietly(bufReader);
        }

        return builder.toString();
    }

    /**
     * Unlike writeText, an empty array is accepted and only null is refused. A zero-length write
     * therefore still creates the file, or truncates it when isAppended is false. If ensureFile
     * returns null, the stream constructor throws and the method returns false.
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean isAppended) {
        if (bytes == null || TextUtils.isEmpty(filePath))
            return false;

        FileOutputStream fileOut = null;
        boolean success = false;
        try {
            File file = ensureFile(filePath);

            fileOut = new FileOutputStream(file, isAppended);
            fileOut.write(bytes);
            fileOut.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOut);
        }

        return success;
    }

    /**
     * Deletes each file and subfolder inside filePath but keeps filePath itself, and returns false
     * when the path is missing or is not a folder. The result is true only if at least one
     * subfolder was handled, so a folder holding just two files has both deleted yet returns
     * false.
     */
    public static boolean clearDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists())
            return false;

        if (!file.isDirectory())
            return false;

        boolean haveDeleted = false;
        String[] tempArr = file.list();

        File temp;
        for (String tempPath : tempArr) {
            // The separator is added only when filePath lacks a trailing one, so both "a/b" and
            // "a/b/" give "a/b/c" for child c.
            if (filePath.endsWith(File.separator))
                temp = new File(filePath + tempPath);
            else
                temp = new File(filePath + File.separator + tempPath);

            if (temp.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Subfolder paths here are joined with the string from StringDecoder.decode
                // instead of the separator choice made above.
                clearDirectory(filePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + tempPath);
                deleteDirectory(filePath + StringDecoder.decode(new byte[] {}, new byte[] {}) + tempPath);
                haveDeleted = true;
            }
        }

        return haveDeleted;
    }

    /**
     * Returns false for a null or recycled bitmap, an empty path or a null format. Otherwise it
     * returns the result of Bitmap.compress at quality 100, a value the lossless PNG format
     * ignores.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || format == null)
            return false;

        FileOutputStream output = null;
        boolean success = false;
        try {
            ensureFile(filePath);

            output = new FileOutputStream(filePath);
            success = bitmap.compress(format, 100, output);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(output);
        }

        return success;
    }

    /**
     * Closes a resource that may be null and prints any exception instead of throwing it, so a
     * finally block can close several resources in turn.
     */
    private static void closeQuietly(Closeable closeable){
        try {
            if(closeable != null)
                closeable.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
