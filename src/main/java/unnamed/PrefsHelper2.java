/*
 * Reads and writes one string property under a fixed key through MediaStoreProperties, behind a
 * lazily created singleton.
 */
package unnamed;

public class PrefsHelper2 {
    private static volatile PrefsHelper2 instance;
    private static final String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private PrefsHelper2() {
    }

    public static PrefsHelper2 getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper2.class) {
                if (instance == null) {
                    instance = new PrefsHelper2();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        // Passes an empty string as the default for when the key has no stored value.
        return MediaStoreProperties.getInstance().getProperty(prefKey, "");
    }

    public void setValue(String value) {
        MediaStoreProperties.getInstance().putProperty(prefKey, value);
    }
}
