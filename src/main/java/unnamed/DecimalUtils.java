/*
 * Static helpers for exact decimal arithmetic, rounding, formatting and random integers, built on
 * BigDecimal. Double arguments go through Double.toString before entering BigDecimal, so 0.1 is
 * taken as the decimal 0.1 and not its longer binary expansion; string arguments are parsed
 * directly and throw NumberFormatException when they are not numbers. The scaled methods round
 * with HALF_UP, which rounds halves away from zero. Their negative-scale checks run before any
 * parsing. Several methods delegate to one another: formatDouble to formatDecimal, divide2 to
 * divideScaled, divideStrings to divideStringsScaled, and randomInt to randomInRange.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式 Utils
 */
public class DecimalUtils {
    /**
     * Scale used by divide2 and divideStrings, giving ten digits after the point.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 相乘后四舍五入
     */
    public static double multiplyScaled(double str1, double str2, final int scale) {
        BigDecimal big1 = new BigDecimal(Double.toString(str1));
        BigDecimal big2 = new BigDecimal(Double.toString(str2));
        // The product is exact here and is rounded only afterwards; for example 0.1 times 3
        // becomes 0.30, which rounds to 0.3 at scale 2.
        double multiplyResult = big1.multiply(big2).doubleValue();
        return roundDouble(multiplyResult, scale);
    }

    // 格式化 double，返回字符串
    public static String formatDouble(final double df) {
        return formatDecimal(df);
    }

    /*四舍五入*/
    public static double roundDouble(double val, int precision) {
        if (precision < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }

        // Going through the string keeps 2.345 as 2.345, so scale 2 gives 2.35 and not a result
        // taken from the binary value just below it.
        BigDecimal bd = new BigDecimal(Double.toString(val));
        bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static BigDecimal subtractStrings(String str1, String str2) {
        BigDecimal bigNum1 = new BigDecimal(str1);
        BigDecimal bigNum2 = new BigDecimal(str2);
        return bigNum1.subtract(bigNum2);
    }

    /*余数*/
    public static String remainderString(String str1, String str2, final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }

        BigDecimal bigNum1 = new BigDecimal(str1);
        BigDecimal bigNum2 = new BigDecimal(str2);
        // The remainder takes the sign of the dividend, so "-7" and "3" at scale 2 give "-1.00". A
        // zero divisor throws ArithmeticException.
        return bigNum1.remainder(bigNum2)
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * 获取 0 到 max 范围内的随机数
     */
    public static int randomInt(final int max) {
        return randomInRange(0, max);
    }

    /**
     * str1 是否大于 str2
     */
    public static boolean isGreaterThan(String str1, String str2) {
        BigDecimal bigNum1 = new BigDecimal(str1);
        BigDecimal bigNum2 = new BigDecimal(str2);
        // compareTo ignores scale, so "1.0" and "1.00" count as equal and the result is false.
        return bigNum1.compareTo(bigNum2) > 0;
    }

    // 缩写数量
    /*传入一个整数值，将其转换为简化的字符串表示形式

    将输入的整数除以 10000.0 得到以万为单位的数值
    使用 setScale() 方法将结果四舍五入到一位小数
    */
    public static String abbreviateCount(long num) {
        if (num <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (num < 10000) {
            return String.valueOf(num);
        } else {
            // The double quotient is rounded to one decimal place and the decoded suffix is
            // appended; for example 12345 gives 1.2345, then 1.2.
            return ((new BigDecimal(num / 10000.0))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)).doubleValue() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    // 精度String
    public static String subtractScaled(String val1, String val2, final int scale)
            throws IllegalAccessException {
        if (scale < 0) {
            String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            // This branch throws the checked IllegalAccessException, which callers of this method
            // and of addScaled have to declare or catch.
            throw new IllegalAccessException(EXCEPTION_MESSAGE);
        }

        // For example, "1.005" minus "0.001" is 1.004, which gives "1.00" at scale 2.
        return (new BigDecimal(val1)).subtract(new BigDecimal(val2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /*double 差值*/
    public static double subtractDoubles(final double num1, final double num2) {
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        return bigNum1.subtract(bigNum2).doubleValue();
    }

    /*乘积*/
    public static String multiplyStringsScaled(String val1, String val2, final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }
        BigDecimal num1 = new BigDecimal(val1);
        BigDecimal num2 = new BigDecimal(val2);
        // For example, "1.25" times "1.1" is 1.375, which gives "1.38" at scale 2.
        num1 = num1.multiply(num2) //乘积
                .setScale(scale, BigDecimal.ROUND_HALF_UP);//向最接近的两个相邻数字的方向舍入。截取方式
        return num1.toString();
    }

    /*两个数字相加，并将结果转换为字符串类型，并且可以设置小数点后的位数。*/
    public static String addScaled(String val1, String val2, final int scale)
            throws IllegalAccessException {
        if (scale < 0) {
            String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalAccessException(EXCEPTION_MESSAGE);
        }

        return (new BigDecimal(val1)).add(new BigDecimal(val2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * double 相除，保留 DEFAULT_SCALE(10)位精度
     */
    public static double divide2(double num1, double num2) {
        // For example, 1 divided by 3 gives 0.3333333333. A zero divisor throws
        // ArithmeticException.
        return divideScaled(num1, num2, DEFAULT_SCALE);
    }

    /**
     * double 相乘
     */
    public static double multiplyDoubles(double num1, double num2) {
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        return bigNum1.multiply(bigNum2).doubleValue();
    }

    /*两个字符串类型的数字相加，并在调用 DecimalFormat 类的 format 方法将结果按照指定格式格式化为字符串类型*/
    public static String addFormatted(String val1, String val2) {
        BigDecimal v1 = new BigDecimal(val1);
        BigDecimal v2 = new BigDecimal(val2);
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exact sum is turned into a double before formatting, so digits beyond double
        // precision are lost.
        String formattedNumber = decimalFormat.format(v1.add(v2).doubleValue());
        return formattedNumber;
    }

    /*将 String 类型先转换为 BigDecimal 后设置精度*/
    public static String setScaleString(String val, final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }
        BigDecimal bigDecimal = new BigDecimal(val);
        // HALF_UP turns "2.5" into "3" and "-2.5" into "-3" at scale 0.
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 生成指定范围内的随机整数
     * 如果最大值和最小值相等，则直接返回最大值作为结果
     * 否则，它将计算随机数并将其转换为整数，然后将其加上最小值得到最终结果，并返回
     */
    public static int randomInRange(final int min, final int max) {
        if (max == min) {
            return max;
        }
        //如果最大值和最小值不相等，则使用 Math.random() 生成一个随机数，将其乘以最大值和最小值之间
        //的差值加 1，并加上最小值。这将生成一个随机整数，并返回该值作为最终结果。
        double randomValue = Math.random();
        // Math.random lies in [0, 1), so for min 1 and max 6 the product plus min lies in [1, 7)
        // and truncates to 1 through 6. The cast truncates toward zero.
        int intValue = (int) (randomValue * (max - min + 1) + min);
        return intValue;
    }

    public static String formatNumberString(String numStr) {
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only NumberFormatException is caught; a null string makes parseDouble throw
            // NullPointerException, which escapes.
            double num = Double.parseDouble(numStr);
            return df.format(num);
        } catch (NumberFormatException e) {
            return numStr;
        }
    }

    /*divideStringsScaled 方法接收两个字符串类型的数字和一个整数类型的比例因子，并且返回一个字符串类型的结果。*/
    public static String divideStringsScaled(final String val1,
                                             final String val2, final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }

        BigDecimal bigNum1 = new BigDecimal(val1);
        BigDecimal bigNum2 = new BigDecimal(val2);

        /*使用 BigDecimal 类的 divide() 方法将两个数字相除，并使用 RoundingMode.HALF_UP 进行四
        舍五入，以确保计算结果足够精确。最后，返回一个字符串类型的结果，该结果是相除的结果按照指定的比例因子进行四
        舍五入后的结果。*/
        return bigNum1.divide(bigNum2, scale, RoundingMode.HALF_UP).toString();
    }

    /*乘积*/
    public static BigDecimal multiplyStrings(final String val1, final String val2) {
        BigDecimal bigNum1 = new BigDecimal(val1);
        BigDecimal bigNum2 = new BigDecimal(val2);
        return bigNum1.multiply(bigNum2);
    }

    /*两个字符串类型的数字相加，并返回一个BigDecimal类型的结果。*/
    public static BigDecimal addStrings(String val1, String val2) {
        BigDecimal bigNum1 = new BigDecimal(val1);
        BigDecimal bigNum2 = new BigDecimal(val2);
        return bigNum1.add(bigNum2);
    }

    /*divideStrings() 方法接收两个字符串类型的数字并返回一个字符串类型的结果，将结果保留10位小数。*/
    public static String divideStrings(final String val1, final String val2) {
        return divideStringsScaled(val1, val2, DEFAULT_SCALE);
    }

    /*相加*/
    public static double addDoubles(final double num1, final double num2) {
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        return bigNum1.add(bigNum2).doubleValue();
    }

    /*求余数*/
    public static BigDecimal remainderScaled(final BigDecimal num1,
                                             final BigDecimal num2,
                                             final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }

        // Same rules as remainderString, but the BigDecimal result is returned without converting
        // it to a string.
        return num1.remainder(num2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /*除法 将结果四舍五入到指定的精度*/
    public static double divideScaled(double num1, double num2, final int scale) {
        if (scale < 0) {
            final String EXCEPTION_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(EXCEPTION_MESSAGE);
        }
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        return bigNum1.divide(bigNum2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatDecimal(final double dec) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decimalFormat.format(dec);
    }
}
