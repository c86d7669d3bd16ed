/*
 * Static helpers that write bitmaps into the shared picture collection or to a plain path, append
 * lines and timestamped entries to text files, read a text file back, measure or delete files and
 * directory trees, and pick a cache directory. The methods keep no shared state. appendLog builds
 * on appendLine, getSize(File) delegates to the filtered overload, and deleteDirectory recurses
 * and hands plain files to deleteFile. Most I/O failures are printed or logged and swallowed
 * instead of thrown, so callers learn of them only through the few return values.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class MediaFileUtils {
    /**
     * Runs only when the permission check passes; otherwise it shows a short toast. On API 29 and
     * above it inserts a row into the external images collection and streams the compressed bitmap
     * to the returned Uri, with no file path involved. Below 29 it writes a file under external
     * storage itself, then registers that file with the media store and broadcasts its file Uri.
     * showToast is consulted only on the pre-29 path; the newer path always toasts on success.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean showToast, String name, Bitmap.CompressFormat compressFormat) {
        String formatSuffix;
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The suffix picked here feeds two of the values put below, so the display name
                // and the second value stay consistent with the chosen format.
                if (compressFormat == Bitmap.CompressFormat.PNG) {
                    formatSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    formatSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatSuffix);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatSuffix);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the provider refuses the row; nothing is written then,
                // and a toast is shown instead.
                Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    // try-with-resources closes the stream after compressing. An IOException is
                    // swallowed, and if it comes from opening the stream, neither toast appears.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        if (outputStream != null) {
                            // Quality 100 is the top of the 0 to 100 range; PNG is lossless and
                            // ignores it.
                            bitmap.compress(compressFormat, 100, outputStream);
                            ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException ignored) {
                    }
                } else {
                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Default path: storage root, a fixed segment, the name, then another fixed
                // segment. Either brand check below can replace it, and if both matched, the later
                // one would win because it runs last.
                String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
                String brand = Build.BRAND;
                // Some brands get their own save location
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file = new File(path);
                try {
                    // Parents and the file are created up front, and failure here is only printed.
                    // The FileOutputStream below would then throw and return early.
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A FileNotFoundException here returns before the media-store registration and
                    // broadcast, so a file that was never written is never announced.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The compress result is kept so the toast appears only when encoding
                    // succeeded and the caller asked for it. A failed flush or close is printed
                    // but does not suppress the toast.
                    boolean compress = bitmap.compress(compressFormat, 100, fileOutputStream);
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (compress && showToast) {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Registers the file by absolute path so gallery queries can find it. Any
                    // failure is printed, and the broadcast below still runs.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the file if missing, then opens it in append mode, so each call adds the text plus
     * the platform line separator without touching earlier content. Example: calls with "a" then
     * "b" leave "a\nb\n" where the separator is "\n". Errors are logged, not thrown.
     */
    public static void appendLine(String path, String line) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter bufferedWriter = null;
        try {
            // If createNewFile failed above and the file still cannot be opened, the exception
            // lands in the catch below. Closing in finally is what flushes the buffered text to
            // disk.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bufferedWriter.write(line, 0, line.length());
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Size in bytes of a file, or the sum over everything beneath a directory, with no filter.
     */
    public static long getSize(File file) {
        return getSize(file, null);
    }

    public static boolean deleteFile(String path) {
        File file;
        // The assignment inside the condition sets file, and it runs only once path is known to be
        // non-null and non-blank. A missing path returns false; otherwise the result of
        // File.delete is returned, which is false for a non-empty directory.
        if (path == null || "".equals(path.trim()) || (file = new File(path)) == null || !file.exists()) {
            return false;
        }
        return file.delete();
    }

    /**
     * A null or missing file gives 0, and a plain file gives its length. For a directory, the
     * filter applies only to its immediate listing, because the recursion calls getSize(child),
     * which passes null. Example: a filter accepting only "a" on a directory holding a/x (10
     * bytes) and b (5 bytes) yields 10. A null listing counts as 0.
     */
    public static long getSize(File file, FilenameFilter filenameFilter) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] listFiles = file.listFiles(filenameFilter);
        if (!(listFiles == null || listFiles.length == 0)) {
            for (File child : listFiles) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static String getLastSegment(String text) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. So a trailing separator still yields the last real segment, and text made only
        // of separators gives an empty array and null.
        String[] split = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split == null || split.length <= 0) {
            return null;
        }
        return split[split.length - 1];
    }

    public static void appendLog(String path, String message) {
        // Prefixes the message with the formatted current date and a space, then writes it as one
        // appended line.
        appendLine(path, DateUtils2.formatNowDate() + " " + message);
    }

    /**
     * Creates any missing parents and the file, then writes the bitmap with no media-store step
     * and no toast. All errors are swallowed, so callers cannot tell whether the write happened.
     * The finally block flushes and closes the stream.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, Bitmap.CompressFormat compressFormat) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    if (!(parentFile == null || parentFile.exists())) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getCacheDirectory(Context context) {
        // The external cache is used when the storage state equals the decoded value or external
        // storage is not removable, and only if that directory exists. Otherwise it falls back to
        // the internal cache, and returns null when that is missing too.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                return externalCacheDir.getPath();
            }
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            return null;
        }
        return cacheDir.getPath();
    }

    /**
     * Reads with the default charset, line by line, and rebuilds the text with "\n" after every
     * line. Example: "a\r\nb" becomes "a\nb\n". A directory returns "". A missing file or a read
     * error is logged at debug level and returns whatever was read so far.
     */
    public static String readFileToString(String path) {
        String content = "";
        File file = new File(path);
        if (file.isDirectory()) {
            return content;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                content = content + readLine + "\n";
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    public static boolean deleteDirectory(String path) {
        String dirPath;
        // Appends a trailing separator if absent before checking, and returns false unless the
        // path is an existing directory.
        if (path.endsWith(File.separator)) {
            dirPath = path;
        } else {
            dirPath = path + File.separator;
        }
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        boolean deleted = true;
        // Deletes children depth first and stops at the first failure, leaving the remaining
        // entries and this directory in place. A null listing is treated as empty, so only the
        // final delete decides the result.
        if (listFiles != null) {
            int i = 0;
            while (true) {
                if (i >= listFiles.length) {
                    break;
                } else if (listFiles[i].isFile()) {
                    deleted = deleteFile(listFiles[i].getAbsolutePath());
                    if (!deleted) {
                        break;
                    }
                } else {
                    deleted = deleteDirectory(listFiles[i].getAbsolutePath());
                    if (!deleted) {
                        break;
                    }
                }
                i++;
            }
        }
        if (!deleted) {
            return false;
        }
        // Reached only after every child was removed, so a true result means the whole tree is
        // gone.
        if (file.delete()) {
            return true;
        }
        return false;
    }

    /**
     * Creates the directory chain if missing, then an empty file with a fixed name inside it. An
     * existing file is left untouched, and failures are only printed.
     */
    public static void createFileInDirectory(String dirPath) {
        File directory = new File(dirPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
