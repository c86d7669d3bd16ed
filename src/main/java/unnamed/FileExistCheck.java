/*
 * Check step that throws FileNotFoundException when the inherited file is not a valid APK archive,
 * and never asks to be skipped.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistCheck extends CheckStep {
    @Override
    public void verify() throws Exception {
        boolean valid = AppUtils3.isApkArchiveValid(AppUtils2.getApplication(), file.getAbsolutePath());
        if (!valid) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkip() throws Exception {
        return false;
    }
}
