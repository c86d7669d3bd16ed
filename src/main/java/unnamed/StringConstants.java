/*
 * Holds one shared string constant, KEY, initialised by StringDecoder.decode.
 */
package unnamed;

/**
 * 重要的字符串常量
 */
public interface StringConstants {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
