/*
 * Appends formatted log entries to one session file under the Downloads folder, but only while
 * DebugConfig reports debug mode. Each entry is handed to a lazily created single-thread executor,
 * so file writes run in call order away from the caller's thread. On API 29 and later the file is
 * reached through a MediaStore uri. Its existing text is streamed back out ahead of the new entry,
 * when it measures under MAX_FILE_SIZE. On older levels the entry is appended to a plain file,
 * which is deleted first once it grows past that size.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {

    /**
     * Chunk size for the copy loop, counted in chars: 524288.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * 512 * 1024 * 1024 = 536870912 is still below the int maximum, so the int product widens to
     * long without overflow.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;
    /**
     * Built once at class load from the current time, so every entry in one process lands in the
     * same file.
     */
    private static final String sessionName = StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * One worker thread means queued entries run strictly one after another.
     */
    private static ExecutorService executor ;
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys4.stringConfig35 + File.separator + StringDecoder.decode(new byte[]{},new byte[]{});
    private static void writeLogEntry(String level,String tag,String content){
        if(executor == null){
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(()->{
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // A null uri drops this entry without any retry.
                Uri uri = MediaStoreHelper.insertDownload(sessionName,sessionName,logDirectory,StringDecoder.decode(new byte[]{},new byte[]{}));
                if(uri != null){
                    ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();

                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        // When available() reports the limit or more, or the stream is null, the
                        // reader stays null and only the new entry is written.
                        if(inputStream != null && inputStream.available() < MAX_FILE_SIZE){
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        // Opened after the input stream, so the earlier text can still be read and
                        // copied back ahead of the new entry.
                        writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                    }catch (Exception e){
                    }

                    if(writer != null){
                        // The format gets four arguments in this order: timestamp, level, tag and
                        // message.
                        String text = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),FileLogger.currentTimestamp(),level,tag,content);
                        try{
                            char[] buffer = new char[BUFFER_SIZE];

                            // 如果文件已存在，先转存内容
                            if(reader != null){
                                int len;
                                while ((len = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, len);
                                }
                            }

                            writer.write(text);
                        }catch (IOException e){
                        }finally{
                            try {
                                // Closing flushes both the writer's encoder and the
                                // BufferedOutputStream; skipping it could leave the entry
                                // unwritten.
                                writer.close();
                            }catch (IOException e){

                            }
                            if(reader != null){
                                try {
                                    reader.close();
                                }catch (IOException e){

                                }
                            }

                        }
                    }
                }

                // Ends the task so the file-path branch below runs only before API 29.
                return;
            }

            File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys4.stringConfig35 + File.separator + sessionName);

            // fileSize returns -1 for anything that is not a regular file, so only an oversized
            // real file is deleted before the append recreates it.
            if(logFile.exists() && fileSize(logFile) > MAX_FILE_SIZE){
                FileUtils.delete(logFile);
            }

            String entry = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), currentTimestamp(), level, tag, content);
            FileIOUtils.writeFileFromString(logFile, entry, true);
        });

    }

    private static String currentTimestamp() {
        long ts = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds, e.g. 1000000000 becomes
        // 1000000000000 milliseconds.
        if (String.valueOf(ts).length() < 13) { // 10 位，秒
            ts = ts * 1000;                     // 转换为毫秒
        }
        // A fresh formatter per call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
        return sdf.format(new Date(ts));
    }

    private static long fileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    /**
     * Outside debug mode nothing is queued and the executor is never created.
     */
    public static void log(String tag,String log){
        if(DebugConfig.isDebug()){
            writeLogEntry(StringDecoder.decode(new byte[]{},new byte[]{}),tag,log);
        }

    }
}
