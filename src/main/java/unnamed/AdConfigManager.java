/*
 * Resolves the ad configuration for a position and passes it to the caller's handler, and also
 * fetches the product-to-position mappings, the high-eCPM pool configs and the preload config.
 * loadAd is the entry point: a config already held by AdPositionManager is used directly;
 * otherwise AdConfigRequester requests one, and its success goes to fetchPositionConfig and its
 * failure to onLoadError. On the success path, a stored AdConfigCache entry can replace the server
 * config. dispatchConfig then fills in a missing IP and copies position-level fields into every ad
 * and bid item before notifying the listener. After a successful dispatch, shouldRequestRemote
 * decides whether the config is saved through AdConfigCache or only kept in memory. On failure,
 * cached configs serve as fallbacks, and Volley errors are mapped to code/message pairs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * Holds the application context rather than the caller's, so the process-wide singleton does
     * not keep a shorter-lived context alive.
     */
    private final Context context;

    /**
     * Performs every network request issued by this class: position config, base config, high-eCPM
     * config and preload config.
     */
    private final AdConfigRequester adLoader;

    private final BottomAdPoolLoader tracker;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that the double-checked locking in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile AdConfigManager instance;

    private AdConfigManager(Context context) {
        this.context = context.getApplicationContext();
        this.adLoader = new AdConfigRequester(this.context);
        this.tracker = new BottomAdPoolLoader();
    }

    /**
     * Success path for one position. It records the label as seen, picks the stored or the given
     * config, and dispatches it. Its callback then persists or memory-caches the result before
     * forwarding it to the ModeHolder's handler.
     */
    private void fetchPositionConfig(ModeHolder modeHolder, PositionConfigBean serverConfig) {
        long startTime = System.currentTimeMillis();
        // Runs before any null check, so the label is marked even when the config is null and the
        // dispatch ends in an error.
        AdConfigCache.markSeen(modeHolder.getLabel());
        PositionConfigBean localConfig = null;

        if (serverConfig != null) {
            // Marks the config as not coming from a local cache; onLoadError sets the same flag to
            // true on its fallbacks.
            serverConfig.setLocalCacheConfig(false);
            if (serverConfig.isUsePreStg()) {
                DebugLog.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel());
                // With the pre-strategy flag set, a config stored for this label takes the place
                // of the one just received. If nothing is stored, localConfig stays null and the
                // server config is dispatched instead.
                localConfig = AdConfigCache.loadPositionConfig(modeHolder.getLabel());
                if (localConfig != null) {
                    if (SdkBootstrap.isDebugMode()) {
                        DebugLog.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfig));
                    }
                    // The reason is set only on the stored config; the server config's reason is
                    // left as it arrived.
                    localConfig.setUseLocalStgReason(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        dispatchConfig(modeHolder, new AdListener3() {
            @Override
            public void onSuccess(PositionConfigBean cfg) {
                long callbackStart = System.currentTimeMillis();
                if (cfg != null) {

                    // A true result means none of the bid-without-values, pre-strategy or
                    // preset-cache cases applies, and the config is saved through AdConfigCache.
                    // Otherwise it only goes into the in-memory cache. For example, a config
                    // reached through loadAd's preset-cache branch has usePresetCache set to true,
                    // so it is kept in memory only.
                    if (checkRemoteStrategy(AdConfigManager.this, modeHolder, cfg)) {

                        DebugLog.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(modeHolder.getLabel(), cfg);
                    } else {
                        AdConfigCache.putMemoryConfig(modeHolder.getLabel(), cfg);
                    }
                }
                // The handler may be absent. The cache step above still runs in that case, so the
                // config is cached even when no one is listening.
                if (modeHolder.getHandler() != null) {
                    modeHolder.getHandler().onSuccess(cfg);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716171615590L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                if (modeHolder.getHandler() != null) {
                    modeHolder.getHandler().onError(code, message);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716171615603L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, localConfig != null ? localConfig : serverConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to the private shouldRequestRemote, called from the anonymous listener in
     * fetchPositionConfig with the enclosing instance passed explicitly.
     */
    public static boolean checkRemoteStrategy(AdConfigManager manager, ModeHolder modeHolder,
                                              PositionConfigBean serverConfig) {
        long startTime = System.currentTimeMillis();
        boolean result = manager.shouldRequestRemote(modeHolder, serverConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理广告配置，依次设置各类广告配置的信息。
     * @param modeHolder 广告加载模式持有者，包含广告加载的标识和状态信息
     * @param listener 广告监听器，用于处理广告加载后的回调，包括成功和失败情况
     * @param serverConfig 广告配置信息，包含各项广告配置的详情
     */
    private void dispatchConfig(ModeHolder modeHolder, AdListener3 listener, PositionConfigBean serverConfig) {
        long startTime = System.currentTimeMillis();
        // 算法策略时先同步
        if (serverConfig != null && serverConfig.isAlgStrategy()) {
            // The sync runs before the listener null check, so an algorithm-strategy config
            // triggers it even when nothing will be notified.
            SyncStore.getInstance().sync();
        }

        // 空值检查：如果监听器为空，则直接返回，不进行后续处理
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615604L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查广告配置是否为空
        if (serverConfig != null && !serverConfig.isEmpty()) {
            // 设置IP地址，如果配置未提供IP，则使用设备信息中的IP
            if (TextUtils.isEmpty(serverConfig.getIp())) {
                serverConfig.setIp(DeviceInfo.getInstance().getIp());
            }

            // 设置各类广告配置的详细信息
            applyBeanToItems(modeHolder.getUrl(), modeHolder.getLabel(), serverConfig, serverConfig.getAdConfig());
            // Bid items get the same position-level fields as ad items. The ModeHolder URL becomes
            // each item's product ID and its label becomes each item's position ID.
            applyBeanToItems(modeHolder.getUrl(), modeHolder.getLabel(), serverConfig, serverConfig.getBidConfigs());

            // 广告数据加载成功，回调通知监听者
            listener.onSuccess(serverConfig);
        } else {
            // 广告数据为空，回调通知监听者发生错误
            listener.onError(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Parses the whole response into the high-eCPM bean, then prepares all four pool lists in
     * turn. onSuccess is called even if parsing yields null, so the callback must accept a null
     * config.
     */
    private void parseHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> listener,
                                     JSONObject response) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(),
                HighEcpmPositionConfigBean.class);
        if (config != null) {
            prepareConfigList(config.poolConfigs);
            prepareConfigList(config.errorPoolConfigs);
            prepareConfigList(config.bottomAdPoolConfigs);
            prepareConfigList(config.errorBottomAdPoolConfigs);
        }
        listener.onSuccess(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pool beans are keyed by pool ID rather than position ID. The pool ID is therefore copied
     * into both position-ID fields and the pool name into the position name first, because
     * applyBeanToItems reads those getters. For example, a pool with ID "p1" gives each item
     * cpAdPosId "p1", vAdPosId "p1" and adPositionID "p1", with a null product ID.
     */
    private void prepareConfigList(List<? extends PositionConfigBean> beans) {
        long startTime = System.currentTimeMillis();
        if (beans != null) {
            for (PositionConfigBean bean : beans) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyBeanToItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean shouldRequestRemote(ModeHolder modeHolder, PositionConfigBean serverConfig) {
        long startTime = System.currentTimeMillis();
        // Bid strategy with no values counts as missing prices. For example, a bid-strategy config
        // with an empty value list makes this true, and shouldRequest then becomes false even if
        // neither cache flag is set.
        boolean isBidStgButNoPrice = serverConfig.isBidStrategy()
                && (modeHolder.getValues() == null || modeHolder.getValues().size() == 0);
        boolean isPreStg = serverConfig.isUsePreStg();
        boolean isLocalCache = serverConfig.isUsePresetCache();
        // Returns true only when none of the three conditions holds. fetchPositionConfig uses this
        // result to choose between saving the config and only keeping it in memory.
        boolean shouldRequest = !isBidStgButNoPrice && !isPreStg && !isLocalCache;
        // Only the pre-strategy and bid-without-values cases are logged; a false result caused
        // only by the preset-cache flag produces no log line.
        if (DebugLog.isFilterEnabled() && !shouldRequest) {
            if (isPreStg) {
                DebugLog.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isBidStgButNoPrice) {
                DebugLog.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldRequest;
    }

    /**
     * 应用Bean对象中的广告位信息到项级配置项。
     *
     * 此方法用于更新一系列广告配置项（PositionConfigItem），使其具有最新的广告位信息。
     * 它通过复制Bean对象中的各种属性到各个广告配置项中来实现这一点。如果传入的配置项列表为空，
     * 方法将直接返回，不执行任何操作。
     *
     * @param productId 广告产品ID
     * @param positionId 广告位置ID
     * @param bean 包含广告位信息的配置Bean对象。
     * @param items 广告配置项列表，其中的每个项将被Bean中的数据更新。
     */
    private void applyBeanToItems(String productId,String positionId, PositionConfigBean bean,
                                  ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // A null list returns at once. An empty list simply runs the loop zero times.
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615604L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Every item's fields are overwritten with the bean's current values, so calling this
        // again after changing the bean, as onLoadError's fallback does, refreshes them. The
        // bean's showLimit is stored as each item's maxShowCount.
        for (PositionConfigBean.PositionConfigItem item : items) {
            // 更新广告位ID
            item.setVAdPosId(bean.getVAdPosId());
            // 更新广告位名称
            item.setVadPosName(bean.getVadPosName());
            // 更新广告产品ID和广告位置ID
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            // 更新策略ID
            item.setStgId(bean.getStgId());
            // 更新策略名称
            item.setStgName(bean.getStgName());
            // 更新人群ID
            item.setCrowdId(bean.getCrowdId());
            // 更新模块ID
            item.setModuleId(bean.getModuleId());
            // 更新模块名称
            item.setModuleName(bean.getModuleName());
            // 更新CP广告位ID
            item.setCpAdPosId(bean.getCpAdPosId());
            // 更新广告位名称
            item.setAdPosName(bean.getAdPosName());
            // 更新广告位类型
            item.setAdPositionType(bean.getAdPositionType());
            // 更新广告位类型名称
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            // 更新显示限制
            item.setMaxShowCount(bean.getShowLimit());
            // 更新ECPM限制
            item.setEcpmLimit(bean.getEcpmLimit());
            // 更新静音设置
            item.setMuted(bean.getMuted());
            // 更新IP地址
            item.setIp(bean.getIp());
            // 更新自动策略ID
            item.setAutoStrategyId(bean.getAutoStrategyId());
            // 更新自动策略类型
            item.setAutoStrategyType(bean.getAutoStrategyType());
            // 更新竞价策略类型
            item.setBidStrategyType(bean.getBidStrategyType());
            // 更新是否使用预设缓存
            item.setUsePresetCache(bean.isUsePresetCache());
            // 更新使用本地策略的原因
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a failed config request. A no-connection error is never given a fallback and goes
     * straight to the handler as an error. For other errors, a fallback is tried only when the
     * ModeHolder has no values: first the config stored for the label, then the one held by
     * AdPositionManager.
     */
    private void onLoadError(ModeHolder modeHolder, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean fallback = null;
        if (!(error instanceof NoConnectionError)) {
            if (!modeHolder.hasValues()) {
                fallback = AdConfigCache.loadPositionConfig(modeHolder.getLabel());
                if (fallback == null) {
                    DebugLog.debugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    fallback = AdPositionManager.getInstance().getAdResult(modeHolder.getLabel(), 0).getPositionConfig();
                    if (fallback == null) {
                        DebugLog.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLog.debugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // When the holder carries values, the error is only logged and no fallback is
                // tried, so the handler receives the mapped error below.
                DebugLog.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        Pair<Integer, String> errorInfo = buildErrorPair(error);
        if (fallback != null) {
            // The fallback is flagged as a local-cache config, and its reason combines the mapped
            // code and message, so the reason text reflects why the request failed.
            fallback.setLocalCacheConfig(true);
            fallback.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The handler is used directly as the listener, which skips fetchPositionConfig's
            // cache decision; the fallback is then put only into the memory cache. If the handler
            // is null, dispatchConfig returns early, but the memory cache is still updated.
            dispatchConfig(modeHolder, modeHolder.getHandler(), fallback);
            AdConfigCache.putMemoryConfig(modeHolder.getLabel(), fallback);
        } else if (modeHolder.getHandler() != null) {
            // Without a fallback, the handler gets the mapped code and message; with a null
            // handler, the failure is dropped.
            modeHolder.getHandler().onError(errorInfo.first, errorInfo.second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a Volley error to a code and message, checking types in this order so the first match
     * wins. YGServerError keeps the server's code with a prefixed message. ParseError gets -500
     * with the stack trace appended. TimeoutError gets 500 and NoConnectionError gets -500, each
     * with its message replaced. Any other error gets -1 with its class name and message.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String message = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int code;
        if (error instanceof YGServerError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder stack = new StringBuilder();
            stack.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each stack frame is appended after a separator, so the message length grows with the
            // depth of the parse failure's stack.
            for (StackTraceElement el : error.getStackTrace()) {
                stack.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stack.append(el.toString());
            }
            message = message + stack.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            code = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = -500;
        } else {
            code = -1;
        }
        Pair<Integer, String> pair = new Pair<>(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Lazily creates the singleton with double-checked locking. Only the context passed on the
     * first successful call is used; contexts passed later are ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new AdConfigManager(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171615604L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdConfigManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts config resolution for one ModeHolder. Both callbacks capture the holder, so success
     * and failure are always handled for the same label.
     */
    public void loadAd(ModeHolder modeHolder) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<PositionConfigBean> onSuccess = bean -> fetchPositionConfig(modeHolder, bean);
        Callbacks.ErrorListener onError = error -> onLoadError(modeHolder, error);
        DebugLog.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        PositionConfigHolder holder = AdPositionManager.getInstance()
                .requestAd(modeHolder.getLabel(), modeHolder.isEnabled());
        PositionConfigBean cached;
        // A config counts as preset only when the holder is enabled and actually has a config. In
        // that case it is sent to fetchPositionConfig synchronously on the caller's thread, and no
        // network request is made.
        if (holder.enabled && (cached = holder.getPositionConfig()) != null) {
            DebugLog.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + modeHolder.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cached.setUseLocalStgReason(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Setting usePresetCache makes shouldRequestRemote return false, so this config is
            // kept only in memory and never saved over the stored copy.
            cached.setUsePresetCache(true);
            onSuccess.onSuccess(cached);
        } else {
            // Remote path: the requester calls onSuccess or onError later. Those callbacks lead to
            // fetchPositionConfig or onLoadError respectively.
            adLoader.requestAdConfig(modeHolder, onSuccess, onError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an array field from the base config response and parses it into mapping beans. A
     * missing array and a network error both report onFailure(null), so the caller cannot tell the
     * two apart.
     */
    public void fetchProdIdMappings(ResultCallback3<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        adLoader.fetchBaseConfig(
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (array == null) {
                        callback.onFailure(null);
                    } else {
                        callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171615605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFailure(null);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171615605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success is parsed and prepared by parseHighEcpmConfig. A failure passes the Volley error's
     * message, which may be null, to the callback.
     */
    public void fetchHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        adLoader.postWithOperationCount(
                response -> parseHighEcpmConfig(callback, response),
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171615605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the preload config from the response. A null parse result is reported as a failure
     * with a fixed message rather than passed on as a null success.
     */
    public void fetchPreLoadConfig(ResultCallback3<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        adLoader.postEmptyJson(
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    PreLoadBean config = JSON.parseObject(response.toString(), PreLoadBean.class);
                    if (config != null) {
                        callback.onSuccess(config);
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171615605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Network failures pass the Volley error's message, which may be null, unlike
                    // the fixed message used when parsing returns null.
                    callback.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171615605L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
