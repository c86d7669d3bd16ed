/*
 * Appends text lines to a log file under the app's external files directory, doing the disk work
 * on a background IO thread through ThreadUtils. The constructor fixes the file name and falls
 * back to a decoded default for a null or empty argument. appendLog schedules a task that gets the
 * Application from the module registry, builds the file path, deletes the file once it exceeds 256
 * MiB, then appends the message with a newline. The task's cancel, fail and success callbacks only
 * run the same elapsed-time print as the outer methods.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.PrintStream;

public class LogWriter {
   /**
    * 256L << 20 is 256 × 1,048,576 = 268,435,456 bytes.
    */
   private static final long MAX_FILE_SIZE = 256L << 20;
   private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
   private final String fileName;

   /**
    * TextUtils.isEmpty counts both null and "" as empty, so either gets the decoded default name.
    */
   public LogWriter(@Nullable String fileName) {
      if(!TextUtils.isEmpty(fileName)) {
         this.fileName = fileName;
      } else {
         this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
      }
   }

   /**
    * Static accessor that the anonymous task uses, through LogWriter.this, to read the enclosing
    * instance's file name.
    */
   public static String getFileName(LogWriter writer) {
      long startTime = System.currentTimeMillis();
      String name = writer.fileName;
      long threshold = 1716171617438L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      return name;
   }

   /**
    * Returns right after scheduling the write. message is final so the background task can still
    * read it after this method has returned.
    */
   public void appendLog(final String message) {
      long startTime = System.currentTimeMillis();
      ThreadUtils.Task<Object> task = new ThreadUtils.Task<Object>() {
         @Override
         public Object doInBackground() throws Throwable {
            Object result = null;
            long taskStart = System.currentTimeMillis();
            Application application = ModuleRegistry.getModule(SdkInfo.class).getApplication();
            // With no Application available, the task writes nothing and the message is dropped
            // without any error.
            if(application == null) {
               long taskThreshold = 1716171617438L;
               long taskElapsed = System.currentTimeMillis() - taskStart;
               if(taskElapsed > taskThreshold) {
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  out.println(builder.append(taskElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               }
            } else {
               // The directory comes from getExternalFilesDirOrDefault with a decoded subfolder
               // argument. The name is the one fixed at construction.
               File file = new File(FileUtils3.getExternalFilesDirOrDefault(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogWriter.getFileName(LogWriter.this));
               long fileSize = FileUtils3.getFileSize(file);
               // start a fresh file once the old one grows past the limit
               if(file.exists() && fileSize > MAX_FILE_SIZE) {
                  // Deleting rather than truncating means the append below recreates the file. For
                  // example, a 268,435,457-byte file is removed, and the file then holds only this
                  // message.
                  FileUtils3.deleteFile(file.getPath());
               }

               // The true argument makes this an append. The added "\n" keeps each message on its
               // own line.
               FileIOUtils.writeFileFromString(file, message + "\n", true);
               long taskThreshold = 1716171617438L;
               long taskElapsed = System.currentTimeMillis() - taskStart;
               if(taskElapsed > taskThreshold) {
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  out.println(builder.append(taskElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               }
            }

            return result;
         }

         @Override
         public void onCancel() {
            long callbackStart = System.currentTimeMillis();
            long callbackThreshold = 1716171617438L;
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if(callbackElapsed > callbackThreshold) {
               PrintStream out = System.out;
               StringBuilder builder = new StringBuilder();
               out.println(builder.append(callbackElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }

         }

         @Override
         public void onFail(Throwable error) {
            long callbackStart = System.currentTimeMillis();
            long callbackThreshold = 1716171617438L;
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if(callbackElapsed > callbackThreshold) {
               PrintStream out = System.out;
               StringBuilder builder = new StringBuilder();
               out.println(builder.append(callbackElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }

         }

         @Override
         public void onSuccess(Object value) {
            long callbackStart = System.currentTimeMillis();
            long callbackThreshold = 1716171617438L;
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if(callbackElapsed > callbackThreshold) {
               PrintStream out = System.out;
               StringBuilder builder = new StringBuilder();
               out.println(builder.append(callbackElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }

         }
      };
      // Runs doInBackground on the ThreadUtils IO thread pool. Failures there go to onFail, which
      // only does the timing print.
      ThreadUtils.executeByIo(task);
      long threshold = 1716171617438L;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > threshold) {
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         out.println(builder.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

   }
}
