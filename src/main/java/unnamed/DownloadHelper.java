/*
 * Keeps one lazily created helper that queues APK downloads with the system DownloadManager on a
 * background thread. When a download finishes, the helper opens the saved file through
 * PackageUtils. For packages queued with openAfterInstalled, it launches the app once the package
 * broadcast names that package. Three shared collections carry the state between the enqueue
 * thread and the two receivers: pending names, names to open, and the map from download id to
 * name. The receivers remove entries and then call tryReleaseOf. Once both lists are empty, the
 * receivers are unregistered and the singleton is cleared, so the next getInstance builds a fresh
 * helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理类。
 * 内部使用单例,增加注册,反注册的静态方法。
 */
public class DownloadHelper {

    /** 系统下载管理工具 */
    private DownloadManager downloadManager;
    /** 上下文 */
    private Context appContext;
    /** 待下载的包名 */
    private List<String> pendingNames;
    /** 安装完成后需处理的包名 */
    private List<String> notifyNames;
    /** downloadId与包名的对应关系 */
    private ConcurrentHashMap<Long, String> downloadIds;
    /** 安装完成的广播接收者 */
    private BroadcastReceiver packageReceiver;
    /** 下载完毕的广播接受者 */
    private BroadcastReceiver downloadReceiver;
    /** 创建唯一实例 */
    private static volatile DownloadHelper instance;

    /**
     * 创建DownloadHelper的实例,唯一一个。
     * 初始化appContext,pendingNames,notifyNames,downloadIds
     * @param context Context
     */
    private DownloadHelper(Context context) {
        // The application context is kept instead of the caller's, so the singleton and the
        // receivers registered on it do not hold on to an Activity.
        appContext = context.getApplicationContext();
        // The lists are wrapped as synchronized because the download thread adds to them while the
        // receivers on the main thread read and remove from them.
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        notifyNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIds = new ConcurrentHashMap<>();
        // Receivers are registered during construction, so they are listening before any download
        // can be queued through this instance.
        registerReceivers();
    }

    /**
     * 根据上下文获取DownloadHelper实例,唯一一个。
     * <p>
     * 首先判断instance是否为空 ，jvm检查,检测instance是否被初始化,看是否已经存在对象,如果不存在,进行同步。
     * @param context 上下文
     * @return 创建实例唯一实例
     */
    public static DownloadHelper getInstance(Context context) {
        long mili21161=System.currentTimeMillis();
        // Double-checked locking. The volatile field makes a fully built helper visible to other
        // threads. The context argument only matters for the call that creates the instance; later
        // calls ignore it.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        DownloadHelper result = instance;
        long mili21162=System.currentTimeMillis();
        if(mili21162-mili21161>1716171616457L)
            System.out.println(mili21162-mili21161+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 注册两个监听
     * 一个是监听安装完毕的广播
     * 另一个是监听下载完毕的广播以进行下一步安装
     */
    private void registerReceivers() {
        long mili21141=System.currentTimeMillis();
        // Reads the package name from the scheme-specific part of the data URI, that is, the text
        // after the scheme and colon.
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long mili21142 = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // 安装包成功
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with openAfterInstalled are launched. Broadcasts for
                    // any other package change nothing.
                    if (getNotifyNames(DownloadHelper.this).contains(packageName)) {
                        PackageUtils.launchApp(context, packageName);
                        // 成功后移除notifyNames中的元素
                        getNotifyNames(DownloadHelper.this).remove(packageName);
                        // Removing the name may leave both lists empty, in which case this call
                        // unregisters both receivers and drops the singleton.
                        tryReleaseOf(DownloadHelper.this);
                    }
                }
                long mili21143 = System.currentTimeMillis();
                if (mili21143 - mili21142 > 1716171616455L)
                    System.out.println(mili21143 - mili21142 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because the filter names a data scheme, only broadcasts whose data URI uses that scheme
        // match. That is why the receiver can call getData() directly.
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, filter);
        // 下载完成进入
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long mili21151 = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The id falls back to -1 when the extra is missing. The map lookup below then
                    // finds no name.
                    long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    String filePath = null;
                    Cursor cursor = null;
                    try {
                        // 查询下载记录
                        cursor = getDownloadManager(DownloadHelper.this).query(query);
                        if (cursor.moveToFirst()) {
                            //获取文件下载路径
                            if (Build.VERSION.SDK_INT > 23) {
                                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (filePath != null) {
                                    Uri fileUri = Uri.parse(filePath);
                                    filePath=fileUri.getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        filePath = null;
                    } finally {
                        // Closed in finally so the cursor is released whether the query succeeded
                        // or threw.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        PackageUtils.startFileIntent(getAppContext(DownloadHelper.this), new File(filePath));
                    }

                    // This runs even when no file was found, so a failed download still leaves
                    // pendingNames. Its entry in notifyNames, if any, stays until an install
                    // broadcast removes it. An unknown id gives a null key, and removing null from
                    // the list changes nothing.
                    String key = getDownloadIds(DownloadHelper.this).get(id);
                    getPendingNames(DownloadHelper.this).remove(key);
                    tryReleaseOf(DownloadHelper.this);
                }
                long mili21152 = System.currentTimeMillis();
                if (mili21152 - mili21151 > 1716171616455L)
                    System.out.println(mili21152 - mili21151 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // This receiver matches on action only, because completion broadcasts carry the id as an
        // extra rather than as data.
        appContext.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long mili21144=System.currentTimeMillis();
        if(mili21144-mili21141>1716171616457L)
            System.out.println(mili21144-mili21141+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 开始下载
     * @param description 下载文件名与描述
     * @param url apk下载地址
     * @param apkName apk包名
     * @param openAfterInstalled 是否在安装完成后处理
     */
    private void enqueueDownload(final String description, String url, String apkName, boolean openAfterInstalled) {
        long mili21221=System.currentTimeMillis();
        // The manager is looked up lazily on the first enqueue, which runs on the worker thread
        // that startDownload creates.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The description doubles as the file name. When it is null, the current time in
            // milliseconds is used so each name is unique.
            String fileName = description;
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }

            // The suffix is appended only when it is missing, so a description that already ends
            // with it is not doubled.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // The file is saved under the public external directory named by APK_CACHE_DIR.
            request.setDestinationInExternalPublicDir(StorageConstants.ExternalStorage.APK_CACHE_DIR, fileName);
            request.setDescription((description != null ? description : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 设置状态栏中 显示Notification
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the id that the completion broadcast later carries. It is stored in
            // downloadIds to map back to the package name.
            long id = downloadManager.enqueue(request);
            // With a null or empty apkName, the download still runs and the file is still opened
            // on completion. However, nothing is tracked for it, so it never keeps the helper
            // alive.
            if (!TextUtils.isEmpty(apkName)) {
                downloadIds.put(id, apkName);
                pendingNames.add(apkName);
                // A name in notifyNames keeps the helper registered past download completion,
                // until the install broadcast for that package arrives.
                if (openAfterInstalled) {
                    notifyNames.add(apkName);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an unusable storage directory, is reported
            // by a toast. The toast is posted to the main looper because this code runs on a
            // background thread without a looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long mili21222 = System.currentTimeMillis();
                    ToastUtil.makeToast(getAppContext(DownloadHelper.this),
                            description + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    long mili21223 = System.currentTimeMillis();
                    if (mili21223 - mili21222 > 1716171616456L)
                        System.out.println(mili21223 - mili21222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long mili21224=System.currentTimeMillis();
        if(mili21224-mili21221>1716171616457L)
            System.out.println(mili21224-mili21221+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Public entry point. It returns at once and does the enqueue on a new thread per call. The
     * helper must come from getInstance so that its receivers are already registered.
     */
    public void startDownload(final String description, String url, String apkName, boolean openAfterInstalled) {
        long mili21271=System.currentTimeMillis();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                long mili21272 = System.currentTimeMillis();
                enqueueDownloadOf(DownloadHelper.this, description, url, apkName, openAfterInstalled);
                long mili21273 = System.currentTimeMillis();
                if (mili21273 - mili21272 > 1716171616456L)
                    System.out.println(mili21273 - mili21272 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        thread.start();
        long mili21274=System.currentTimeMillis();
        if(mili21274-mili21271>1716171616457L)
            System.out.println(mili21274-mili21271+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 销毁，注销广播接收器
     */
    private void unregisterAndClear() {
        long mili21251=System.currentTimeMillis();
        // Both receivers were registered together in the constructor, so they are unregistered
        // together here.
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        notifyNames.clear();
        downloadIds.clear();
        // Clearing the static reference lets the next getInstance construct a new helper with
        // freshly registered receivers.
        instance = null;
        long mili21252=System.currentTimeMillis();
        if(mili21252-mili21251>1716171616457L)
            System.out.println(mili21252-mili21251+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 销毁，注销广播接收器
     */
    public static void destroy() {
        long mili21261=System.currentTimeMillis();
        // Does nothing when no helper exists, for example after an idle release has already
        // cleared it.
        if (instance != null) {
            instance.unregisterAndClear();
        }
        long mili21262=System.currentTimeMillis();
        if(mili21262-mili21261>1716171616457L)
            System.out.println(mili21262-mili21261+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void releaseIfIdle() {
        long mili21231=System.currentTimeMillis();
        // 都已下载完
        if (pendingNames.isEmpty() && notifyNames.isEmpty()) {
            unregisterAndClear();
        }
        long mili21232=System.currentTimeMillis();
        if(mili21232-mili21231>1716171616457L)
            System.out.println(mili21232-mili21231+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void tryReleaseOf(DownloadHelper helper) {
        long mili21281=System.currentTimeMillis();
        // Called by both receivers after they remove a name, so release is checked after every
        // completion or install event.
        helper.releaseIfIdle();
        long mili21282=System.currentTimeMillis();
        if(mili21282-mili21281>1716171616457L)
            System.out.println(mili21282-mili21281+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void enqueueDownloadOf(DownloadHelper helper, String description, String url, String apkName, boolean openAfterInstalled) {
        long mili21291=System.currentTimeMillis();
        // Runs on the worker thread started by startDownload.
        helper.enqueueDownload(description, url, apkName, openAfterInstalled);
        long mili21292=System.currentTimeMillis();
        if(mili21292-mili21291>1716171616457L)
            System.out.println(mili21292-mili21291+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static DownloadManager getDownloadManager(DownloadHelper helper) {
        long mili21171=System.currentTimeMillis();
        // Returns the field itself, which is null until the first enqueue.
        DownloadManager temp = helper.downloadManager;
        long mili21172=System.currentTimeMillis();
        if(mili21172-mili21171>1716171616457L)
            System.out.println(mili21172-mili21171+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public static ConcurrentHashMap<Long, String> getDownloadIds(DownloadHelper helper) {
        long mili21181=System.currentTimeMillis();
        // This accessor and the ones below return the helper's own collections and context. The
        // receivers therefore modify the shared lists directly through them.
        ConcurrentHashMap<Long, String> temp = helper.downloadIds;
        long mili21182=System.currentTimeMillis();
        if(mili21182-mili21181>1716171616457L)
            System.out.println(mili21182-mili21181+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public static List<String> getPendingNames(DownloadHelper helper) {
        long mili21191=System.currentTimeMillis();
        List<String> temp = helper.pendingNames;
        long mili21192=System.currentTimeMillis();
        if(mili21192-mili21191>1716171616457L)
            System.out.println(mili21192-mili21191+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public static List<String> getNotifyNames(DownloadHelper helper) {
        long mili21201=System.currentTimeMillis();
        List<String> temp = helper.notifyNames;
        long mili21202=System.currentTimeMillis();
        if(mili21202-mili21201>1716171616457L)
            System.out.println(mili21202-mili21201+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    public static Context getAppContext(DownloadHelper helper) {
        long mili21211=System.currentTimeMillis();
        Context temp = helper.appContext;
        long mili21212=System.currentTimeMillis();
        if(mili21212-mili21211>1716171616457L)
            System.out.println(mili21212-mili21211+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }
}
