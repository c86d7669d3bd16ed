/*
 * Keeps a single boolean flag in a PreferenceStore built from the application and a fixed store
 * name. getFlag and setFlag use the same key, so a value that is set is what later reads return.
 */
package unnamed;

public class FlagStore {

    private final PreferenceStore preferences = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();
        // Reads true when the key has never been written.
        boolean flag = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616612L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        preferences.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616612L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
