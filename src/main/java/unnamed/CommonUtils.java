package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static String formatFloat(float v) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    public static int digitCount(int param) {
        if (param <= 0) {
            return 0;
        }
        double log10 = Math.log10(param);
        return (int) (1 + log10);
    }

    public static int digitCountLong(long param) {
        if (param <= 0) {
            return 0;
        }
        double log10 = Math.log10(param);
        return (int) (1 + log10);
    }

    public static String formatOverflow(int v, int maxDigits) {
        int digitCount = CommonUtils.digitCount(v);
        if (digitCount > maxDigits) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        } else {
            return String.valueOf(v);
        }

    }

    public static String formatDouble(double v) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    /**
     * 比较两个可能为 null 的对象，避免 NPE
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable it) {
        if (it != null) {
            try {
                it.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
    /**
     * 将浮点数限制在 [min, max] 范围内
     *
     * @param value 需要限制的浮点数
     * @param min   最小值（包含）
     * @param max   最大值（包含）
     * @return 若 value < min 则返回 min，若 value > max 则返回 max，否则返回 value
     */
    public static float clampFloat(float value, float min, float max) {
        // 初始结果为原始值
        float result = value;

        // 比较并调整结果
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        }

        return result;
    }

    /**
     * 将整数限制在 [min, max] 范围内
     *
     * @param value 需要限制的整数
     * @param min   最小值（包含）
     * @param max   最大值（包含）
     * @return 若 value < min 则返回 min，若 value > max 则返回 max，否则返回 value
     */
    public static int clampInt(int value, int min, int max) {
        // 初始结果为原始值
        int result = value;

        // 比较并调整结果
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        }

        return result;
    }

}
