/*
 * Prepares intents that hand a local file to another app, switching behaviour at API level 24.
 * From 24 on, files are exposed through a FileProvider content URI built by getProviderUri, and
 * the intent gets a read grant flag plus an optional write flag. Below 24, a plain file URI is
 * used and no flags are added. createFileIfAbsent is a separate helper that makes sure a file and
 * its parent folders exist.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentFileUtils {

    private IntentFileUtils() {
    }

    /**
     * 通过uri
     *
     * @param type mime type
     */
    public static void setIntentDataWithFlags(Intent intent, String type, Uri fileUri,
            boolean needWritePermission) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWritePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(fileUri, type);
    }

    /**
     * 通过file path
     *
     * @return uri
     */
    public static Uri getFileUri(Context context, File targetFile) {
        Uri resultUri;
        if (Build.VERSION.SDK_INT >= 24) {
            resultUri = getProviderUri(context, targetFile);
        } else {
            resultUri = Uri.fromFile(targetFile);
        }
        return resultUri;
    }

    public static void addGrantFlags(Intent intent, boolean needWritePermission) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWritePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 通过file path
     *
     * @param type mime type
     */
    public static void setFileDataWithFlags(Context context, Intent intent, String type,
            File targetFile, boolean needWritePermission) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getProviderUri(context, targetFile), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWritePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(targetFile), type);
        }
    }

    /**
     * The authority is the package name plus a fixed suffix and must match a FileProvider declared
     * in the manifest. FileProvider.getUriForFile throws IllegalArgumentException when the file
     * lies outside that provider's configured paths.
     */
    public static Uri getProviderUri(Context context, File targetFile) {
        String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, targetFile);
    }

    /**
     * Joins path and fileName with the platform separator, then creates any missing parent folders
     * and the file. Errors are only printed, so the returned File may still not exist and callers
     * should check it.
     */
    public static File createFileIfAbsent(String path, String fileName) {
        File file = new File(path + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
