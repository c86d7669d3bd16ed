/*
 * Stores string key/value settings in a java.util.Properties text file, and does so only while
 * DebugConfig is enabled and a runtime permission is granted. From Android Q on, the file is a
 * MediaStore images row. That row is located by query and kept in memory, and MMKV holds a marker
 * showing an entry was created. Before Q, the file is a plain file at a fixed external path.
 * getProperty and putProperty choose the backend by SDK level. Each MediaStore read or write first
 * runs ensureMediaEntry, which creates an entry when none is found and copies the newest existing
 * entry's settings into it. deleteOtherMediaEntries removes every matching row except the current
 * one.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 配置文件操作类，MediaStore方案与Properties文件方案
 */
public class MediaStoreProperties {

    private static final String baseDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key holding the millisecond file name of the entry ensureMediaEntry created; an empty
     * value means no entry is recorded.
     */
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile MediaStoreProperties instance;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Display name prefix for MediaStore rows; ensureMediaEntry appends a millisecond timestamp to
     * it.
     */
    private static final String displayNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys4.stringConfig35;
    /**
     * Relative directory given to the MediaStore row, and also the directory of the pre-Q file.
     */
    private static final String relativeDir = StoragePaths.mediaDirectory + File.separator  + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Absolute path of the pre-Q properties file: external root, then relativeDir, then the prefix
     * and a suffix.
     */
    private static final String propertiesFilePath = StoragePaths.externalRoot + File.separator + relativeDir + File.separator + displayNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 缓存readPropertyFromMediaStore的值
    private final Map<String, String> valueCache = new HashMap<>();
    /**
     * Opened with a fixed ID in the constructor; in this class it only holds the uriKey marker.
     */
    private final MMKV mmkv;
    /**
     * Row of the current MediaStore entry; queryMediaUri only ever assigns it a non-null value.
     */
    private Uri cachedUri;

    private MediaStoreProperties() {
        mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the whole file on every call, with no caching; any exception, including a missing
     * file, yields defVal.
     */
    private synchronized String loadPropertyFromFile(String key, String defVal) {
        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(propertiesFilePath)) {
            properties.load(fis);
            return properties.getProperty(key, defVal);
        } catch (Exception e) {
            return defVal;
        }
    }

    private synchronized void writePropertyToFile(String key, String value) {
        // The gate is checked again here even though putProperty already applied it.
        if (!DebugConfig.isEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // Creates an empty file when missing, so the load below has something to read on first
        // use.
        FileUtils.createOrExistsFile(propertiesFilePath);
        Properties properties = new Properties();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(propertiesFilePath);
            properties.load(is);
            // The output stream is opened only after load, because FileOutputStream truncates the
            // file; opening it earlier would load nothing and drop every other key.
            os = new FileOutputStream(propertiesFilePath);
            properties.remove(key);
            properties.setProperty(key, value);
            // Rewrites all loaded keys plus the new value, with a header comment built around the
            // key.
            properties.store(os, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String readPropertyFromMediaStore(String key, String defVal) {
        // Runs before the cache check, so an entry is created even when the value is already
        // cached.
        ensureMediaEntry();
        // A cached non-null value wins over defVal. For example, a first call for a missing key
        // with default "a" caches "a", and a later call with default "b" still returns "a".
        if (valueCache.containsKey(key)) {
            String value = valueCache.get(key);
            if (null != value) {
                return value;
            }
        }

        // May return cachedUri without querying; a null result skips straight to defVal.
        Uri uri = queryMediaUri();
        if (null != uri) {
            ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
            InputStream propertyIs = null;
            try {
                propertyIs = resolver.openInputStream(uri);
                Properties properties = new Properties();
                properties.load(propertyIs);
                String value = properties.getProperty(key, defVal);
                // The default is cached as well when the key is absent.
                valueCache.put(key, value);
                return value;
            } catch (Exception e) {
                // On a read failure nothing is cached, so the next call tries the provider again.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (null != propertyIs) {
                    try {
                        propertyIs.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        }
        return defVal;
    }

    @RequiresApi(29)
    private void handleRecoverableError(RecoverableSecurityException recoverableSecurityException) {
    }

    /**
     * Returns the row at the last cursor position of the matching rows, with column 0 as its id;
     * no sort order is passed and the result is not cached.
     */
    private Uri queryLatestMediaUri() {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = resolver.query(imagesUri, projection, selection, new String[]{}, null);
        Uri fileUri = null;
        if (cursor != null && cursor.moveToLast()) {
            long id = cursor.getLong(0);
            fileUri = ContentUris.withAppendedId(imagesUri, id);
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return fileUri;
    }

    /**
     * Takes the first matching row's id from column 0 and builds a content URI from it.
     */
    private Uri queryMediaUri() {
        if (null != cachedUri) {
            return cachedUri;
        }
        String uriId = mmkv.decodeString(uriKey);
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = resolver.query(imagesUri, projection, selection, new String[]{}, null);
        Uri fileUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            fileUri = ContentUris.withAppendedId(imagesUri, id);
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Only a found row is cached, so a miss is queried again on the next call.
        if (null != fileUri) {
            cachedUri = fileUri;
        }
        return fileUri;
    }

    public static MediaStoreProperties getInstance() {
        if (null == instance) {
            synchronized (MediaStoreProperties.class) {
                if (null == instance) {
                    instance = new MediaStoreProperties();
                }
            }
        }
        return instance;
    }

    /**
     * Runs as the callback once the user grants access: it deletes the row, then reruns
     * deleteOtherMediaEntries to handle the rows left after the loop broke; all exceptions are
     * swallowed.
     */
    private void deleteMediaUri(ContentResolver cr, Uri uri) {
        try {
            cr.delete(uri, null, null);
            deleteOtherMediaEntries();
        } catch (Exception exx) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void writePropertyToMediaStore(String key, String value) {
        // Makes sure an entry exists; if creation also fails, queryMediaUri returns null and the
        // write is dropped.
        ensureMediaEntry();
        Uri fileUri = queryMediaUri();
        if (null == fileUri) {
            return;
        }
        InputStream propertyIs = null;
        OutputStream os = null;
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        try {
            Properties properties = new Properties();
            // If reading fails, properties stay empty and the store below writes only this key.
            try {
                propertyIs = resolver.openInputStream(fileUri);
                if (null != propertyIs) {
                    properties.load(propertyIs);
                }
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            try {
                // Opened after the read because ContentResolver.openOutputStream uses write mode,
                // which truncates the existing content.
                os = resolver.openOutputStream(fileUri);
            } catch (Exception e) {
                // ignore
            }
            if (null != os) {
                try {
                    // The cache is updated before storing, so it holds the new value even if store
                    // throws.
                    valueCache.put(key, value);
                    properties.remove(key);
                    properties.setProperty(key, value);
                    String comment = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
                    properties.store(os, comment);
                } catch (IOException e) {
                }
            }
        } finally {
            if (null != propertyIs) {
                try {
                    propertyIs.close();
                } catch (IOException e) {
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Writes are silently dropped while debug is off or the permission is missing.
     */
    public synchronized void putProperty(String key, String value) {
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Q and later go through MediaStore; older versions write the file path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writePropertyToMediaStore(key, value);
        } else {
            writePropertyToFile(key, value);
        }
    }

    public synchronized void deleteOtherMediaEntries() {
        // 删除其他的数据文件
        Uri fileUri = queryMediaUri();
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = resolver.query(imagesUri, projection, selection2, new String[]{}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                Uri uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
                // Rows are matched by comparing the string forms of their URIs.
                if (fileUri.toString().equals(uri.toString())) {
                    continue;
                }
                try {
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A RecoverableSecurityException is passed to SAFTransActivity for user
                    // consent, with a callback that deletes this row. The loop then stops, and the
                    // callback's rerun continues with the remaining rows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                        // 需要用户授权后再删除
                        SAFTransActivity.startIntentSenderForResult(AppUtils2.getApplication(), ((RecoverableSecurityException) e),  () -> {
                            deleteMediaUri(resolver, uri);
                        });
                        break;
                    }
                }
            }
            // Reached both after the loop ends and after the break.
            cursor.close();
        }
    }

    public synchronized String getProperty(String key, String defValue) {
        // When gated, defValue is returned and no storage is touched.
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defValue;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readPropertyFromMediaStore(key, defValue);
        } else {
            return loadPropertyFromFile(key, defValue);
        }
    }

    /**
     * Called without a lock of its own; both internal callers are synchronized.
     */
    public void ensureMediaEntry() {
        String uriId = mmkv.decodeString(uriKey, "");
        // A stored marker plus a row found by query means the entry is usable. If no row is found,
        // the marker is cleared and a new entry is created.
        if (!TextUtils.isEmpty(uriId)) {
            Uri fileUri = queryMediaUri();
            if (fileUri != null) {
                return;
            }
            mmkv.encode(uriKey, "");
        }

        // Looked up before the insert so the newly created row is never picked as the copy source.
        Uri oldUri = queryLatestMediaUri();
        ContentValues values = new ContentValues();
        // The millisecond timestamp makes each display name distinct and is also saved as the
        // marker.
        String fileName = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayNamePrefix + fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayNamePrefix + fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        // A failed insert returns early without setting the marker, so the next call tries again.
        Uri uri = resolver.insert(imagesUri, values);
        if (uri == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = resolver.openOutputStream(uri);
            if (null != out) {
                // With no earlier entry, an empty properties file carrying only a comment is
                // written.
                if (null == oldUri) {
                    Properties properties = new Properties();
                    String comment = StringDecoder.decode(new byte[]{}, new byte[]{});
                    properties.store(out, comment);
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    mmkv.encode(uriKey, fileName);
                } else {
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    InputStream oldIs = null;
                    try {
                        try {
                            oldIs = resolver.openInputStream(oldUri);
                        } catch (Exception e) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // 将旧文件中的配置复制到新文件
                        Properties oldProperties = new Properties();
                        // If the old row can't be opened, the new entry is still written, but with
                        // no keys.
                        if (null != oldIs) {
                            oldProperties.load(oldIs);
                        }
                        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldProperties.stringPropertyNames();
                        String s3 = StringDecoder.decode(new byte[]{}, new byte[]{});

                        String comment = StringDecoder.decode(new byte[]{}, new byte[]{});
                        oldProperties.store(out, comment);
                        // The marker is set only after a successful store; an IOException leaves
                        // it empty, so the next call creates another entry.
                        mmkv.encode(uriKey, fileName);
                    } catch (IOException e) {
                    } finally {
                        if (null != oldIs) {
                            try {
                                oldIs.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // The output stream is closed even when the copy fails; close errors are ignored.
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
