/*
 * Declares seven configuration key constants, each set by StringDecoder.decode when the interface
 * is first initialized.
 */
package unnamed;

/**
 * 配置键接口，定义配置参数键名
 */
public interface ConfigKeys6 {
    String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
