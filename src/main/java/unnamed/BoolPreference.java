/*
 * Stores one on/off flag in the device shared preferences behind one lazily created shared
 * instance. isEnabled reads the flag, false when unset, and setEnabled writes it under the same
 * key and returns what commit2 reports.
 */
package unnamed;

public class BoolPreference implements PreferenceStore2 {
    public static class InstanceHolder {
        /**
         * Built the first time InstanceHolder is used.
         */
        private static final BoolPreference instance = new BoolPreference();

        private InstanceHolder() {
        }

        public static BoolPreference getInstance() {
            return instance;
        }
    }

    public static BoolPreference getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        return SharedPrefsHelper.getDevicePrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean z) {
        SharedPrefsHelper sharedPrefs = SharedPrefsHelper.getDevicePrefs(AppUtils2.getApplication());
        sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        return sharedPrefs.commit2();
    }
}
