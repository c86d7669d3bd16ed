/*
 * Writes debug log files to external storage in the background, one folder per day. logEvent and
 * logIfAboveThreshold filter by a tag pulled out of the path and by the debug flag, then pass a
 * formatted line to writePrimaryLog or writeSecondaryLog. Both hand off to writeLogInBackground,
 * which builds a file name from a fixed tag and the path, gets the day folder from
 * prepareLogDirectory and writes the content there. prepareLogDirectory also prunes old entries
 * under the log root.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ExternalLogWriter
{
   /**
    * logIfAboveThreshold compares against the same value, 500, inclusively.
    */
   public static final int errorCodeThreshold = 500;
   /**
    * Filled once during class initialisation with three tags; events whose extracted tag is among
    * them are dropped before the debug check.
    */
   private static final Set<String> ignoredTags;

   static
   {
      Set<String> tags;
      tags = new HashSet<>();
      String tag1;
      tag1 = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
      tags.add(
         tag1
      );
      String tag2;
      tag2 = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
      tags.add(
         tag2
      );
      String tag3;
      tag3 = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
      tags.add(
         tag3
      );
      ignoredTags = tags;
   }

   public static String resolveLogDirectory(
      ExternalLogWriter instance,
      String input
   )
   {
      return instance.prepareLogDirectory(
         input
      );
   }

   /**
    * Returns the absolute path of the folder directoryName under the log root, or null when the
    * root cannot be listed; pruning by age happens first.
    */
   private String prepareLogDirectory(
      String directoryName
   )
   {
      String rootPath;
      rootPath = String.format(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         ),
         Environment.getExternalStorageDirectory()
      );
      File rootDir;
      rootDir = new File(
         rootPath
      );
      if(
         !rootDir.exists()
      )
      {
         rootDir.mkdirs();
      }

      File[] subDirectories;
      subDirectories = rootDir.listFiles();
      // listFiles gives null when the root is not a directory or cannot be read, for instance
      // after mkdirs failed; the caller then writes nothing.
      if(
         subDirectories == null
      )
      {
         return null;
      }

      // Oldest first, so the surplus at the front can be removed
      Arrays.sort(
         subDirectories,
         new Comparator<File>()
         {
            @Override
            public int compare(
               File first,
               File second
            )
            {
               // Returning the sign of the long difference avoids the overflow that casting it to
               // int could cause.
               long difference;
               difference = first.lastModified() - second.lastModified();
               if(
                  difference > 0L
               )
               {
                  return 1;
               }
               if(
                  difference == 0L
               )
               {
                  return 0;
               }
               return -1;
            }
         }
      );

      // Keep only the three most recent directories
      int count;
      // Every entry under the root counts, files too. The listing precedes creating today's
      // folder, so three old folders plus a new day leave four on disk; the next call lists four
      // and deletes the oldest.
      count = subDirectories.length;
      if(
         count > 3
      )
      {
         int excess;
         excess = count - 3;
         for(
            int index = 0;
            index < excess;
            index++
         )
         {
            FileHelper.deleteFile(
               subDirectories[index].getAbsolutePath()
            );
         }
      }

      File targetDir;
      targetDir = new File(
         rootPath + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         ) + directoryName
      );
      // Both branches return the same path, so the result does not show whether mkdirs succeeded.
      if(
         !targetDir.exists() && targetDir.mkdirs()
      )
      {
         return targetDir.getAbsolutePath();
      }
      return targetDir.getAbsolutePath();
   }

   /**
    * Each call submits to a newly created cached thread pool, so writes leave the caller's thread
    * and may finish out of order. tag and input build the file name; outputFileName is passed as
    * the second argument of FileHelper.writeFile and carries the content from the write methods.
    */
   private void writeLogInBackground(
      final String tag,
      final String input,
      final String outputFileName
   )
   {
      Executors.newCachedThreadPool().execute(
         new Runnable()
         {
            @Override
            public void run()
            {
               String message;
               message = ExternalLogWriter.formatLogMessage(
                  ExternalLogWriter.this,
                  tag,
                  input
               );
               // The folder date comes from TimeProvider but the time in the file name from
               // System.currentTimeMillis, so the two differ if those clocks disagree.
               String day;
               day = DateFormatter.format(
                  new Date(
                     TimeProvider.getInstance().currentTimeMillis()
                  ),
                  DateStyle.YYYY_MM_DD
               );
               String directory;
               directory = ExternalLogWriter.resolveLogDirectory(
                  ExternalLogWriter.this,
                  day
               );
               // Null means the root could not be listed; the entry is dropped without notice.
               if(
                  directory != null
               )
               {
                  String fileName;
                  fileName = String.format(
                     StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                     ),
                     message,
                     DateFormatter.format(
                        new Date(
                           System.currentTimeMillis()
                        ),
                        DateStyle.HH_MM_SS_MERGE
                     )
                  );
                  // Only the file name goes through sanitizeLogText before being joined with the
                  // directory.
                  FileHelper.writeFile(
                     String.format(
                        StringDecoder.decode(
                           new byte[]{},
                           new byte[]{}
                        ),
                        directory,
                        ExternalLogWriter.sanitizeLogText(
                           ExternalLogWriter.this,
                           fileName
                        )
                     ),
                     outputFileName,
                     false
                  );
               }
            }
         }
      );
   }

   /**
    * Keeps the text between the path's two markers, starting five characters past the first
    * marker's index, or the whole path if either is missing, then prefixes the tag. E.g. markers
    * at 10 and 20 give path.substring(15, 20). The second marker must lie at or after start+5,
    * else substring throws StringIndexOutOfBoundsException.
    */
   private String buildLogMessage(
      String tag,
      String path
   )
   {
      int start;
      start = path.indexOf(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         )
      );
      String name;
      name = start != -1 && path.indexOf(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         )
      ) != -1
         ? path.substring(
            start + 5,
            path.indexOf(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}
               )
            )
         )
         : path;
      return tag + StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      ) + name;
   }

   /**
    * Same scheme with an offset of six: markers at 4 and 12 give text.substring(10, 12). Returns
    * null when either marker is missing, and callers then look that null up in ignoredTags.
    */
   private String extractTag(
      String text
   )
   {
      int start;
      start = text.indexOf(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         )
      );
      if(
         start != -1 && text.indexOf(
            StringDecoder.decode(
               new byte[]{},
               new byte[]{}
            )
         ) != -1
      )
      {
         return text.substring(
            start + 6,
            text.indexOf(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}
               )
            )
         );
      }
      return null;
   }

   public static String sanitizeLogText(
      ExternalLogWriter instance,
      String input
   )
   {
      return instance.stripInvalidChars(
         input
      );
   }

   public static ExternalLogWriter getInstance()
   {
      return SingletonHolder.getInstance();
   }

   public static String formatLogMessage(
      ExternalLogWriter instance,
      String tag,
      String payload
   )
   {
      return instance.buildLogMessage(
         tag,
         payload
      );
   }

   /**
    * replaceAll treats the first argument as a regular expression; in the replacement, backslash
    * and dollar sign are special.
    */
   private String stripInvalidChars(
      String input
   )
   {
      return input.replaceAll(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         ),
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         )
      );
   }

   /**
    * The ignore check runs before the debug check; when debug is on, data must be non-null because
    * its toString goes into the line after path and message.
    */
   public void logEvent(
      String path,
      String message,
      JSONObject data
   )
   {
      if(
         ignoredTags.contains(
            extractTag(
               path
            )
         )
      )
      {
         return;
      }
      if(
         DebugConfig.isDebug()
      )
      {
         writePrimaryLog(
            path,
            String.format(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}
               ),
               path,
               message,
               data.toString()
            )
         );
      }
   }

   /**
    * optInt gives 0 for a missing or non-numeric key, so such events are never written; with debug
    * on, 503 is written and 499 is not.
    */
   public void logIfAboveThreshold(
      String path,
      String message,
      JSONObject data
   )
   {
      if(
         ignoredTags.contains(
            extractTag(
               path
            )
         )
      )
      {
         return;
      }
      int code;
      code = data.optInt(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         )
      );
      if(
         code >= 500 && DebugConfig.isDebug()
      )
      {
         writeSecondaryLog(
            path,
            String.format(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}
               ),
               path,
               message,
               Integer.valueOf(
                  code
               )
            )
         );
      }
   }

   /**
    * Differs from writePrimaryLog only in the fixed tag it passes.
    */
   public void writeSecondaryLog(
      String path,
      String content
   )
   {
      writeLogInBackground(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         ),
         path,
         content
      );
   }

   public void writePrimaryLog(
      String path,
      String content
   )
   {
      writeLogInBackground(
         StringDecoder.decode(
            new byte[]{},
            new byte[]{}
         ),
         path,
         content
      );
   }

   /**
    * Private, so instances come only from SingletonHolder.
    */
   private ExternalLogWriter()
   {
      super();
   }

   public static class SingletonHolder
   {
      private static final ExternalLogWriter instance = new ExternalLogWriter();

      private SingletonHolder()
      {
         super();
      }

      public static ExternalLogWriter getInstance()
      {
         return instance;
      }
   }
}
