/*
 * Returns a content URI in the shared Downloads collection for a file name and folder, by first
 * querying for an existing row and only inserting when none matches, so repeated calls reuse one
 * entry instead of adding duplicates.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/** Files of the app in the public Downloads collection (Android 10+). */
public class MediaStoreHelper {

    /**
     * The Downloads entry with that name in that folder: the existing one, or a new empty one.
     * Null when the entry can't be made.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The folder gets a trailing slash for both the lookup and the insert, so "Download/App"
        // and "Download/App/" match the same row.
        String folder = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";
        // Only the _ID column is read; try-with-resources closes the cursor on every path,
        // including the early return.
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                selection, new String[]{displayName, folder}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The first match's id is appended to the collection URI to form that entry's
                // content URI.
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (Exception e) {
            // A failed lookup is only logged and falls through to inserting a new row.
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        try {
            return resolver.insert(collection, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
