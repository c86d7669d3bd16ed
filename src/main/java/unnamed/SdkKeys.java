/*
 * Holds two string constants, decoded once when the interface is initialised.
 */
package unnamed;

public interface SdkKeys {
    String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
