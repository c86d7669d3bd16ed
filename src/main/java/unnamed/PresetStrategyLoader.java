/*
 * Loads a preset ad strategy from a packaged asset, or in debug mode from a file under the
 * external cache directory, and turns it into an AdConfig4. loadStrategy drives the flow:
 * readFileBytes gets the raw bytes, parseStrategies decodes them as a protobuf batch into
 * AdPosition entries, and reportStatus logs the outcome. In debug mode, loadStrategy then hands
 * the config to saveStrategy through HandlerUtils. saveStrategy writes the positions as JSON
 * through PresetStrategyCache, or deletes the cache file when there are none. Most methods time
 * themselves and print the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig4.AdPosition;

/**
 * 预置策略加载器
 *
 */
public class PresetStrategyLoader {

    private static final boolean logEnabled = true;

    /**
     * 预置文件名
     */
    public static final String presetFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Tag for every DebugLog call in this class, including the nested save callback and the lambda
     * in parseStrategies.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the whole file content, or null when the asset cannot be opened and the debug
     * fallback is skipped or also fails. Open failures are swallowed, so callers must treat null
     * as meaning no preset is available.
     */
    private byte[] readFileBytes(String assetsFilePath) {
        long start = System.currentTimeMillis();
        InputStream fileStream = null;
        byte[] fileBytes = null;
        // read in assets dir
        try {
            // Asset lookup comes first. An IOException here only leaves fileStream null, which
            // lets the debug fallback below run.
            fileStream = Utils.getApp().getAssets().open(assetsFilePath);
        } catch (IOException ignore) {
            // ignore
        }
        // read in local cached file
        if (SdkBootstrap.isDebugMode() && (fileStream == null)) {
            // The fallback path is the external cache directory, then a decoded separator, then
            // the same relative path. A debug run can therefore read a preset placed on external
            // storage when the asset is absent. A missing file only prints a stack trace.
            try {
                String cacheFilePath = SdkBootstrap.getApplication().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + assetsFilePath;
                DebugLog.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFilePath);
                fileStream = new FileInputStream(cacheFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only an opened stream is read. It is read to the end into memory, so fileBytes stays
        // null when nothing could be opened.
        if (fileStream != null) {
            ByteArrayOutputStream baos = ConvertUtils.input2OutputStream(fileStream);
            fileBytes = baos.toByteArray();
        }
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615633L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileBytes;
    }

    /**
     * Called only from loadStrategy in debug mode. config.positions may be null, in which case
     * persistStrategies clears the cache instead of writing.
     */
    private void saveStrategy(AdConfig4 config) {
        long start = System.currentTimeMillis();
        persistStrategies(config.positions);
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615634L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A parse exception or a batch with zero entries returns null rather than an empty list.
     * loadStrategy relies on that null to mark the strategy as unusable. For example, a batch of
     * three entries yields three AdPosition items in file order.
     */
    private List<AdPosition> parseStrategies(byte[] fileContent) {
        long start = System.currentTimeMillis();
        List<AdPosition> positionList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyBatch = null;
        try {
            strategyBatch = AdPresetStrategyProto.PresetStrategyData.parseFrom(fileContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategyBatch == null || strategyBatch.getDataCount() == 0) {
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615634L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (int i = 0; i < strategyBatch.getDataCount(); i++){
            AdPosition position = new AdPosition();
            AdPresetStrategyProto.PersetStrategy strategy = strategyBatch.getData(i);
            // The converted config may be null. The position type name is copied onto it further
            // down only when it is not null.
            position.positionConfig = AdConfigConverter.convertPositionConfig(strategy.getAdConfig());
            position.adIds = strategy.getAdPositionIdListList_2();
            // Logging is handed to HandlerUtils while position is still being filled in below. If
            // the task runs later, the logged text may already include positionType and the type
            // name.
            HandlerUtils.execute(() -> {
                long start1 = System.currentTimeMillis();
                DebugLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                long end1 = System.currentTimeMillis();
                long costTimeMillis1 = (end1 - start1);
                if (costTimeMillis1 > 1716171615634L) {
                    System.out.println(costTimeMillis1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
            position.positionType = strategy.getAdPositionType();
            if (position.positionConfig != null) {
                position.positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            positionList.add(position);
        }
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615634L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionList;
    }

    /**
     * 持久化保存配置文件，方便后面再读取
     *
     * @param positionList 列表
     */
    @WorkerThread
    private void persistStrategies(List<AdPosition> positionList) {
        long start = System.currentTimeMillis();
        // A non-empty list is written to the cache file. A null or empty list deletes any existing
        // cache file instead, so an earlier save is not left behind.
        if (positionList != null && positionList.size() > 0) {
            PresetStrategyCache.saveStrategies(positionList, new ResultCallback4<File>() {
                @Override
                public void onResult(File cacheFile) {
                    long start1 = System.currentTimeMillis();
                    // The write step gives no result of its own, so the callback checks existence.
                    // A missing file gets a plain debug message; otherwise the absolute path is
                    // logged.
                    if (!cacheFile.exists()) {
                        DebugLog.debugChunked(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLog.debugChunked(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + cacheFile.getAbsoluteFile());
                    }
                    long end1 = System.currentTimeMillis();
                    long costTimeMillis1 = (end1 - start1);
                    if (costTimeMillis1 > 1716171615634L) {
                        System.out.println(costTimeMillis1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            PresetStrategyCache.clearCache();
        }
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615634L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * noBlank takes precedence over enabled. (true, true) means a usable strategy: info log, no
     * toast. (true, false) means the file was read but yielded no positions: warning plus debug
     * toast. (false, false) means no file: warning plus a different debug toast.
     */
    public static void reportStatus(boolean enabled, boolean noBlank) {
        long start = System.currentTimeMillis();
        String status = null;
        String debugToastMsg = null;
        boolean isInfo = false;
        if (noBlank) {
            status = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            isInfo = true;
        } else if (enabled) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugToastMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugToastMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        String logModule = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = logModule  + status;
        // only a usable, non-empty strategy is logged as info
        if (isInfo) {
            DebugLog.info(logTag, logMsg);
        } else {
            DebugLog.warn(logTag, logMsg);
        }
        // Toasts appear only in debug mode and only when one of the warning branches set a
        // message, so the usable case never toasts.
        if (SdkBootstrap.isDebugMode() && !TextUtils.isEmpty(debugToastMsg)) {
            ToastUtils.showLong(debugToastMsg);
        }
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615633L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取并解析预置广告策略
     *
     * @return 预置广告策略
     */
    @NonNull
    public AdConfig4 loadStrategy(Context ctx) {
        // Never returns null. enabled is true when any bytes were read, positions is set only when
        // parsing produced at least one entry, and forceShow equals positions != null. For
        // example, an empty file gives enabled false, positions null and forceShow false.
        long start = System.currentTimeMillis();
        AdConfig4 remoteConfig = new AdConfig4();
        // The asset path is the app token followed by presetFileName. The same token also prefixes
        // the cache file name in PresetStrategyCache.
        String presetFilePath = SdkBootstrap.getAppToken() + PresetStrategyLoader.presetFileName;
        byte[] fileBytes = readFileBytes(presetFilePath);
        boolean enabled = ((fileBytes != null) && (fileBytes.length > 0));
        List<AdPosition> positionList = null;
        if (enabled) {
            positionList = parseStrategies(fileBytes);
        }
        remoteConfig.positions = positionList;
        remoteConfig.enabled = enabled;
        remoteConfig.forceShow = (positionList != null);
        // Maps the three outcomes to reportStatus arguments: no bytes becomes (false, false),
        // bytes without positions becomes (true, false), and parsed positions becomes (true,
        // true).
        if (positionList == null) {
            if (!enabled) {
                reportStatus(false, false);
            } else {
                reportStatus(true, false);
            }
        } else {
            reportStatus(true, true);
        }
        // Persisting happens only in debug mode and is handed to HandlerUtils rather than run
        // inline. The lambda captures remoteConfig, which is also returned to the caller below.
        if (SdkBootstrap.isDebugMode()) {
            HandlerUtils.execute(() -> {
                saveStrategy(remoteConfig);
            });
        }
        long end = System.currentTimeMillis();
        long costTimeMillis = (end - start);
        if (costTimeMillis > 1716171615633L) {
            System.out.println(costTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remoteConfig;
    }

    /**
     * Static helper for the single JSON cache file under the application's external cache
     * directory. The private constructor prevents instances, and the file path is rebuilt on each
     * write and delete.
     */
    public final static class PresetStrategyCache {

        private static final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetStrategyCache() {
        }

        /**
         * 缓存文件名
         */
        public final static String cacheFileName = SdkBootstrap.getAppToken() + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Only builds a File object for the path; nothing on disk is created or checked here.
         */
        private static File newChildFile(File parent, String child) {
            long start = System.currentTimeMillis();
            File file = new File(parent, child);
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * 清除预置广告策略缓存
         */
        public static void clearCache() {
            long start = System.currentTimeMillis();
            deleteCacheFile();
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache directory if it is missing, then serializes the whole list to one JSON
         * string and writes it to the cache file. The callback runs on the same thread right after
         * the write attempt, whatever its outcome, and receives the file so it can check the
         * result.
         */
        private static void writeAndNotify(List<AdPosition> positionList, ResultCallback4<File> callback) {
            long start = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = newChildFile(cacheDir, cacheFileName);
            String strategies = JSON.toJSONString(positionList);
            FileIOUtils.writeFileFromString(cacheFile, strategies);
            callback.onResult(cacheFile);
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * This is the same directory that readFileBytes uses for its debug fallback, and both
         * writing and deleting resolve the cache file against it.
         */
        private static File getCacheDir() {
            long start = System.currentTimeMillis();
            File cacheDir = SdkBootstrap.getApplication().getExternalCacheDir();
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheDir;
        }

        private static void deleteCacheFile() {
            long start = System.currentTimeMillis();
            File file = newChildFile(getCacheDir(), cacheFileName);
            // The file is deleted only if it exists and is writable; otherwise the method leaves
            // it as is without reporting anything.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 保存预置广告策略
         *
         * @param positionList 预置广告策略
         * @param callback 操作完成后的回调
         */
        public static void saveStrategies(List<AdPosition> positionList, ResultCallback4<File> callback) {
            // Completes synchronously, so the callback has already run when this method returns.
            long start = System.currentTimeMillis();
            writeAndNotify(positionList, callback);
            long end = System.currentTimeMillis();
            long costTimeMillis = (end - start);
            if (costTimeMillis > 1716171615633L) {
                System.out.println(costTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
