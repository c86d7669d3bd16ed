/*
 * Passes value and scheme straight to ConvertR.decryptByPrivate and returns its result unchanged,
 * with no handling of its own for empty or failing input.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class DecryptUtil {

    public static String decrypt(String value, String scheme) {
        long l = System.currentTimeMillis();
        String decryptByPrivate = ConvertR.decryptByPrivate(value, scheme);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171625632L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }

}
