/*
 * Writes crash-report text to a timestamped log file when debug mode is on. uploadLog registers
 * the app with CrashReportHelper and passes a callback. In debug mode that callback joins three
 * strings with newlines and, on Android Q or later, writes them through MediaStore into a
 * Downloads subfolder; on older versions it appends them to a file on external storage. File names
 * carry a millisecond timestamp, so each report normally gets its own file, and I/O errors are
 * swallowed rather than passed to the caller.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class DebugLogWriter {

    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * SingletonHolder is loaded, and INSTANCE built, on the first getInstance call; JVM class
     * initialisation makes that happen once.
     */
    public static DebugLogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    public void uploadLog(String video, String track, String screen) {
        // The device model and component info are gathered here; the other arguments pass straight
        // through.
        CrashReportHelper.initCrashReport(
                AppUtils2.getApplication(),
                video,
                DeviceInfo2.getComponentInfo(AppUtils2.getApplication()),
                Build.MODEL,
                track,
                screen,
                DebugConfig.isDebug(),
                new CrashReportHelper.CrashExtraCallback() {
                    @Override
                    public Map<String, String> buildExtraData(int i, String s, String s1, String s2) {
                        // The debug flag is checked on each callback, so its current value decides
                        // whether a given report is written.
                        if (DebugConfig.isDebug()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(s).append("\n")
                                    .append(s1).append("\n")
                                    .append(s2).append("\n");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                DebugLogWriter.this.logToDownloads(sb.toString());
                            } else {
                                DebugLogWriter.this.logToExternal(sb.toString());
                            }
                        }
                        // No extra key/value data is added to the report in either case.
                        return null;
                    }
                }
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void logToDownloads(String str) {
        // Relative path under the public Downloads directory, two folders deep; the file name is a
        // decoded prefix, the current millis and a decoded suffix.
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys4.stringConfig35 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri url = MediaStoreHelper.insertDownload(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri means no entry was made, and the message is dropped.
            if (url == null) {
                return;
            }
            // try-with-resources closes the writer and the content stream under it, even when a
            // write fails.
            try (OutputStreamWriter osw = new OutputStreamWriter(new BufferedOutputStream(AppUtils2.getApplication().getContentResolver().openOutputStream(url)), StandardCharsets.UTF_8)) {
                osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                osw.write(new Date().toString());
                osw.write("\n");
                osw.write(str);
                osw.flush();
            } catch (IOException e) {
                // ignored
            }
        } catch (Exception e) {
            // ignored
        }
    }

    private void logToExternal(String str) {
        try {
            // Pre-Q path: an absolute path under external storage, with the same timestamped
            // naming as the Downloads variant.
            String filePath = Environment.getExternalStorageDirectory() + File.separator + ConfigKeys4.stringConfig35 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(filePath);
            // createOrExistsFile makes the file if absent, so the stream below has something to
            // append to.
            FileUtils.createOrExistsFile(file);
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                // replaceAll treats the decoded first argument as a regular expression, and each
                // match becomes a newline.
                String formatted = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
                writeLog(fos, formatted);
                fos.flush();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    private void writeLog(OutputStream outputStream, String text) throws IOException {
        // Null text writes nothing, not even the header and date.
        if (text == null) {
            return;
        }
        // The line separator comes from a system property; if it is unset, "\n" is used.
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSep == null) {
            lineSep = "\n";
        }
        // The writer is flushed but not closed here; the caller's try-with-resources closes the
        // underlying stream.
        OutputStreamWriter logStream = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logStream.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logStream.write(new Date().toString());
        logStream.write(lineSep);
        logStream.write(text);
        logStream.flush();
    }

    /**
     * Static bridges that let outside code reach the private writers on a given instance.
     */
    public static void logToDownloads(DebugLogWriter debugLogWriter, String str) {
        debugLogWriter.logToDownloads(str);
    }

    public static void logToExternal(DebugLogWriter debugLogWriter, String str) {
        debugLogWriter.logToExternal(str);
    }

    public static class SingletonHolder {
        private static final DebugLogWriter INSTANCE = new DebugLogWriter();

        private SingletonHolder() {}

        public static DebugLogWriter getInstance() {
            return INSTANCE;
        }
    }
}
