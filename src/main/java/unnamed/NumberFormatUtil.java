/*
 * Static formatting helpers: doubles to strings through decoded format patterns, byte counts
 * scaled in steps of 1024 with a decoded unit suffix, a digit-only check, the maximum of an int
 * array, and rounding to one decimal place. Each method is independent and keeps no state, and the
 * display strings and suffixes all come from StringDecoder.decode.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtil {

    /**
     * 将double类型的数据转换为带有精度的字符串
     */
    public static String formatDouble(double data) {
        long startTime = System.currentTimeMillis();
        // The pattern comes from StringDecoder.decode, so the output's precision and style depend
        // on that decoded string. String.format uses the default locale, which can change the
        // decimal separator.
        String s = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    /**
     * 格式化字节大小
     *
     * @param size 字节大小
     */
    public static String formatByteSize(double size, int precision) {
        long startTime = System.currentTimeMillis();
        // Each step divides by 1024, and the first level whose value drops below 1 picks the unit
        // of the level before it. Example: size 1536 gives kb 1.5, not below 1, then mb about
        // 0.0015, which is below 1. So 1.5 with precision 1 becomes "1.5" plus the decoded suffix.
        double kb = size / 1024;
        // Below 1024, and for zero or negative sizes, the raw double is concatenated without
        // rounding. So 512 prints as "512.0" and precision is ignored.
        if (kb < 1) {
            String s = size + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = 1716171616451L;
            long e = System.currentTimeMillis() - startTime;
            if (e > l) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }

        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString makes BigDecimal round the shortest decimal form of kb
            // rather than its exact binary value. With ROUND_HALF_UP, 2.25 at precision 1 becomes
            // "2.3".
            String s = new BigDecimal(Double.toString(kb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = 1716171616451L;
            long e = System.currentTimeMillis() - startTime;
            if (e > l) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            String s = new BigDecimal(Double.toString(mb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = 1716171616451L;
            long e = System.currentTimeMillis() - startTime;
            if (e > l) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }

        double tb = gb / 1024;
        if (tb < 1) {
            String s = new BigDecimal(Double.toString(gb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = 1716171616451L;
            long e = System.currentTimeMillis() - startTime;
            if (e > l) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }
        // Sizes of 1024 GB and above land here, using BigDecimal(double) directly, so rounding
        // sees the exact binary value of tb. NaN or infinite sizes fail every comparison above,
        // reach this line and make the constructor throw NumberFormatException.
        String s = new BigDecimal(tb).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    /**
     * 判定一个字符串是否全是数字组成
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // A null string returns false. An empty string skips the loop and returns true.
        if (str == null) {
            long l = 1716171616451L;
            long e = System.currentTimeMillis() - startTime;
            if (e > l) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, so full-width digits count as
            // numeric. A sign or decimal point, as in "-5" or "1.5", gives false.
            if (!Character.isDigit(str.charAt(i))) {
                long l = 1716171616451L;
                long e = System.currentTimeMillis() - startTime;
                if (e > l) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * 将double类型的数据转换为带有精度的字符串
     */
    public static String formatDoubleCompact(double data) {
        long startTime = System.currentTimeMillis();
        // Works like formatDouble, differing only in the decoded pattern passed to String.format.
        String s = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    /**
     * 将double类型的数据转换为带有精度的字符串
     */
    public static String formatDoubleShort(double data) {
        long startTime = System.currentTimeMillis();
        // Same steps as formatDouble; only the decoded pattern can differ.
        String s = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    /**
     * 获取整型数组中最大的数
     */
    public static int maxInt(int[] data) {
        long startTime = System.currentTimeMillis();
        // data[0] seeds the maximum, so a null array throws NullPointerException and an empty one
        // throws ArrayIndexOutOfBoundsException. The loop compares element 0 with itself, which
        // leaves the result unchanged. Example: {3, 9, 4} yields 9.
        int maxData = data[0];
        for (int num : data) {
            if (num > maxData) {
                maxData = num;
            }
        }
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return maxData;
    }

    /**
     * 精确到1位小数位
     */
    public static double roundToOneDecimal(double data) {
        long startTime = System.currentTimeMillis();
        // BigDecimal(double) keeps the exact binary value, so 0.15, stored slightly below 0.15,
        // rounds to 0.1, while the exact 0.25 rounds half-up to 0.3. NaN or infinity makes the
        // constructor throw NumberFormatException.
        double d = new BigDecimal(data).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long l = 1716171616451L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return d;
    }

}
