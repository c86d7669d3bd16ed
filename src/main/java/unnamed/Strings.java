/*
 * Groups string constants; nested Labels holds TEXT, decoded when Labels is first initialized.
 */
package unnamed;

/**
 * 字符串静态类
 *
 */

public interface Strings {

    interface Labels {
        String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
