package unnamed;

import java.io.File;

/** File writes of the external log writer. */
public class FileHelper {

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            FileUtils2.deleteDirectory(path);
            return !file.exists();
        }
        return !file.exists() || file.delete();
    }

    public static boolean writeFile(String filePath, String content, boolean append) {
        return FileUtils2.writeText(filePath, content, append);
    }
}
