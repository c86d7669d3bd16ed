/*
 * Backs SettingsStore with a mix of in-memory flags and SharedPrefsHelper storage, exposed as one
 * lazily created instance through getInstance. The enabled flag lives only in booleanFlags. The
 * other methods read and write string sets, a string and a timestamp in the app or device
 * preferences under keys decoded by StringDecoder, and their writes return before commitAsync
 * finishes.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalPreferenceStore implements SettingsStore {

    /**
     * In memory only; nothing in this map is written to preferences, so it starts empty in each
     * process.
     */
    private Map<String, Boolean> booleanFlags = new HashMap<>();

    @Override
    public boolean isEnabled() {
        // Reports true until setEnabled has been called, because a missing key falls back to the
        // default.
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        booleanFlags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean contains2(String value) {
        SharedPrefsHelper sp = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        Set<String> items = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return items.contains(value);
    }

    @Override
    public int countItems(Set<String> items) {
        // Removes every stored device-pref entry from the caller's own set and returns the count
        // left. For example, {a,b,c} against stored {b} leaves {a,c} and returns 2; a null
        // argument returns 0.
        Set<String> original = SharedPrefsHelper.getDevicePrefs(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if(items != null) {
            items.removeAll(original);
            return items.size();
        }
        return 0;
    }

    @Override
    public void setLabel(String label) {
        SharedPrefsHelper sp = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        // Read, add, write: the label is appended to the stored set, and adding one already
        // present leaves the set unchanged.
        Set<String> items = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        items.add(label);
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        sp.commitAsync();
    }

    @Override
    public String getLabel() {
        SharedPrefsHelper sp = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        return sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setItems(Set<String> items) {
        // A null set is ignored rather than clearing the stored value.
        if(items == null) {
            return;
        }
        SharedPrefsHelper sp = SharedPrefsHelper.getDevicePrefs(AppUtils2.getApplication());
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        sp.commitAsync();
    }

    @Override
    public void clearAll() {
        SharedPrefsHelper sp = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        ServerClock clock = ServerClock.getInstance();
        String current;
        // The timestamp comes from ServerClock rather than the device clock and is formatted as
        // year-month-day hour-minute-second.
        current = DateUtils4.formatDateWithStyle(new Date(clock.now()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
        sp.commitAsync();
    }

    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if(!booleanFlags.containsKey(key)) {
            return defaultValue;
        }
        // A key mapped to null also yields the default, so the unboxing on return never sees null.
        if(booleanFlags.get(key) == null) {
            return defaultValue;
        }
        return booleanFlags.get(key);
    }

    public static LocalPreferenceStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private LocalPreferenceStore() {
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which class
     * loading performs once without explicit locking.
     */
    public static class InstanceHolder {

        private InstanceHolder() {

        }

        private static final LocalPreferenceStore INSTANCE = new LocalPreferenceStore();

        public static LocalPreferenceStore getInstance() {
            return INSTANCE;
        }

    }

}
