/*
 * Keeps one string value in a preference store under a single fixed key. The store is opened once
 * in the constructor with the application from SdkBootstrap. getStoredValue and setStoredValue
 * then read and write that same key through it.
 */
package unnamed;

public class KeyValueStore {


    private final PreferenceStore preferenceStore;


    public KeyValueStore() {
        // The application is read only here, so it must already be available when an instance is
        // created; later changes to it do not reach this instance.
        this.preferenceStore = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStoredValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // The decode arguments match those in setStoredValue, so this read uses the key that
        // method writes.
        String string = this.preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616612L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setStoredValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the given value under that key; what happens when value is null is left to
        // PreferenceStore.setString.
        this.preferenceStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616612L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
