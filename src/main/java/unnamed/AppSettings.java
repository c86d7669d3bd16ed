/*
 * Keeps app settings in four places and reads them back: the application preferences through
 * SharedPrefsHelper, one MMKV store named by mmkvId, a HashMap held in memory, and the
 * MediaStoreProperties property set. One shared instance comes from getInstance. Through the
 * interfaces it implements, the component manager calls onStartup, which counts each launch, and
 * reads report, location and switch values. Most setters write one preference and call commit2 at
 * once. isFeatureEnabled and isRemoteOrStoredEnabled combine several stored values with a local
 * switch override.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IConfigProvider;
import com.syvetor.basis.componentprovider.IStartupProvider;
import com.syvetor.basis.componentprovider.ISwitchCenter;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用私有配置存储工具类
 *
 */
public class AppSettings implements IStartupProvider, IConfigProvider, ISwitchCenter {
    /**
     * Written once, under the class lock; volatile, so a thread that sees it non-null outside the
     * lock also sees a fully built object.
     */
    private static volatile AppSettings instance;
    /**
     * Names the MMKV store that the launch count and every MMKV getter and setter below share.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String mapBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Values here live only as long as this instance and are never written to storage, so each of
     * them is back to its getter's default after the process restarts.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public static boolean isEvenBucket(Context context) {
        String deviceId = DeviceInfoHelper2.getSafeDeviceId(context);
        // charAt gives a char, which Integer.valueOf widens to its character code, so parity
        // follows that code: an id ending in '7' (code 55) gives false, one ending in '8' (code
        // 56) gives true. A null or empty id gives false.
        return !TextUtils.isEmpty(deviceId) && (Integer.valueOf(deviceId.charAt(deviceId.length() - 1)) % 2 == 0);
    }

    /**
     * Gives 0 both when the store cannot be opened and when no count was written yet.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Reads through getLaunchCount and writes one more, e.g. a stored 4 becomes 5. When
            // the store is null nothing is written, and getLaunchCount keeps returning 0.
            long nowCount = getLaunchCount() + 1;
            mmkv.encode(launchCountKey, nowCount);
        }
    }

    /**
     * Gives 0 when the preference was never written.
     */
    public long getStoredLong() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Uses the store without a null check, so it requires getMmkv to return a store, as do the
        // other MMKV accessors below apart from the launch-count pair.
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getMemoryBoolean() {
        // The cast unboxes the cached object, so a stored value that is not a Boolean would throw
        // ClassCastException. An absent key gives false.
        if (memoryCache.containsKey(boolKey)) {
            return (boolean) memoryCache.get(boolKey);
        }
        return false;
    }

    public void setIntValue(int intValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
        // The write is committed through commit2 before returning, like most setters here.
        // setStringAsync uses commitAsync instead, and setStringQuick commits nothing.
        prefsHelper.commit2();
    }

    public boolean isValueNotDefault() {
        String lastDate = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Gives false only when the stored string equals this constant and true for any other
        // stored value.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lastDate)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public boolean isFeatureEnabled() {
        // True only when the preference checked by hasStoredValue exists and
        // isRemoteOrStoredEnabled is false, so a local switch override of true always makes this
        // false.
        return AppSettings.getInstance().hasStoredValue() && !AppSettings.getInstance().isRemoteOrStoredEnabled();
    }

    public boolean isFlagSet() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void initIfEmpty() {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        String lastDate = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Writes a value when the stored string is empty, or when it equals a given constant; any
        // other stored value is left unchanged.
        if (TextUtils.isEmpty(lastDate)) {
            prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefsHelper.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lastDate)) {
            prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefsHelper.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void setMmkvString(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void markEnabled() {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefsHelper.commit2();
    }

    public void reportInt(int intValue) {
        // Stored as decimal text in the shared properties, e.g. 12 becomes "12".
        MediaStoreProperties.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(intValue));
    }

    public void setBooleanFlag(boolean flagValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        prefsHelper.commit2();
    }

    public void setMmkvBoolean(boolean flagValue) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
    }

    public int getMemoryInt() {
        // -1 marks "no value". It is returned when the key is absent, the cached value is null, or
        // the cast fails.
        if (memoryCache.containsKey(countKey)) {
            Object obj = memoryCache.get(countKey);
            int result = -1;
            if (obj != null) {
                try {
                    // Casting an Object to int casts to Integer and unboxes, so a non-Integer
                    // throws ClassCastException, which the catch turns into -1.
                    result = (int) obj;
                } catch (Exception e) {
                    return -1;
                }
            }
            return result;
        }
        return -1;
    }

    public void setStringValue(String stringValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
        prefsHelper.commit2();
    }

    public void setStringAsync(String stringValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
        // commitAsync is used here instead of commit2, unlike the neighbouring setters.
        prefsHelper.commitAsync();
    }

    public void setLongValue(long longValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), longValue);
        prefsHelper.commit2();
    }

    public void setMemoryBoolean(boolean flagValue) {
        memoryCache.put(mapBoolKey, flagValue);
    }

    public void saveMmkvString(String stringValue) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
    }

    public boolean isEnabledByDefault() {
        // Defaults to true, so an unset preference reads as enabled; most boolean getters here
        // default to false.
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isConsentGranted() {
        // Like isEnabledByDefault, an unset preference reads true.
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setEnabled(boolean flagValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        prefsHelper.commit2();
    }

    public void setStringQuick(String stringValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        // No commit follows the put, unlike the sibling setters.
        prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
    }

    public void setAgreedAndNotify(boolean flagValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        // The value is committed before the check below, so it is stored whether or not an event
        // is posted.
        prefsHelper.commit2();

        // Nothing is posted while isFlagSet reads false. A sticky post keeps the last event, so a
        // subscriber that registers later still receives the latest value.
        if (this.isFlagSet()) {
            EventBus.getDefault().postSticky(new AgreementEvent(flagValue));
        }
    }

    public String getStoredString() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean hasStoredValue() {
        // True once the key exists at all, whatever value it holds, including false or an empty
        // string.
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getNullableString() {
        // Gives null when unset, where getStringOrEmpty gives an empty string.
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStringOrEmpty() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getStoredInt() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean needsRefresh() {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        String lastDate = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String todayStr = DateUtils4.toDateString(new Date());
        // A missing stored date, or an empty string for today, counts as needing a refresh.
        if (TextUtils.isEmpty(lastDate) || TextUtils.isEmpty(todayStr)) {
            return true;
        }
        // Strictly more than 55: a result of 56 gives true, while exactly 55 gives false.
        return DateUtils4.daysBetweenStrings(todayStr, lastDate) > 55;
    }

    public void setFlag(boolean flagValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        prefsHelper.commit2();
    }

    public boolean isRemoteOrStoredEnabled() {
        // A non-null local switch from the component manager wins over everything stored; only a
        // null result falls through to the preferences.
        Boolean localeEnable = ComponentManager.Companion.getInstance().getSwitchProvider().getLocalSwitch();
        if (null != localeEnable) return localeEnable;
        if (isFlagSet()) {
            // Defaults to true, so with isFlagSet true and this key unset, the result is true.
            boolean flagValue = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + flagValue;
            return flagValue;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // While isFlagSet is false the answer is false, whatever other preferences hold.
            return false;
        }
    }

    public boolean getMemoryFlag() {
        // Reads the entry written by setMemoryBoolean. Until that runs, the result is true, unlike
        // getMemoryBoolean, which defaults to false.
        if (memoryCache.containsKey(mapBoolKey)) {
            return (boolean) memoryCache.get(mapBoolKey);
        }
        return true;
    }

    public boolean isStoredFlagSet() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvText() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isOptedOut() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvText(String str) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public String getCachedText() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStoredFlag(boolean flagValue) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        prefsHelper.commit2();
    }

    public boolean isAboveThreshold() {
        int count;
        try {
            // A code that is not a decimal integer, or any other exception on the way, counts as 0
            // and so gives false.
            count = Integer.parseInt(ComponentManager.Companion.getInstance().getInfoProvider().getAppInfo().getCode());
        } catch (Exception e) {
            count = 0;
        }
        // Strictly greater: "10001" gives true, "10000" gives false.
        return count > 10000;
    }

    public void setMemoryInt(int countValue) {
         // Read back by getMemoryInt; the value is kept only in memory.
         memoryCache.put(countKey, countValue);
    }

    public int getRemoteInt() {
        String numCount = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Not wrapped in try, so a property that is not a decimal integer throws
        // NumberFormatException to the caller.
        int targetCount = Integer.parseInt(numCount);
        // 0 is replaced by ConfigKeys4.intConfig01, e.g. "3" gives 3 and "0" gives that config
        // value.
        return targetCount == 0 ? ConfigKeys4.intConfig01 : targetCount;
    }

    /** The value the debug tools set in the shared properties, as text (empty while none was set). */
    public String getRemoteString() {
        return MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isDisabledFlag() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isDisabled() {
        // Always false, whatever is stored.
        return false;
    }

    @Override
    public void init(Context context) {
    }

    /** Counts the launch. */
    @Override
    public void onStartup() {
        incrementLaunchCount();
    }

    /** The remote parameter kept with the app's settings (empty while none was given). */
    @Override
    public String getRemoteParam() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public boolean isReportEnabled() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean isLocationDisabled() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /** The location set in place of the one found from the region config, or null when none is set. */
    @Override
    public String getPresetLocation() {
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /** A switch of the app's settings, by its key: off while it was never set. */
    @Override
    public boolean isSwitchOn(String key) {
        // The key is passed through unchanged, so callers must supply the exact preference name.
        return SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication()).getBoolean(key, false);
    }
}
