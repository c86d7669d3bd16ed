/*
 * Exposes one label constant, computed once when Keys initializes.
 */
package unnamed;

/**
 * 字符常量集合
 **/
public interface StringConstants7 {

    public interface Keys {

        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
