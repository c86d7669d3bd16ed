/*
 * Holds one shared default string, computed by StringDecoder when the interface initializes.
 */
package unnamed;

public interface AppConstants4 {

    interface DefaultValues {
        String decodedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
