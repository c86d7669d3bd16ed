package unnamed;

/** Appends log text to a file off the calling thread. */
public class FileUtils {

    public static void appendTextAsync(final String filePath, final String text) {
        if (filePath == null || text == null) {
            return;
        }
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                FileUtils2.writeText(filePath, text, true);
            }
        });
    }
}
