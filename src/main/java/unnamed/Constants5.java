/*
 * Groups string key constants into preference keys and an API key, each produced by
 * StringDecoder.decode when the interface is initialized, and defines three integer state codes.
 */
package unnamed;

public interface Constants5 {

    interface PrefKeys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ApiKeys {
        String KEY_API = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The codes are the consecutive values 0, 1 and 2.
     */
    interface StateCodes {
        int STATE_VALUE_0 = 0;
        int STATE_VALUE_1 = 1;
        int STATE_VALUE_2 = 2;
    }

}
