package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCipher {

    public static String encrypt(String content) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171617446L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        String result = Convert.aEn1(content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171617446L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String decrypt(String content) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171617446L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        String result = Convert.aDe1(content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171617446L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
