package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class FileUtils3 {

    /** Text of a response body, gzip or plain. */
    public static String readTextFromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return bytes == null ? "" : new String(bytes);
        }
        return FileUtils2.readTextMaybeGzip(bytes);
    }

    /** The app's external files folder of that name, or the internal one when there is no external storage. */
    public static File getExternalFilesDirOrDefault(Context context, String subDir) {
        File dir = context.getExternalFilesDir(subDir);
        if (dir == null) {
            dir = new File(context.getFilesDir(), subDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static byte[] gzipCompress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return data;
        }
        return out.toByteArray();
    }

    /** The extension of a file name; the name itself when it has none. */
    public static String getFileExtensionSafe(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return fileName;
        }
        return fileName.substring(dot + 1);
    }

    /** Makes the folder and marks it so that the media scanner leaves its images out of the gallery. */
    public static void createNoMediaDir(String dirPath) {
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File marker = new File(dir, ".nomedia");
        try {
            if (!marker.exists()) {
                marker.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
