/*
 * Exposes one key constant, computed by StringDecoder.decode when the interface initializes.
 */
package unnamed;

/**
 * 配置键常量
 */
public interface ConfigKeyHolder {

    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
