package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds no instance state: every member is static, and the three string fields below are filled
 * once, during class initialization, by StringDecoder.
 */
public class CacheDirProvider {
    /**
     * Placed between the external storage root, a fixed folder name and the file name by
     * writeExternalFile and readExternalFile, so both resolve a given name to the same path.
     */
    public static final String PATH_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The single name that isNotReserved rejects; the comparison uses equals, so only an exact,
     * case-sensitive match counts.
     */
    private static String reservedName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Deletes a file, or a directory together with the entries directly inside it. Children are
     * removed with deleteFile, which calls File.delete on each, so a child directory that still
     * has contents stays, and the final delete of the parent then returns false. Returns false for
     * a null, empty or missing path, otherwise the result of the last delete. deleteDirectory is
     * the variant that recurses through the whole tree.
     */
    public static boolean deleteFileOrDir(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (!file.exists()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    deleteFile(child.getAbsolutePath());
                }
            }
            boolean delete = file.delete();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes text to the file called name inside a fixed folder under the external storage root.
     * In append mode the suffix follows the content, so content "a" with suffix "\n" adds "a\n" to
     * the end; in overwrite mode the suffix is left out and the file is replaced. Returns true
     * once write has returned, even if the later close fails, and false when opening or writing
     * throws.
     */
    private static boolean writeExternalFile(Context context, String name, String content, boolean append, String suffix) {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        String separator = PATH_SEPARATOR;
        String filePath = path + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + name;
        FileWriter writer = null;
        boolean written = false;
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            // FileWriter fails with an IOException when the folder is missing, so the parent chain
            // is created first.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The append flag goes straight to FileWriter: true places writes after the existing
            // bytes, false truncates the file on open.
            writer = new FileWriter(file, append);
            String text;
            if (append) {
                text = content + suffix;
            } else {
                text = content;
            }
            writer.write(text);
            // Set only after write returns, so an exception from write leaves the result false.
            written = true;
            DebugLog.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return written;
    }

    /**
     * Finds the MediaStore Files row that matches name, or inserts one, and returns its content
     * URI. When the query returns a row, its id is appended to the volume's Files URI; otherwise a
     * new row is inserted with the name, a second decoded value and a relative location under the
     * Documents directory, and the URI from insert is returned. Returns null when the query or
     * insert throws.
     */
    public static Uri getOrCreateDocumentUri(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        int sdkInt = Build.VERSION.SDK_INT;
        // API level 29 and above select the Files URI with one decoded volume name and lower
        // levels with another; the same split is repeated when the row URI is built.
        Uri uri = sdkInt >= 29
                ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        Uri result;
        try {
            // The selection string is decoded and takes name as its single argument; the
            // projection is an empty array.
            cursor = contentResolver.query(uri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{name}, null);
            // A null cursor and an empty result both lead to the insert branch; when several rows
            // match, only the first one is used.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (sdkInt >= 29) {
                    result = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    result = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkInt >= 29) {
                    // Both branches store a path made of Environment.DIRECTORY_DOCUMENTS, a
                    // separator and a decoded folder name, each under its own decoded key.
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // insert returns the URI of the new row, or null when the provider does not create
                // one, and that value is returned as it is.
                result = contentResolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            // The cursor is closed on every path, including when insert throws after a query that
            // found nothing.
            if (cursor != null) {
                cursor.close();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies input into file, replacing any existing file, and returns true on success or false on
     * an IOException. The caller keeps ownership of input and must close it, as copyFileContent
     * does; the output stream is flushed, synced and closed here even when the copy loop throws.
     */
    public static boolean copyToFile(InputStream input, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 only at end of stream; a return of 0 writes an empty chunk and
                // the loop continues.
                while ((read = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                }
            } finally {
                output.flush();
                try {
                    // sync asks the system to force the written bytes onto the storage device
                    // before close; a sync failure is swallowed, so a true result does not prove
                    // the sync happened.
                    output.getFD().sync();
                } catch (IOException e) {
                    // syncing to disk is best effort
                }
                output.close();
            }
        } catch (IOException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the byte size of a file, the summed size of a directory's contents, or 0 for null or
     * missing input. The filter only narrows the first directory listing: each accepted child is
     * measured by getFileSize, which calls back here with a null filter, so everything below the
     * first level is counted. Example: a directory with a.txt (10 bytes) and folder sub holding
     * b.log (5 bytes), under a filter that accepts a.txt and sub, totals 15. A directory's own
     * entry length is never added.
     */
    public static long getTotalSize(File file, FilenameFilter filter) {
        long currentTimeMillis = System.currentTimeMillis();
        long size = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] files = file.listFiles(filter);
                // listFiles returns null when the path cannot be listed, which leaves the size of
                // that directory at 0.
                if (files != null) {
                    for (File child : files) {
                        size += getFileSize(child);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Passes its arguments unchanged to writeExternalFile; saveDocumentFile and appendDocumentFile
     * both come through here.
     */
    private static boolean writeDocumentFile(Context context, String name, String content, boolean append, String suffix) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = writeExternalFile(context, name, content, append, suffix);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Root of external storage as reported by Environment, as a path string; no check is made that
     * the storage is mounted.
     */
    public static String getExternalStoragePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Overwrites the named file in the external folder; the empty suffix has no effect because the
     * suffix is only used when appending.
     */
    public static boolean saveDocumentFile(Context context, String name, String content) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = writeDocumentFile(context, name, content, false, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the text after the last '.' (char code 46), or "" when there is none:
     * "archive.tar.gz" gives "gz", "notes." gives "" and ".bashrc" gives "bashrc". Dots in
     * directory names count too, so "/a.b/file" gives "b/file". A null name throws
     * NullPointerException.
     */
    public static String getExtension(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = fileName.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String extension = fileName.substring(lastIndexOf + 1, fileName.length());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extension;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Compresses data into an in-memory gzip byte array. On a write failure the exception is
     * printed and whatever bytes already reached the buffer are returned; a null data argument
     * makes write throw a NullPointerException, which is caught the same way.
     */
    public static byte[] gzip(byte[] data) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] result = null;
        GZIPOutputStream gzipStream = null;
        ByteArrayOutputStream byteStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipStream != null) {
                try {
                    // Closing the gzip stream finishes compression and writes the gzip trailer
                    // into byteStream; toByteArray is only called after this, since before it the
                    // buffer would not hold a complete gzip member.
                    gzipStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (byteStream != null) {
                try {
                    // Closing a ByteArrayOutputStream leaves its contents in place, so toByteArray
                    // below still returns them.
                    byteStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (byteStream != null) {
            result = byteStream.toByteArray();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes data to path, replacing any existing file and creating parent folders through
     * createFile. Returns true only when open, write, flush and close all complete; each exception
     * is printed and gives false.
     */
    public static boolean writeBytes(byte[] data, String path) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean written = false;
        try {
            File file = createFile(path, false);
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(data);
            stream.flush();
            stream.close();
            written = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return written;
    }

    /**
     * Reads one string column, named by a decoded string, from the first row behind uri; returns
     * null when the cursor is null or empty. In this class it only feeds the debug log lines of
     * readDocumentUri and writeDocumentUri. The block has no catch, so an exception from the query
     * reaches the caller after the cursor is closed.
     */
    private static String queryStringColumn(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617428L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    /**
     * Formats time, in milliseconds since the epoch, with the device's date format and then its
     * time format for context, joined by one space.
     */
    public static String formatDateTime(Context context, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        String text = dateFormat.format(date) + " " + timeFormat.format(date);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Extracts every file entry of the zip at zipPath into targetDir, creating directories as
     * needed and overwriting files already there. Entries are skipped when the name is empty, when
     * it contains a decoded marker string, or when it resolves outside targetDir. Exceptions from
     * opening, reading or writing propagate to the caller.
     */
    public static void unzip(String zipPath, String targetDir) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipPath);
        // The trailing separator makes no difference here, because isInsideDir compares canonical
        // paths and adds its own separator.
        File baseDir = new File(targetDir + File.separator);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String separator = File.separator;
                String entryPath = targetDir + separator + name;
                // Entry names such as "../x" or absolute paths resolve outside targetDir and are
                // skipped here without an error.
                if (!isInsideDir(baseDir, new File(entryPath))) {
                    continue;
                }
                // Directory entries only create the folder; the file branch also creates missing
                // parents, so archives without explicit directory entries still extract.
                if (entry.isDirectory()) {
                    File dir = new File(entryPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    continue;
                }
                // The parent comes from the last separator in the joined path: targetDir "/out"
                // and entry "a/b.txt" give "/out/a".
                String parentPath = entryPath.substring(0, entryPath.lastIndexOf(separator));
                File parentDir = new File(parentPath);
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(targetDir + separator + name));
                BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1; close on the buffered output
                // flushes the last chunk to the file.
                for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                    output.write(buffer, 0, read);
                }
                output.close();
            }
        }
        zipFile.close();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when file's canonical path starts with baseDir's canonical path plus a separator. The
     * separator is added so a sibling with a shared prefix does not match: with base "/data/out",
     * "/data/out/x" passes while "/data/outside/x" fails, and a path equal to the base itself
     * fails as well. Canonical paths resolve "..", "." and symbolic links; getCanonicalPath can
     * throw IOException, which goes back to unzip's caller.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Reports whether path exists; a null path makes the File constructor throw
     * NullPointerException, which is caught and gives false.
     */
    public static boolean exists(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exists = false;
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            // treated as missing
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Compares the external storage state with a decoded state name; the decoded string is the
     * receiver of equals, so a null state gives false rather than an exception.
     */
    public static boolean isExternalStorageMounted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Turns bytes into text, gunzipping first when the first two bytes equal the gzip magic value.
     * data needs at least two bytes: a shorter array throws ArrayIndexOutOfBoundsException before
     * the try block, so it reaches the caller. Lines are joined with no separator, so "a\nb"
     * becomes "ab". Decoding failures are printed and the text gathered so far is returned.
     */
    public static String decodeText(byte[] data) {
        long currentTimeMillis = System.currentTimeMillis();
        // 0x1F8B is the gzip header
        boolean isGzip = bytesToInt(new byte[]{data[0], data[1]}) == 8075;
        StringBuilder builder = new StringBuilder();
        try {
            InputStream stream = new ByteArrayInputStream(data);
            if (isGzip) {
                stream = new GZIPInputStream(stream);
            }
            // The charset name is decoded; an unknown name throws UnsupportedEncodingException,
            // which the catch below handles. The reader buffers 1000 chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                    StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the absolute path of name inside a private app directory obtained from
     * Context.getDir. An existing file at that path is deleted and recreated empty; a missing file
     * is not created here, and copyAssetToAppDir's FileOutputStream creates it later. The path is
     * returned even when one of these steps fails.
     */
    private static String prepareInternalFile(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory when it does not exist.
        String dirPath = context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(dirPath + File.separator + name);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    /**
     * Reads the whole content behind the MediaStore URI for name, which getOrCreateDocumentUri may
     * just have created empty. Each line is followed by "\n", so non-empty content always ends
     * with a newline. Returns "" when no URI is available or reading fails, and decodes characters
     * with the platform default charset.
     */
    private static String readDocumentUri(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = getOrCreateDocumentUri(context, name);
        if (uri == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The extra column query runs only when DebugLog is enabled, so normal reads make one
        // resolver call fewer.
        if (DebugLog.isEnabled()) {
            DebugLog.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + queryStringColumn(context, uri)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        InputStream stream = null;
        String text;
        try {
            stream = context.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            text = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            text = "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Reads a text file with the charset chosen by readTextWithBom from its byte order mark.
     * Returns "" when the file cannot be opened; read errors inside readTextWithBom give "" or the
     * text read before the error.
     */
    public static String readFileText(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream stream = null;
        String text;
        try {
            stream = new FileInputStream(path);
            text = readTextWithBom(stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            text = "";
        } finally {
            if (stream != null) {
                try {
                    // readTextWithBom already closed this stream through its reader; closing a
                    // FileInputStream a second time has no effect.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Copies every char from reader to writer in 4096-char chunks and returns the count; neither
     * side is closed here, and an IOException reaches the caller. readStream is its only caller in
     * this class.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int total = 0;
        while (true) {
            int read = reader.read(buffer);
            if (-1 == read) {
                break;
            }
            writer.write(buffer, 0, read);
            total += read;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Schedules an append of text to path on TaskExecutor and returns at once, before the write
     * happens. Failures are only printed by writeText on the worker thread, and the order of
     * several queued appends depends on how TaskExecutor runs its tasks.
     */
    public static void appendTextAsync(final String path, final String text) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                CacheDirProvider.writeText(path, text, true);
                long runElapsed = System.currentTimeMillis() - startTime;
                if (runElapsed > 1716171617426L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a file's whole content decoded with a decoded charset name, or null for a null,
     * empty or missing path or a read failure. readStream returns null on its own errors, so null
     * covers both cases. readStream's reader closes the stream first, which makes the close below
     * a no-op.
     */
    public static String readFileContent(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (!file.exists()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            InputStream stream = null;
            String text;
            try {
                stream = new FileInputStream(file);
                text = readStream(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
                text = null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads a short text from a raw resource: one read of at most 128 bytes, decoded with the
     * platform default charset and trimmed, so longer resources are cut to what that read returns.
     * Returns null for a null context, an empty resource or any Throwable, including
     * Resources.NotFoundException for an unknown id.
     */
    public static String readRawResource(Context context, int resId) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = null;
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(resId);
            if (stream != null) {
                byte[] buffer = new byte[128];
                int read = stream.read(buffer);
                if (read > 0) {
                    // trim removes leading and trailing whitespace and control chars, so "abc\n"
                    // becomes "abc".
                    text = new String(buffer, 0, read).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Reads stream to its end into a String with the named charset. The supplied stream is closed
     * here, since closing the InputStreamReader closes it, so callers cannot read from it
     * afterwards. Returns null for an unknown charset or a read error.
     */
    public static String readStream(InputStream stream, String charsetName) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStreamReader reader = null;
        String text;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(stream, charsetName);
            copyChars(reader, writer);
            text = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            text = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Counterpart of writeExternalFile: reads the named file from the same external folder and
     * decodes it as UTF-8. Missing parent folders are created even on this read path. Returns ""
     * when the file is missing or unreadable (canRead is false for a missing file) or on an
     * IOException, and logs path and content through DebugLog on success.
     */
    public static String readExternalFile(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream stream = null;
        String text;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String separator = PATH_SEPARATOR;
            String filePath = path + separator + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + separator + name;
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.canRead()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            stream = new FileInputStream(file);
            // The buffer is sized from file.length() and filled by a single read call.
            byte[] buffer = new byte[(int) file.length()];
            stream.read(buffer);
            text = new String(buffer, StandardCharsets.UTF_8);
            DebugLog.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        } catch (IOException e) {
            e.printStackTrace();
            text = "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * True unless name equals reservedName exactly; a null name throws NullPointerException.
     */
    public static boolean isNotReserved(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = !name.equals(reservedName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Drops the last '.' and everything after it: "a.tar.gz" becomes "a.tar" and ".bashrc" becomes
     * "". Unlike stripExtension, a name without a dot returns "" rather than the name itself, and
     * null throws.
     */
    public static String removeExtension(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = fileName.lastIndexOf(46);
        if (lastIndexOf != -1) {
            String baseName = fileName.substring(0, lastIndexOf);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseName;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Full recursive size of file: passes a null filter to getTotalSize, which calls back here for
     * each child, so the two methods walk the tree together.
     */
    public static long getFileSize(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        long size = getTotalSize(file, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Same append as appendTextAsync, but run on the calling thread, so the text is on disk (or
     * the error printed) when this returns.
     */
    public static void appendText(String path, String text) {
        long currentTimeMillis = System.currentTimeMillis();
        writeText(path, text, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like removeExtension, but returns the input unchanged when it is null, empty or has no dot:
     * "photo.jpg" becomes "photo", "README" stays "README" and ".bashrc" becomes "".
     */
    public static String stripExtension(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fileName != null && fileName.length() > 0) {
            int lastIndexOf = fileName.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < fileName.length()) {
                String baseName = fileName.substring(0, lastIndexOf);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baseName;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns the app's external files directory for type, falling back to the internal files
     * directory when getExternalFilesDir returns null, which it does when shared storage is not
     * available. Callers may therefore get an internal directory.
     */
    public static File getExternalFilesDir(Context context, String type) {
        long currentTimeMillis = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(type);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalFilesDir;
    }

    /**
     * Writes or appends text to path with the platform default charset, creating parent folders
     * and the file first. IOExceptions are printed and not reported to the caller; appendText and
     * appendTextAsync call this with append set to true.
     */
    public static void writeText(String path, String text, boolean append) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            // mkdirs returns false when the folders already exist, which is ignored here; a real
            // failure shows up later as an IOException from createNewFile or FileWriter.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter writer = new FileWriter(path, append);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports total and available bytes of external storage, or null when the storage state does
     * not match a decoded state name or StatFs rejects the path. The block counts are held in long
     * variables before multiplying, so the products do not overflow int: 1,000,000 blocks of 4,096
     * bytes give 4,096,000,000 bytes.
     */
    public static StorageInfo getStorageInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        StorageInfo info = null;
        if (Environment.getExternalStorageState()
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            try {
                StatFs fs = new StatFs(externalStorageDirectory.getPath());
                long blockCount = fs.getBlockCount();
                long blockSize = fs.getBlockSize();
                long availableBlocks = fs.getAvailableBlocks();
                fs.getFreeBlocks();
                // The object is created only after all StatFs reads succeed, so a returned
                // StorageInfo has both fields set.
                info = new StorageInfo();
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availableBlocks * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                info = null;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Writes bitmap to path in format at quality 100, replacing any old file and creating parent
     * folders through createFile. Returns the result of compress, or false for a null or recycled
     * bitmap or any exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean saved = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                createFile(path, false);
                OutputStream stream = new FileOutputStream(path);
                saved = bitmap.compress(format, 100, stream);
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return saved;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Creates path and any missing parents when nothing exists there yet; a failed creation is not
     * reported to the caller.
     */
    public static void makeDirs(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a directory tree bottom-up: files through deleteFile, subdirectories by recursion,
     * then the emptied directory itself. The first failure stops the loop and returns false,
     * leaving the remaining entries in place. Returns false when path is missing or is a regular
     * file. Example: "/x" holding file a and folder b with file c deletes a, then c, then b, then
     * "/x".
     */
    public static boolean deleteDirectory(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String separator = File.separator;
        // new File drops a trailing separator, so "/x" and "/x/" name the same directory either
        // way.
        String dirPath = !path.endsWith(separator) ? path + separator : path;
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Starts true so that an empty directory goes straight to its own delete.
            boolean deleted = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    deleted = deleteFile(files[i].getAbsolutePath());
                    if (!deleted) {
                        break;
                    }
                } else {
                    deleted = deleteDirectory(files[i].getAbsolutePath());
                    if (!deleted) {
                        break;
                    }
                }
            }
            if (!deleted) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean delete = dir.delete();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads stream fully as text, picking the charset from a leading byte order mark. Every line,
     * the last one included, gets "\n" appended, so "a\r\nb" becomes "a\nb\n". Read errors are
     * printed and the text gathered so far is returned; the stream is closed through the reader.
     */
    public static String readTextWithBom(InputStream stream) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = "";
        BufferedReader reader = null;
        try {
            BufferedInputStream bufferedStream = new BufferedInputStream(stream);
            // Marking with a read limit of 4 and resetting after reading 3 bytes rewinds to the
            // start, so the chosen reader sees the stream from its first byte.
            bufferedStream.mark(4);
            byte[] head = new byte[3];
            // For a stream shorter than three bytes the unfilled slots of head stay 0, which
            // matches none of the marks and selects the last branch.
            bufferedStream.read(head);
            bufferedStream.reset();
            // pick the charset from the byte order mark
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                reader = new BufferedReader(new InputStreamReader(bufferedStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -1 && head[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(bufferedStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -2 && head[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bufferedStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -1 && head[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bufferedStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bufferedStream,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text = text + line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Removes a marker file with a decoded fixed name from dirPath when present; createMarkerFile
     * creates the same file, so the two set and clear one per-directory file.
     */
    public static void deleteMarkerFile(String dirPath) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(dirPath,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies sourcePath to targetPath in 4096-byte chunks, creating the target and its parent
     * folders when missing and overwriting it otherwise. Returns silently when the source is
     * missing or the target cannot be created, and copy or close errors are swallowed, so the
     * caller gets no signal of a partial copy.
     */
    public static void copyFile(String sourcePath, String targetPath) {
        long currentTimeMillis = System.currentTimeMillis();
        File source = new File(sourcePath);
        if (!source.exists()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File target = new File(targetPath);
        if (!target.exists()) {
            target.getParentFile().mkdirs();
            try {
                target.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(target);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // copy errors are ignored
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // ignored
                }
            }
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a File for path after preparing it. With keepExisting false, an existing file at
     * path is deleted; when nothing exists there, a sibling named path plus a decoded suffix is
     * deleted instead. Then, if path is missing, parent folders and an empty file are created. The
     * File is returned even when creation failed, so callers cannot assume it exists.
     */
    public static File createFile(String path, boolean keepExisting) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(path);
        if (!keepExisting) {
            if (file.exists()) {
                file.delete();
            } else {
                File sibling = new File(path + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (sibling.exists()) {
                    sibling.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Writes content through the MediaStore URI for name. Overwrite mode truncates first and
     * writes content alone; append mode writes content followed by suffix. Both open modes are
     * decoded strings. Returns false when no URI is available or an IOException occurs, and true
     * once the channel write returns.
     */
    private static boolean writeDocumentUri(Context context, String name, String content, boolean append, String suffix) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = getOrCreateDocumentUri(context, name);
        if (uri == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + queryStringColumn(context, uri)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream stream = null;
        FileChannel channel = null;
        boolean written = false;
        try {
            String text;
            if (!append) {
                text = content;
                stream = context.getContentResolver()
                        .openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                stream = context.getContentResolver()
                        .openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                text = content + suffix;
            }
            if (stream != null) {
                // The resolver's stream is cast to FileOutputStream to reach its FileChannel; any
                // other stream type throws ClassCastException, which the IOException catch does
                // not handle.
                channel = ((FileOutputStream) stream).getChannel();
                if (!append) {
                    // Truncating to zero leaves only the new text: old content "abcdef"
                    // overwritten with "xy" gives "xy", not "xycdef".
                    channel.truncate(0L);
                }
                // getBytes encodes with the platform default charset.
                channel.write(ByteBuffer.wrap(text.getBytes()));
                written = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also closes the channel taken from it, so the later channel.close
            // has no further effect.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return written;
    }

    /**
     * Copies input to output in 4096-byte chunks until end of stream and returns the byte count.
     * Neither stream is closed, and an IOException reaches the caller. The count is an int, so
     * past Integer.MAX_VALUE bytes it wraps around to negative values.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int total = 0;
        while (true) {
            int read = input.read(buffer);
            if (-1 == read) {
                break;
            }
            output.write(buffer, 0, read);
            total += read;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Returns the text after the last '/' (char code 47), or "" when there is none:
     * "/sdcard/a/b.txt" gives "b.txt", "dir/" gives "" and "b.txt" with no slash also gives "".
     */
    public static String getFileName(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = path.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String fileName = path.substring(lastIndexOf + 1);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text before the last '/': "/sdcard/a/b.txt" gives "/sdcard/a", "/b.txt" gives ""
     * because the slash sits at index 0, and a name with no slash gives "". A null path throws.
     */
    public static String getParentPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = path.lastIndexOf(47);
        if (lastIndexOf != -1) {
            String parentPath = path.substring(0, lastIndexOf);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentPath;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text after the last '.', or the input itself when it is null, empty, has no dot
     * or ends with a dot: "a.tar.gz" gives "gz", "notes." stays "notes." and "README" stays
     * "README".
     */
    public static String getExtensionOrSelf(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fileName != null && fileName.length() > 0) {
            int lastIndexOf = fileName.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < fileName.length() - 1) {
                String extension = fileName.substring(lastIndexOf + 1);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return extension;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Creates an empty file at path and returns true only when this call created it. An existing
     * file gives false unless overwrite is true, in which case it is deleted first. A path ending
     * in the separator is rejected as a directory path; missing parents are created, and failing
     * to create them returns false. Each outcome is also printed with decoded messages.
     */
    public static boolean createNewFile(String path, boolean overwrite) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(path);
        if (file.exists()) {
            if (!overwrite) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            file.delete();
        }
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        boolean created;
        try {
            // createNewFile checks and creates in one step and returns false when something
            // already exists at path.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                created = true;
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                created = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            created = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    /**
     * Returns absolute paths of the regular files directly inside dirPath, leaving out
     * subdirectories and their contents. Returns null when dirPath is missing or not a directory,
     * and the entries gathered so far when an exception interrupts the listing; listFiles gives no
     * defined order.
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<>();
        try {
            File dir = new File(dirPath);
            if (!dir.exists() || !dir.isDirectory()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617427L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    list.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Copies asset name into the app's private files directory under the same name and returns
     * that file's path. The path is returned even when the copy failed, so it may point at a
     * missing or partial file. Mode 0 is Context.MODE_PRIVATE, which replaces an existing file;
     * openFileOutput rejects names containing a path separator with IllegalArgumentException,
     * which the IOException catch does not handle.
     */
    public static String copyAssetToFilesDir(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        FileOutputStream output = null;
        InputStream input = null;
        try {
            input = context.getAssets().open(name);
            output = context.openFileOutput(name, 0);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                output.flush();
            }
            // The stream is closed here and again in finally; the second close has no effect.
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = new File(context.getFilesDir(), name).getPath();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Deletes a file or an empty directory. Returns false for a null, blank or missing path, and
     * File.delete's result otherwise, which is false for a directory that still has entries. The
     * trim only serves the blank test: " a" still deletes the file named " a".
     */
    public static boolean deleteFile(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        File file;
        boolean delete;
        if (path != null && !"".equals(path.trim()) && (file = new File(path)).exists()) {
            delete = file.delete();
        } else {
            delete = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delete;
    }

    /**
     * Formats a byte count in binary units: at least 1,073,741,824 (1024 cubed) uses the first
     * format, at least 1,048,576 (1024 squared) and at least 1,024 use the next two tiers, and
     * smaller values use the last. Example: 1,572,864 bytes is 1.5 in the second tier, and since
     * 1.5 is not above 100 that tier's second format string is chosen.
     */
    public static String formatSize(long size) {
        long currentTimeMillis = System.currentTimeMillis();
        if (size >= 1073741824L) {
            String text = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Float.valueOf((float) size / 1073741824L));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        if (size >= 1048576L) {
            float value = (float) size / 1048576L;
            // Within a tier, values above 100 use the first of the two format strings, so 150 MB
            // picks the first and 100 MB exactly picks the second.
            String text = String.format(value > 100.0F
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(value));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        if (size >= 1024L) {
            float value = (float) size / 1024L;
            String text = String.format(value > 100.0F
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), Float.valueOf(value));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        String text = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), Long.valueOf(size));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Creates dirPath when missing, then the decoded-name marker file that deleteMarkerFile
     * removes. An existing marker is left as it is, and creation errors are only printed.
     */
    public static void createMarkerFile(String dirPath) {
        long currentTimeMillis = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dirPath,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends content followed by suffix to the named file in the external folder, through
     * writeDocumentFile and writeExternalFile.
     */
    public static boolean appendDocumentFile(Context context, String name, String content, String suffix) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = writeDocumentFile(context, name, content, true, suffix);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies asset name into the private directory prepared by prepareInternalFile and returns the
     * path. It returns null when the asset cannot be opened, since path is assigned only after
     * open succeeds, but returns the path when a later step fails, which can leave a partial file.
     */
    public static String copyAssetToAppDir(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream input = null;
        FileOutputStream output = null;
        String path = null;
        try {
            input = context.getAssets().open(name);
            path = prepareInternalFile(context, name);
            output = new FileOutputStream(new File(path));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                output.flush();
            }
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * True when asset name opens and false when open throws, such as FileNotFoundException for an
     * unknown name; an opened stream is closed right away. The name is logged in either case.
     */
    public static boolean assetExists(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exists;
        try {
            AssetManager assets = context.getAssets();
            InputStream stream;
            if (assets != null) {
                stream = assets.open(name);
            } else {
                stream = null;
            }
            exists = true;
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Overwrites path with text in the platform default charset. Parent folders are not created,
     * so a missing folder gives a caught FileNotFoundException and nothing is written.
     */
    public static void writeString(String path, String text) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            FileOutputStream stream = new FileOutputStream(path);
            stream.write(text.getBytes());
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the named file from the external folder through readExternalFile; "" stands for a
     * missing file or a failure.
     */
    public static String readDocumentFile(Context context, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        String text = readExternalFile(context, name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Loads the launcher icon of an APK file from its path through PackageManager's archive
     * parser. Returns null when the archive cannot be parsed or loading the icon runs out of
     * memory.
     */
    public static Drawable getApkIcon(Context context, String sourceDir) {
        long currentTimeMillis = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, 1);
        Drawable drawable = null;
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // Both source paths are set to the archive so that loadIcon resolves the icon from
            // that file.
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            try {
                drawable = applicationInfo.loadIcon(packageManager);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                drawable = null;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Combines the first two bytes as a big-endian 16-bit value. The low byte is masked with 0xff
     * but the high byte is not, so the high byte keeps its sign: {0x1F, 0x8B} gives 7936 OR 139 =
     * 8075, while {0xFF, 0x00} gives -256. The array needs at least two bytes.
     */
    public static int bytesToInt(byte[] data) {
        long currentTimeMillis = System.currentTimeMillis();
        int high = data[0] << 8;
        int value = data[1] & 0xff | high;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Copies source into target through copyToFile and closes the source stream itself; returns
     * false when source cannot be opened or the copy fails.
     */
    public static boolean copyFileContent(File source, File target) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean copied = false;
        try {
            InputStream stream = new FileInputStream(source);
            boolean result;
            try {
                result = copyToFile(stream, target);
            } finally {
                stream.close();
            }
            copied = result;
        } catch (IOException e) {
            // treated as a failed copy
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copied;
    }

    /**
     * Reads the file at path into an array sized from its length, using one read call through
     * buffered and data stream wrappers. Returns null when the file cannot be opened, and each
     * exception is printed.
     */
    public static byte[] readBytes(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] data = null;
        try {
            File file = new File(path);
            FileInputStream fileStream = new FileInputStream(file);
            DataInputStream dataStream = new DataInputStream(fileStream);
            BufferedInputStream bufferedStream = new BufferedInputStream(dataStream);
            data = new byte[(int) file.length()];
            bufferedStream.read(data);
            // Closing the innermost FileInputStream releases the file; the wrappers around it hold
            // no other resources.
            fileStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Result of getStorageInfo; both values are in bytes.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }
}
