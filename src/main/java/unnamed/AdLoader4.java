/*
 * Loads one ad slot. load() fetches the SDK config and asks AdLoaderManager for the adapter
 * registered under slotKey. It gives up on a missing context, config or adapter, on either of two
 * adapter types, or on a version check. Otherwise it marks the slot loaded and runs doInit unless
 * the adapter is already running. isLoaded() reports true only while that flag is set, an adapter
 * is held and the adapter reports it is running. The setters return this for chaining and must run
 * before load() to affect it. verifyKey can clear the flag later.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 单个广告位的加载入口
 *
 * 构造 → setAdUnitId() / setMinVersion() → load() → isLoaded()
 */
public final class AdLoader4 {
    /**
     * Fixed at construction and used for both the adapter lookup and the AdSourceRegistry lookup.
     */
    private final String slotKey; // 用来向 AdLoaderManager 查适配器的 key
    /**
     * Set to true only at the end of a fully passing load(). verifyKey is the only method that
     * clears it; the early returns in load() leave an earlier true value untouched.
     */
    private boolean loaded;
    /**
     * Reassigned on each load() that reaches the lookup, so it can be null or hold an adapter that
     * a later check rejected.
     */
    private AdBaseController adapter;
    /**
     * In the shown code it is only read when logging a version rejection.
     */
    private String adUnitId;
    /**
     * With Integer.MIN_VALUE no int code can be lower, so the version check blocks nothing until
     * setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;

    public AdLoader4(String slotKey) {
        this.slotKey = slotKey;
        this.loaded = false;
    }

    /** 上层查询：广告是否已加载并在运行 */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // The null check precedes isRunning() so a load() that never found an adapter returns
        // false instead of throwing.
        boolean result = loaded && adapter != null && adapter.isRunning();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** 设置 adUnitId */
    public AdLoader4 setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /** 校验 key 是否为空，空则报错并标记未加载 */
    public void verifyKey(String key, String errorMsg) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(key)) {
            DebugLog3.logErrorToSink(errorMsg);
            // Only clears the flag; a non-empty key never sets it back to true.
            loaded = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 根据 slotKey 取适配器、校验配置、做版本拦截，再 doInit */
    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        // 先取配置；context 或配置为空时直接放弃，不做任何初始化。
        final AdConfig3 config = SdkBootstrap.getConfig();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (config == null) {
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Runs only after context and config are known to be non-null.
        AdSourceConfigCache.init(context);
        final AdLoaderManager manager = AdLoaderManager.getInstance(config);
        adapter = manager.getAdapter(slotKey);
        if (adapter == null) {
            // 取不到适配器，无法加载
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The adapter field still holds this instance after the return, but loaded stays as it
        // was, so isLoaded() is unaffected on a first load.
        if (adapter instanceof DefaultAdPolicy || adapter instanceof NamedAdHandler) {
            // 这两类适配器不做加载
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 版本拦截：code 低于 minVersion 时不加载
        AdSourceRegistry.AdSourceInfo sourceInfo = AdSourceRegistry.getSourceInfo(slotKey);
        // A null sourceInfo skips the check. The comparison is strict: with minVersion 300, a code
        // of 250 is rejected and a code of 300 passes.
        if (sourceInfo != null && sourceInfo.getCode() < minVersion) {
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the running check, so an adapter that is already running counts as loaded
        // without a second doInit.
        loaded = true;

        if (adapter.isRunning()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Receives the same config that was used to obtain the manager.
        adapter.doInit(context, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 设置版本拦截阈值 */
    public AdLoader4 setMinVersion(int minVersion) {
        long startTime = System.currentTimeMillis();
        this.minVersion = minVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171625631L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }
}
