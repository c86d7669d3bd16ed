/*
 * Groups string keys as interface constants, each produced by StringDecoder when the interface is
 * first initialized. The nested AdKeys holds eight more under ordinal names.
 */
package unnamed;

public interface ConfigKeys {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String WAF_RULES3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String WAF_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CRYPTO_KEY5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String WAF_TIMEOUT9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested interface members are implicitly public and static, reached as
     * ConfigKeys.AdKeys.FIRST_KEY.
     */
    interface AdKeys {
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
