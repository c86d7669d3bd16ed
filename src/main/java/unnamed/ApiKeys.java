/*
 * Exposes one shared endpoint key string, whose value StringDecoder.decode supplies when the
 * nested interface first initializes.
 */
package unnamed;

public interface ApiKeys {
    public interface Fields {
        String KEY_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
