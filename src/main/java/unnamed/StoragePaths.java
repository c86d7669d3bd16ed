package unnamed;

import android.os.Environment;

/** Shared storage the app keeps files in that outlive a reinstall. */
public final class StoragePaths {

    /** Root of the shared external storage. */
    public static final String externalRoot = Environment.getExternalStorageDirectory().getPath();

    /** Shared media directory (relative to the root) the files go to. */
    public static final String mediaDirectory = Environment.DIRECTORY_DOCUMENTS;

    private StoragePaths() {
    }
}
