/*
 * Keeps one shared registry that maps ad platform names to AdBaseController adapters and starts
 * them. Building the instance through getInstance runs registerAdapters, which passes each
 * platform's required values from AdConfig3 to tryRegisterAdapter; every platform whose values are
 * all non-empty gets an adapter, either one found by AdLoaderFactory or a NamedAdHandler
 * placeholder. Only non-placeholder adapters, and those created by reflection in loadAdapterClass,
 * have their upper-cased names added to loadedKeys. loadAllConfigs later adds platforms from
 * AdSourceConfigCache whose keys are not in loadedKeys. startAll, startAdapter and refreshAdapter
 * initialize adapters, checking isRunning before and inside a lock on the key string.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdLoaderManager {

    /**
     * Static map from platform name to adapter class, read by loadAdAdapterClass-style reflection
     * in loadAdapterClass and checked by loadAllConfigs to choose between reflection and the
     * factory.
     */
    private static final Map<String, Class<? extends AdBaseController>> adapterClasses = new HashMap<>();

    /**
     * Static map of LoaderEntry by its key, shared by all callers and independent of the
     * singleton; a second entry with the same key replaces the first.
     */
    private static final Map<String, LoaderEntry> sourceCache = new HashMap<>();

    @SuppressWarnings("all")
    private Map<String, AdBaseController> adapters;

    private final String[] platformNames = {
    };
    private AdConfig3 config;

    /**
     * Upper-cased names of platforms with a real adapter; placeholders and platforms skipped for
     * empty values are left out.
     */
    private Set<String> loadedKeys;

    /**
     * Set once startAll finishes its loop, after which later calls to startAll do nothing.
     */
    private boolean started = false;

    /**
     * Registration runs inside the constructor, so adapters already exist when getInstance first
     * returns.
     */
    private AdLoaderManager(AdConfig3 config) {
        this.config = config;
        this.loadedKeys = new HashSet<>();
        registerAdapters();
    }
    @SuppressWarnings("all")
    private boolean tryRegisterAdapter(String platform, String... requiredParams) {
        if (anyEmpty(requiredParams)) {
            return false;
        }
        boolean success = putAdapter(platform);
        if (success) {
            // checkSdkVersion returns true or throws, so in practice this only adds the key after
            // a possible debug-mode version check.
            if (checkSdkVersion(platform)) {
                loadedKeys.add(platform.toUpperCase());
            }
        }
        return success;
    }
    @SuppressWarnings("all")
    private boolean putAdapter(String platform) {
        AdBaseController adapter = createAdapter(platform);
        adapters.put(platform, adapter);
        // A placeholder NamedAdHandler is still kept in adapters, so getAdapter returns it, but
        // reports false so the caller skips loadedKeys.
        return !(adapter instanceof NamedAdHandler);
    }
    @SuppressWarnings("all")
    @Nullable
    public static LoaderEntry findSourceConfig(String adCode) {
        return sourceCache.get(adCode);
    }
    @Nullable
    public static LoaderEntry getLoaderEntry(String adCode) {
        return findSourceConfig(adCode);
    }
    /**
     * Null entries and entries with an empty key are ignored.
     */
    public static void addSourceConfig(LoaderEntry config) {
        if (config == null || TextUtils.isEmpty(config.key)) {
            return;
        }
        sourceCache.put(config.key, config);
    }


    @SuppressWarnings("all")
    private static AdLoaderManager instance;

    /**
     * The config argument is used only on the call that creates the instance; later calls return
     * the existing instance and ignore it.
     */
    public static AdLoaderManager getInstance(AdConfig3 config) {
        // 第一次检查：避免不必要的同步
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (AdLoaderManager.class) {
                // 再次检查：是为了防止在多线程环境下重复创建实例
                if (instance == null) {
                    instance = new AdLoaderManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * Throws until getInstance has created the instance at least once.
     */
    public static AdLoaderManager requireInstance(){
        if (instance == null ){
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @SuppressWarnings("all")
    private void loadAdapterClass(String platform, String... requiredParams) {
        Class<? extends AdBaseController> clazz = adapterClasses.get(platform);
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!anyEmpty(requiredParams)) {
            AdBaseController adapter = null;
            try {
                adapter = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (adapter != null) {
                // Stored under the adapter's own getSourceName(), not under platform, so
                // getAdapter must be called with the source name.
                adapters.put(adapter.getSourceName(), adapter);
                loadedKeys.add(platform.toUpperCase());
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        } else {
            // 兜底，日志用。
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @SuppressWarnings("all")
    private boolean checkSdkVersion(String platform) {
        // 调试模式下，已注册的版本低于本地要求的版本时抛出异常
        if (SdkBootstrap.isDebugMode()) {
            AdSourceRegistry.AdSourceInfo info = AdSourceRegistry.getSourceInfo(platform);
            AdSourceRegistry.AdSourceInfo localInfo = AdSourceRegistry.createSourceInfo(platform);
            if (info != null && info.getCode() < localInfo.getCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + localInfo.getName());
            }
        }
        return true;
    }

    /**
     * 安全地调用回调函数
     *
     * @param callback 回调接口
     * @param success 是否成功
     * @param message 结果信息
     */
    private void invokeCallback(AdCallback callback, boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
        }
    }
    @SuppressWarnings("all")
    private boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用回调函数
     *
     * @param callback 回调接口
     * @param success 是否成功
     * @param message 结果信息
     */
    public static void dispatchCallback(AdLoaderManager manager, AdCallback callback, boolean success, String message) {
        manager.invokeCallback(callback, success, message);
    }
    @SuppressWarnings("All")
    private void registerAdapters() {
        if (adapters == null) {
            adapters = new HashMap<>();
        }else {
            adapters.clear();
        }
        // 尝试注册各个平台适配器
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.clickable());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.adCode());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTimeout());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.fullName(), config.displayName());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.loaderClass());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRequestId(), config.getAppKey());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBannerId());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.fallbackKey());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeChatAppId(), config.getToken());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.cacheKeys());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVersionName());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraInfo());
        tryRegisterAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecretKey(), config.getAppChannel());
        // 启动所有适配器
        if (isLoadAllowed()) {
            startAll();
        }


    }
    @SuppressWarnings("all")
    private boolean isLoadAllowed() {
        if (SdkBootstrap.getConfig()==null){
            return  false;
        }
        return  !SessionManager.getInstance().isSessionValid();
    }
    /**
     * Works like the reflection step in loadAdapterClass, with no logging and no check of required
     * values.
     */
    private void instantiateAdapter(String platform, Class<? extends AdBaseController> clazz) {
        AdBaseController adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getSourceName(),adapter);
            loadedKeys.add(platform.toUpperCase());
        }
    }

    public Set<String> getLoadedKeys(){
        // A read-only view, so it shows keys added after the call.
        return Collections.unmodifiableSet(loadedKeys);
    }

    /**
     * Never returns null: when the factory has no adapter, it logs an error and returns a
     * NamedAdHandler with the same name.
     */
    public AdBaseController createAdapter(String name){
        AdBaseController adapter = AdLoaderFactory.findAdConfig(name);
        if (adapter != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 如果没找到适配器，创建一个命名适配器
            adapter = new NamedAdHandler(name);
        }
        return adapter;
    }

    /**
     * Walks platformNames, skipping absent, running or available adapters. It checks isRunning
     * again inside the lock so two threads on the same name do not both call doInit. Because
     * started is set only after the loop, an exception from doInit leaves it false.
     */
    public void startAll() {
        if (started) {
            return;
        }
        for (final String platformName : platformNames) {
            final AdBaseController adapter = getAdapter(platformName);
            if (adapter == null) {
                continue;
            }
            // 如果渠道已经启动完成，不进行重复的初始化。
            if (adapter.isRunning()) {
                continue;
            }
            // Locks on the name String object itself, so only callers holding the same String
            // instance wait for each other.
            synchronized (platformName) {
                if (adapter.isRunning() || adapter.isAvailable()) {
                    continue;
                }
                adapter.doInit(SdkBootstrap.getApplication(), SdkBootstrap.getConfig());
            }

        }
        started = true;
    }

    /**
     * 启动指定的适配器，并通过回调返回结果
     * <p>
     * 如果已经启动，则直接回调成功
     */
    public void startAdapter(final String key, final AdCallback callback) {

        final AdBaseController adapter = getAdapter(key);

        if (adapter == null) {

            invokeCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 如果渠道已经启动完成，不进行重复的初始化。
            if (adapter.isRunning()) {
                invokeCallback(callback, true, "");
            } else {
                synchronized (key) {
                    if (!adapter.isRunning()) {
                        adapter.initialize(SdkBootstrap.getApplication(), SdkBootstrap.getConfig(), new AdBaseController.InitCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                dispatchCallback(AdLoaderManager.this, callback, success, message);
                            }
                        });
                    } else {
                        // Another thread finished initialization while this one waited for the
                        // lock.
                        invokeCallback(callback, true, "");
                    }
                }
            }
        }
    }

    /**
     * 获取指定平台的广告适配器
     *
     * @param platform 平台名称
     * @return 对应的广告适配器，如果未找到则返回null
     */
    public AdBaseController getAdapter(String platform) {
        return adapters.get(platform);
    }


    /**
     * Empty appId, appKey or appSecret values are dropped before the call. For example, appId "x",
     * appKey "" and appSecret "y" give ["x","y"], so anyEmpty never rejects this array. A config
     * with all three empty gives a zero-length array, which is treated as having its required
     * values.
     */
    public void loadAllConfigs() {
        // 遍历所有配置并注册尚未加载的适配器
        Map<String, AdSourceIDConfig> allConfigs = AdSourceConfigCache.getInstance().getConfigs();
        for (String key : allConfigs.keySet()) {
            AdSourceIDConfig config = allConfigs.get(key);
            // Skips keys already in loadedKeys, which holds upper-cased names, and keys whose
            // config is null.
            if (loadedKeys.contains(key) || config == null) {
                // 已加载或配置为空，跳过
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                params.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                params.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                params.add(config.appSecret);
            }
            String[] values = params.toArray(new String[0]);
            if (SdkBootstrap.isDebugMode()) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                // 不输出 appKey / appSecret 的明文，只输出参数个数
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + values.length);
            }
            if (adapterClasses.containsKey(key)) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadAdapterClass(config.platform, values);
            } else {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                tryRegisterAdapter(config.platform, values);
            }
        }
    }

    /**
     * 获取所有已注册的广告适配器
     *
     * @return 所有广告适配器的列表
     */
    public List<AdBaseController> getAdapters() {
        // Returns a copy, so changes to the list do not affect the registry.
        return new ArrayList<>(adapters.values());
    }

    /**
     * Passes the same consent flag to every stored adapter, placeholders included.
     */
    public void applyConsent(boolean agree) {
        if (adapters == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdBaseController adapter : adapters.values()) {
            adapter.reportState(agree);
        }
    }

    /**
     * Like startAdapter without a callback: it calls doInit only when the adapter exists and is
     * not running, and checks again under the lock on key.
     */
    public void refreshAdapter(String key) {
        AdBaseController adapter = getAdapter(key);
        // 如果渠道已经启动完成，不进行重复的初始化。
        if (adapter == null || adapter.isRunning()) {
            return;
        }
        synchronized (key) {
            // 再次检查，防止重复初始化
            if (adapter.isRunning()) {
                return;
            }
            adapter.doInit(SdkBootstrap.getApplication(), SdkBootstrap.getConfig());
        }
    }
}
