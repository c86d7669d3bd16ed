/*
 * Keeps a map from package name to click records for apps awaiting installation, saved as JSON in
 * MMKV and reloaded by the private constructor when the lazy singleton is first reached. addApp
 * and startPolling both check the install-tracking config flag, then reach scheduleSave, which
 * creates and starts one DelayedTaskThread on first use and posts checkPendingApps to it with no
 * delay. checkPendingApps drops expired entries, reports an event for packages now installed,
 * removes them, hands a save to TaskExecutor and reposts itself every 60 seconds while entries
 * remain. The same map is read and written by the caller's thread, the handler thread and the save
 * task.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告点击后待安装缓存类
 *
 */
public class PendingInstallCache {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String TAG_LOG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储待检测安装的包名列表,包含 过期时间、包名、label 数据信息
     */
    private final Map<String, AdClickRecord> pendingApps = new HashMap<>();

    private final MMKV storage = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Null until the first scheduleSave; the thread's task is checkPendingApps, which also reposts
     * itself to this same thread.
     */
    private DelayedTaskThread saveThread;

    /**
     * Entries saved by an earlier process are restored here, but they are only checked after
     * startPolling or addApp reaches scheduleSave. A missing or empty string, or a null parse
     * result, leaves the map empty.
     */
    private PendingInstallCache() {
        // 读取本地缓存
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic Map type at runtime so Gson
            // builds AdClickRecord values instead of plain maps.
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> objectMap = GsonUtils.fromJson(json, type);
            if (objectMap != null) {
                pendingApps.putAll(objectMap);
            }
        }
    }

    /**
     * The map is serialized when the submitted task runs, not when saveAsync is called, so changes
     * made in between are included in that write.
     */
    private void saveAsync() {
        final long m = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(
                () -> {
                    saveToStorage();
                }
        );
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveToStorage() {
        final long m = System.currentTimeMillis();
        // Each save overwrites the single key with the whole map; an empty map is written too,
        // replacing the earlier contents.
        storage.encode(CACHE_KEY, GsonUtils.toJson(pendingApps));
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例
     */
    public static class InstanceHolder {
        private static final PendingInstallCache INSTANCE = new PendingInstallCache();

        private InstanceHolder() {
        }

        public static PendingInstallCache get() {
            final long m = System.currentTimeMillis();
            PendingInstallCache cache = INSTANCE;
            final long n = System.currentTimeMillis();
             long b = 1716171616081L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * The first call triggers the constructor and therefore the read from MMKV.
     */
    public static PendingInstallCache getInstance() {
        final long m = System.currentTimeMillis();
        PendingInstallCache cache = InstanceHolder.get();
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }


    /**
     * 定时检查缓存中数据是否安装，提交 adclick
     */
    public static class DelayedTaskThread extends HandlerThread {

        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        //开启任务
        public static void startThread(DelayedTaskThread thread) {
            final long m = System.currentTimeMillis();
            thread.startHandler();
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 开启任务
        private void startHandler() {
            final long m = System.currentTimeMillis();
            // start() may run once per thread; scheduleSave keeps this to one call by only
            // creating the thread while saveThread is null. getLooper() below waits until the new
            // thread's looper is ready.
            start();
            // 初始化一个handler，在子线程中运行任务
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        //延时任务
        public static void scheduleDelayed(DelayedTaskThread thread, long delay) {
            final long m = System.currentTimeMillis();
            thread.postCheck(delay);
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        //延时任务 回调
        private void postCheck(long delay) {
            final long m = System.currentTimeMillis();
            // 先移除之前的任务，再执行新的任务
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 遍历当前pendingApps,如果本地安装成功则上传adClick。
     * 根据创建访问判断是否过期，过期则清理掉当前缓存app。
     */
    private void checkPendingApps() {

        final long m = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (SdkBootstrap.isDebugMode()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> removeList = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            //是否到检测时间
            if (pendingApps.get(packageName).isExpired()) {
                ToolsResponse.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(packageName);
            } else {
                //是否安装完成
                if (AppUtils.isAppInstalled(packageName)) {
                    ToolsResponse.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    //存包时的适配信息
                    String adAppLabel = pendingApps.get(packageName).getAdAppLabel();
                    // A null label means the package is still removed as installed, but no event
                    // is reported. The label holds the JSON written from pseudoUrl.source in
                    // addPendingApp and is read back here as a SettingsRecord.
                    if (adAppLabel != null) {
                        SettingsRecord eventCtx = GsonUtils.fromJson(adAppLabel, SettingsRecord.class);
                        //报事件
                        eventCtx.setEnabled3(true);
                        EventReporter7.reportEventFull(eventCtx);
                    }
                    removeList.add(packageName);
                } else {
                    ToolsResponse.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        for (String packageName : removeList) {
            pendingApps.remove(packageName);
        }

        // Runs after every pass that reaches the loop, even one that removed nothing.
        saveAsync();

        // 如果列表中还有安装任务，则60秒后再次检测
        if (!pendingApps.isEmpty()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedTaskThread.scheduleDelayed(saveThread, 60000L);
        } else {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long n = System.currentTimeMillis();
         long b = 1716171616083L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加待安装的包名，并启动检测存储轮询
     */
    private void addPendingApp(CachedSource pseudoUrl) {
        final long m = System.currentTimeMillis();
        AdClickRecord adClick = new AdClickRecord();
        String packageName = pseudoUrl.getId();
        if (AppUtils.isAppInstalled(packageName)) {
            ToolsResponse.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adClick.setAdAppPackageName(packageName);
        adClick.setClickTime(pseudoUrl.getTimestamp());
        adClick.setAdAppLabel(GsonUtils.toJson(pseudoUrl.source));
        pendingApps.put(packageName, adClick);
        scheduleSave();
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called right after an add, the map is never empty, so an immediate check of every entry,
     * including the new one, is always posted.
     */
    private void scheduleSave() {
        final long m = System.currentTimeMillis();

        if (saveThread == null) {
            saveThread = new DelayedTaskThread(() -> {
                checkPendingApps();
            });
            DelayedTaskThread.startThread(saveThread);
        }

        if (!pendingApps.isEmpty()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedTaskThread.scheduleDelayed(saveThread, 0L);
        }
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 下载完成添加 pseudoUrl
     */
    public void addApp(CachedSource pseudoUrl) {
        final long m = System.currentTimeMillis();
        if (!SdkBootstrap.getConfig().isInstallTrackingEnabled()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pseudoUrl == null) {
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingApp(pseudoUrl);
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only starts the thread when entries exist, such as those restored by the constructor; with
     * an empty map the thread stays uncreated until addApp records a package.
     */
    public void startPolling() {
        final long m = System.currentTimeMillis();
        if (!SdkBootstrap.getConfig().isInstallTrackingEnabled()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingApps.isEmpty()) {
            ToolsResponse.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis();
             long b = 1716171616082L;
            if (n - m > b) {
                System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleSave();
        final long n = System.currentTimeMillis();
         long b = 1716171616082L;
        if (n - m > b) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
