package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps its files on external storage. */
public final class StorageConstants {

    private StorageConstants() {
    }

    /** The app's places on external storage, set by {@link #init(Context)} once the app starts. */
    public static final class ExternalStorage {

        /** Public directory downloaded apks are saved to. */
        public static final String APK_CACHE_DIR = Environment.DIRECTORY_DOWNLOADS;

        /** The app's log file, named after the package, in its external files directory. */
        public static String packageDir;

        /** The app's data directory (cached images among others). */
        public static String dataDir;

        private ExternalStorage() {
        }

        public static void init(Context context) {
            File root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
            packageDir = new File(root, context.getPackageName()).getPath();
            dataDir = new File(root, "data").getPath();
        }
    }
}
