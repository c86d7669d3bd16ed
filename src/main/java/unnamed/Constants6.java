/*
 * Holds one key name, decoded from two byte arrays on first access.
 */
package unnamed;

public interface Constants6 {

    interface KeyNames {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
