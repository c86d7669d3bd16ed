/*
 * Holds one string constant, decoded once when the interface initializes.
 */
package unnamed;

/**
 * 常量
 */
public interface KeyConstants {

    String key = StringDecoder.decode(new byte[]{
},new byte[]{
});
}
