/*
 * Holds two preference key strings, each supplied by StringDecoder.decode when the nested Names
 * interface first initializes.
 */
package unnamed;

public class PrefKeys {
    public interface Names {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
