/*
 * Derives small check digits and bucket numbers from hex strings and builds or matches codes from
 * them. charToCheckDigit maps the last character to 1-8, parseCodeValue maps the last three hex
 * characters to a bucket from 1 to 100, and buildCode joins the two with a decoded separator.
 * generateCode goes the other way by searching a bucket's 41 values for one whose last hex digit
 * gives the wanted check digit, while computeLocalCheckDigit and containsLocalDigit apply the same
 * digit to the device id.
 */
package unnamed;

import android.text.TextUtils;

/**
 *
 * 本地映射检查码
 * 获取本地16进制的最后一位
 */
public class CheckCodeUtils {

    public static final int INVALID = -1;

    /**
     * 获取本地16进制的最后一位对应的检查位
     */
    public static int computeLocalCheckDigit() {
        String code = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication());
        if (!TextUtils.isEmpty(code) && (code.length() - 1) >= 0) {
            return charToCheckDigit(code.charAt(code.length() - 1));
        } else {
            return INVALID;
        }
    }

    // 把传入的16进制的最后三位 解析出对应值
    public static int parseCodeValue(String code) {
        // An empty string, fewer than three characters or any exception yields bucket 1.
        try {
            if (!TextUtils.isEmpty(code) && (code.length() - 3) >= 0) {
                char c1 = code.charAt(code.length() - 3);
                char c2 = code.charAt(code.length() - 2);
                char c3 = code.charAt(code.length() - 1);
                int d1 = toDigitValue(c1);
                int d2 = toDigitValue(c2);
                int d3 = toDigitValue(c3);
                int value = d1 * 256 + d2 * 16 + d3;
                // Example: ending "1ff" gives 256+240+15=511, 511/41=12, bucket 13; "fff" gives
                // 4095 and bucket 100.
                return value / 41 + 1;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }

    // 由最后一位字符得出检查位
    public static int getCheckDigit(String code) {
        if (!TextUtils.isEmpty(code) && (code.length() - 1) >= 0) {
            return charToCheckDigit(code.charAt(code.length() - 1));
        } else {
            // Empty or null input gives 777 here, not INVALID.
            return 777;
        }
    }

    public static int toDigitValue(char ch) {
        // 0-9 map through their char codes (48-57 mod 16 give 0-9) and a-f to 10-15; any other
        // character gives its code mod 16.
        int value = (ch >= 'a') ? (ch - 'a' + 10) : (ch);
        int number = 1;
        try {
            number = value % 16;
        } catch (Exception e) {
            number = 1;
        }
        return number;
    }

    // 检查位 + 分隔符 + 最后三位解析出的值
    public static String buildCode(String code) {
        return "" + getCheckDigit(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseCodeValue(code);
    }

    // 判断本地检查位是否在分隔后的各项之中
    public static boolean containsLocalDigit(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String inputDigit = String.valueOf(computeLocalCheckDigit());
        try {
            // split treats the separator as a regex; with no device id the local digit is "-1".
            String[] splits = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String split : splits) {
                if (inputDigit.equals(split)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String generateCode(String code) {
        // Stays empty on a malformed code or when no value in the bucket matches.
        String codeStr = "";
        try {
            String[] result = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int num = Integer.parseInt(result[0]);
            // Example for digit 8, bucket 13: range 492-532, first hit 495 = 0x1ef since 'f' gives
            // 8, so the result is the current time followed by "1ef"; any eight consecutive values
            // cover digits 1-8, so a digit in that range always matches.
            int start = (Integer.parseInt(result[1]) - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String value = Integer.toHexString(i);
                int number = charToCheckDigit(value.charAt(value.length() - 1));
                if (number == num) {
                    codeStr = System.currentTimeMillis() + value;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return codeStr;
    }

    public static int charToCheckDigit(char ch) {
        // Example: '0' (48) gives 1, '7' (55) gives 8, 'a' gives 3, 'f' gives 8; the result is
        // always 1-8.
        int value = (ch >= 'a') ? (ch - 'a' + 10) : ch;
        int number = 1;
        try {
            number = (value % 8) + 1;
        } catch (Exception e) {
            number = 1;
        }
        return number;
    }
}
