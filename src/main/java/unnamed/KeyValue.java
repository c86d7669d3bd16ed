/*
 * Mutable pair of strings with plain getters and setters and no validation. Either part can be
 * replaced at any time, and the class places no limit on the values.
 */
package unnamed;

public class KeyValue {
    /**
     * The empty-string defaults are always overwritten by the constructor, so a null argument
     * leaves the field null.
     */
    private String key = "";
    private String value = "";

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any value is accepted here, including null or an empty string, and the old key is discarded.
     */
    public void setKey(String key) {
        long startTime = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like setKey, this accepts any value, null included, and replaces the previous one.
     */
    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
