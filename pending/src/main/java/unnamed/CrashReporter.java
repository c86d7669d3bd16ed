/*
 * Catches uncaught exceptions and writes each crash to a report file, then either passes the crash
 * to the previous handler or restarts the app. install registers the single shared instance as the
 * default handler and keeps the previous handler. A crash reaches handleException, which fills the
 * shared reportProperties with package, build, storage and memory fields, the custom key-value
 * data and the full stack trace. writeReportFile then saves those fields as key=value lines in a
 * per-user directory on external storage. The fields and the two marker flags stay in the instance
 * between reports, so a later report reuses whatever an earlier one left behind.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    // <editor-fold defaultstate="collapsed" desc="=============================== 常量区 ===============================">
    private static final String	logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys under which collectDeviceInfo stores fields; each is decoded once at class load and
     * becomes a property name in the report file.
     */
    private static final String	versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	filesDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String	modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	boardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	productModelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	productKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	tagsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	freeMemoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	availableMemoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String	customDataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	stackTraceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * writeReportFile searches the stack trace for these three markers, and handleException skips
     * its dialog step when any of them is found.
     */
    private static final String	firstMarker  = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String	secondMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	thirdMarker  = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String	deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String	densityKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String	maxMemoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * reportSilently sets this key only while its report is written; while it is present,
     * writeReportFile puts reportFilePrefix at the start of the file name, which isAllPrefixed
     * tests for.
     */
    public static final String crashFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportFilePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Appended to every file name that writeReportFile builds.
     */
    public static final String reportFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String	errorStatusKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int retryLimit = 5;
    // </editor-fold>

    // <editor-fold defaultstate="expanded" desc="=============================== 成员变量区 ===============================">
    // The Context that the CrashReporter was initialized with.
    private Context context;
    // The default exception handler, so we can call it at the end.
    private Thread.UncaughtExceptionHandler defaultHandler;
    // The report fields that are written to the report file.
    private Properties reportProperties = new Properties();
    // Saved by the developer using, say, putCustomData().
    public Map<String, String> customData = new HashMap<String, String>();
    // What method we're using to report our errors on the next uncaughtException.
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    // Extra data supplied by the caller.
    private Bundle extraData = new Bundle();
    // The location where you would like your error report to go when it's all done.
    private static Uri reportUri;
    /**
     * Built once by getReportDirectory and then cached, so the user id in the path is the one
     * current at the first call.
     */
    private String reportDirectory = null;
    /**
     * Set by writeReportFile from the stack trace and cleared by handleException before each
     * write.
     */
    private boolean hasNativeMarker = false;
    private boolean hasOtherMarker = false;
    private static CrashReporter instance;
    // </editor-fold>

    public static synchronized CrashReporter getInstance() {
        // The method is synchronized, so threads calling it at the same time still get the same
        // single instance.
        if(instance == null){
            instance = new CrashReporter();
        }
        return instance;
    }

    private String writeReportFile() {
        FileOutputStream writer = null;
        try {
            AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long current = System.currentTimeMillis();
            String statusInfo = reportProperties.getProperty(CrashReporter.crashFlagKey);
            // Name is directory, then the prefix only when the crash flag is set, then a decoded
            // separator, the current millis and the suffix; with millis 123456789 and no flag it
            // is dir + separator + "123456789" + suffix.
            String reportFileName = getReportDirectory() + (statusInfo != null ?CrashReporter.reportFilePrefix: "");
            reportFileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            reportFileName += (current);
            reportFileName += reportFileSuffix;

            File   reportFile = new File(reportFileName);
            // Opened in append mode, so a second report that gets the same name in the same
            // millisecond is added to the existing file instead of replacing it.
            writer   = new FileOutputStream(reportFile, true);
            AppLogger.infoWithObject(logTag, reportFileName, this);

            // handleException stores the trace before calling here; if it is absent, getProperty
            // returns null, contains throws, and the catch below returns null.
            String stackTrace = reportProperties.getProperty(stackTraceKey);
            // The native marker needs both the first and second strings, and the third string is
            // only checked when that pair does not match.
            if(stackTrace.contains(firstMarker) && stackTrace.contains(secondMarker)) {
                hasNativeMarker = true;
            } else if(stackTrace.contains(thirdMarker)) {
                hasOtherMarker = true;
            }

            String newLine = "\n";
            // The decoded string is used as a regular expression, and every match becomes a
            // newline; the rewritten trace is stored back so the file gets it.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), newLine);
            reportProperties.setProperty(CrashReporter.stackTraceKey, stackTrace);

            storeProperties(writer, reportProperties);
            writer.flush();
            // The finally block closes the stream again, which has no effect on a stream that is
            // already closed.
            writer.close();

            return reportFileName;

        } catch (Exception e) {
            // Any failure is logged and null is returned, so handleException logs a null file
            // name.
            AppLogger.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Passes the report path to MediaFileUtils, which reads the file and then sends it.
     */
    private void sendCachedReports(Context context, String reportFileName) {
        MediaFileUtils.readFileToString(reportFileName);
        MediaFileUtils.sendFile(reportFileName);
    }

    /**
     * Size is block count times block size of the data partition, e.g. 1,000,000 blocks × 4096
     * bytes = 4,096,000,000; both are cast to long before the multiply so it cannot overflow int.
     */
    public static long getTotalStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) stat.getBlockSize();
        long totalBlocks = (long) stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Static setter that the inner ReportSender uses to store a context on the outer instance.
     */
    public static Context setContext(CrashReporter reporter, Context context) {
        reporter.context = context;
        return context;
    }

    /**
     * Adds three fixed properties, turns the static reportUri into a URL and passes both to
     * ReportUploader; setReportUri must have run first, or reportUri.toString throws
     * NullPointerException.
     */
    private static void uploadReport(Context context, Properties properties) throws UnsupportedEncodingException,
            IOException,
            KeyManagementException,
            NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL target = new URL(reportUri.toString());
        AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.toString());
        ReportUploader.upload(properties, target);

    }

    /**
     * Free space available to the app is available blocks times block size, computed in long the
     * same way as the total.
     */
    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) stat.getBlockSize();
        long availableBlocks = (long) stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Puts each field into reportProperties in turn; a field left over from an earlier report
     * stays unless it is overwritten here.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            //获取应用版本信息，设置包名
            if (pi != null) {
                // A null versionName is replaced by a fixed decoded fallback, and versionCode is
                // turned into a decimal string.
                reportProperties.put(versionNameKey, pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                reportProperties.put(versionCodeKey, "" + pi.versionCode);
            } else {
                // Whichever branch runs, the next statement overwrites this value with the real
                // package name.
                reportProperties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportProperties.put(packageNameKey, context.getPackageName());

            // android的硬件信息
            String name = Build.MODEL;
            reportProperties.put(modelKey, name);
            reportProperties.put(releaseKey, Build.VERSION.RELEASE);
            reportProperties.put(boardKey, Build.BOARD);
            reportProperties.put(brandKey, Build.BRAND);
            reportProperties.put(deviceKey, Build.DEVICE);
            reportProperties.put(displayKey, Build.DISPLAY);
            reportProperties.put(fingerprintKey, Build.FINGERPRINT);
            reportProperties.put(hostKey, Build.HOST);
            reportProperties.put(idKey, Build.ID);
            // Stores Build.MODEL a second time, under the product-model key.
            reportProperties.put(productModelKey, name);
            // Joins Build.PRODUCT, two decoded strings and the app version code that AppUtils3
            // returns.
            String product_model = Build.PRODUCT+
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    AppUtils3.getVersionCode(context, context.getPackageName());
            reportProperties.put(productKey, product_model);
            reportProperties.put(tagsKey, Build.TAGS);
            reportProperties.put(timeKey, "" + Build.TIME);
            reportProperties.put(typeKey, Build.TYPE);
            reportProperties.put(userKey, Build.USER);
            // freeMemoryKey gets the total data-partition bytes and availableMemoryKey the
            // available bytes, both as decimal strings.
            reportProperties.put(freeMemoryKey, "" + getTotalStorageBytes());
            reportProperties.put(availableMemoryKey, "" + getAvailableStorageBytes());
            reportProperties.put(filesDirKey, context.getFilesDir().getAbsolutePath());

            // Reads the field this.context, which matches the parameter when called from
            // handleException.
            String output = new MemoryInfoReader(this.context).describeMemory();
            if (output != null) {
                // The deviceId key holds MemoryInfoReader's text, or a fixed decoded fallback when
                // that text is null.
                reportProperties.put(deviceIdKey, output);
            } else {
                reportProperties.put(deviceIdKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportProperties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));
            long maxMem = Runtime.getRuntime().maxMemory();
            // Integer division converts bytes to MiB, e.g. 268435456 / 1024 / 1024 = 256, which is
            // then cast to int and given a decoded suffix.
            maxMem = maxMem / 1024L / 1024L;
            reportProperties.put(maxMemoryKey, Integer.toString((int) maxMem) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            // An exception stops the remaining puts, but fields already stored stay and the report
            // is still written.
            AppLogger.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    private String getReportDirectory() {
        if(reportDirectory == null) {
            // Path is the external storage root, a decoded piece, the current user id and two more
            // decoded pieces; mkdirs's result is not checked, so if it fails the later file open
            // throws and writeReportFile returns null.
            reportDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String curUid = UserManager.getInstance().getUserInfo().getUserId();
            reportDirectory += curUid + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(reportDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return reportDirectory;
    }

    /**
     * Builds one line per entry as key, decoded separator, value and newline; an empty map gives
     * "", and the lines follow HashMap order, which is not fixed.
     */
    private String formatCustomData(){
        String customData = "";
        for(Map.Entry<String, String> pair : this.customData.entrySet()){
            customData += pair.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pair.getValue() + "\n";
        }
        return customData;
    }

    /**
     * Deletes each file that listReportFiles names; it does nothing when that returns null, and a
     * failed delete is ignored.
     */
    public void deleteReportFiles() {
        String[] list = listReportFiles();
        if (list != null) {
            for (String logReport : list) {
                File myFile = new File(getReportDirectory(), logReport);
                myFile.delete();
            }
        }
    }

    /**
     * Writes a header of decoded text plus the current date, then each entry as key=value with no
     * escaping, unlike Properties.store; a non-String key or value throws ClassCastException. The
     * stream is flushed but not closed, so closing it stays with the caller.
     */
    public synchronized void storeProperties(OutputStream os, Properties props) throws IOException {
        if(props == null) return;

        // The separator is read from a system property named by the decoded string, with "\n" as
        // the fallback when that property is missing.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        StringBuilder sb = new StringBuilder(200);
        // The charset name is decoded; if it is unsupported the constructor throws
        // UnsupportedEncodingException to the caller.
        OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);

        Set es = props.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            sb.append(key);
            sb.append('=');
            sb.append(val);
            sb.append(lineSeparator);
            writer.write(sb.toString());
            // Clearing the builder keeps each write to exactly one entry line.
            sb.setLength(0);
        }
        writer.flush();
    }

    /**
     * handleException reads this mode through reportException, and uncaughtException reads it to
     * choose between waiting, forwarding or restarting.
     */
    public void setInteractionMode(ReportingInteractionMode mode){
        interactionMode = mode;
    }

    /**
     * Its body is empty, so the calls from handleException have no visible effect.
     */
    public void showCrashDialog(Context context, String message) {
    }

    /**
     * Checks whether every given report file name starts with the report file prefix.
     */
    public boolean isAllPrefixed(String[] reportFileList) {
        // An empty array returns true; a null array throws NullPointerException.
        for (String reportFileName : reportFileList) {
            if (!reportFileName.startsWith(reportFilePrefix))
                return false;
        }
        return true;
    }

    /**
     * Background thread that sends one report file; attachContext gives the outer reporter a
     * context only when it has none.
     */
    public final class ReportSender extends Thread {

        private String reportPath = null;
        private String fileName = null;

        public void setReportPath(String path) {
            this.reportPath = path;
        }

        public void attachContext(Context context) {
            if(CrashReporter.getContext(CrashReporter.this) != null) return;
            CrashReporter.setContext(CrashReporter.this, context);
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public void run() {
            try {
                // Passes this thread's fileName to the private sendCachedReports through the
                // static bridge below; any exception is only logged.
                CrashReporter.dispatchCachedReports(CrashReporter.this,
                        CrashReporter.getContext(CrashReporter.this),
                        this.fileName);
            } catch (Exception e) {
                AppLogger.errorWithObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    public void sendReportsAsync() {
        new ReportSender().start();
    }


    /**
     * Static bridge that lets the inner ReportSender reach the private instance method.
     */
    public static void dispatchCachedReports(CrashReporter reporter, Context context, String reportFileName) {
        reporter.sendCachedReports(context, reportFileName);
    }

    public String[] listReportFiles() {
        // Without a context set by install or setContext there is nothing to list, so callers such
        // as deleteReportFiles skip their work.
        if(this.context == null) {
            return null;
        }
        File appFilesFolder = new File(getReportDirectory());
        if(appFilesFolder == null) {
            return null;
        }

        // File.list returns null if the directory is missing or cannot be read; otherwise only
        // names ending in the decoded suffix are kept.
        return appFilesFolder.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if(name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });


    }

    /**
     * The same key replaces its earlier value, and entries stay for every later report because the
     * map is never cleared.
     */
    public void putCustomData(String key, String value) {
        customData.put(key, value);
    }

    public void reportException(Throwable e) {
        handleException(e, interactionMode);
    }

    /**
     * The flag is removed in finally, so only this report's file name gets the prefix, even when
     * handleException throws.
     */
    public void reportSilently(Throwable e) {
        reportProperties.put(crashFlagKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            handleException(e, ReportingInteractionMode.SILENT);
        } finally {
            reportProperties.remove(crashFlagKey);
        }
    }


    /**
     * Order matters: device fields and the trace must be in reportProperties before
     * writeReportFile, and the markers it sets decide the mode step.
     */
    public void handleException(Throwable e, ReportingInteractionMode mode){
        // If no interactionMode is supplied, use the default one instead.
        if (mode == null) mode = interactionMode;
        // If we have no throwable, make a quick one up.
        if (e == null) e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no context set, collectDeviceInfo fails on its first call, catches the exception,
        // and the report is written without device fields.
        collectDeviceInfo(context);
        reportProperties.put(customDataKey, formatCustomData()); // add custom info, they are all stored in a (String, String) Map

        // Populate CrashReport with a stack trace from exception e
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The message is written before the trace; a null message is written as the text "null" by
        // PrintWriter.append.
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);
        AppLogger.stackTraceOf(e);
        // exception cause
        Throwable cause = e.getCause();
        // printStackTrace already prints "Caused by" sections, so each cause also appears again in
        // its own full trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        reportProperties.put(stackTraceKey, result.toString());
        printWriter.close();

        // Clearing the flags before the write stops markers found in an earlier report from
        // affecting this one.
        hasNativeMarker = false;
        hasOtherMarker = false;
        String writeReportFileName = writeReportFile();

        AppLogger.infoWithObject(logTag, writeReportFileName, this);

        // Runs only when no marker was found; SILENT and TOAST call showCrashDialog, and the
        // NOTIFICATION branch has an empty body.
        if (!hasNativeMarker && !hasOtherMarker) {
            if (mode != ReportingInteractionMode.SILENT && mode != ReportingInteractionMode.TOAST) {
                if(mode == ReportingInteractionMode.NOTIFICATION){

                }
            }else{
                showCrashDialog(context, null);
            }
        }
    }

    public void restoreDefaultHandler() {
        // Runs first in uncaughtException, so any later uncaught exception goes to the previous
        // handler instead of this one.
        if(this.defaultHandler != null)
            Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler)this.defaultHandler);
    }

    public void setExtraData(Bundle extraData) {
        this.extraData = extraData;
    }

    /**
     * Installs this instance as the default uncaught exception handler and keeps the previous one.
     */
    public void install(Context context) {
        // The previous handler is read before this instance replaces it; a second call would read
        // this instance back as the previous handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Reporting errors are swallowed so the mode-specific step below still runs.
        try{
            restoreDefaultHandler();
            reportException(exception);
        }catch(Exception e){
            // ignore
        }
        if(interactionMode == ReportingInteractionMode.TOAST){
            try {
                // TOAST mode waits 4000 ms before continuing.
                Thread.sleep(4000L);
            } catch (InterruptedException localInterruptedException) {
                AppLogger.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), localInterruptedException);
            }
        }

        if (interactionMode == ReportingInteractionMode.SILENT) {
            // defaultHandler comes from install; if install never ran or there was no previous
            // handler, it is null and this call throws NullPointerException.
            this.defaultHandler.uncaughtException(thread, exception);
        } else {
            // The app label is looked up only for logging; the restart in finally runs even when
            // that lookup fails.
            CharSequence applicationName = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                PackageManager pm = this.context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), 0);
                applicationName = ai.loadLabel(pm);
                AppLogger.errorWithThrowable(logTag, applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage(), exception);
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                AppLogger.infoWithObject(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.restartApp(this.context);
            }
        }
    }

    /**
     * reportUri is static, so this value applies to every instance and is what uploadReport reads.
     */
    public synchronized void setReportUri(Uri u) {
        reportUri = u;
    }

    /**
     * Static getter that the inner ReportSender uses, in attachContext and run, to read the outer
     * instance's context.
     */
    public static Context getContext(CrashReporter reporter) {
        return reporter.context;
    }
}
