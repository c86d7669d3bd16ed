package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 颜色工具类，提供颜色处理相关功能
 */
public class ColorUtils2 {

    /**
     * 计算两个颜色之间的过渡颜色
     * @param fromV 起始颜色值
     * @param toV 目标颜色值
     * @param step 过渡步数，范围0-1，表示从起始颜色到目标颜色的过渡程度
     * @return 计算得到的过渡颜色值
     */
    public static int blendColors(@ColorInt int fromV, @ColorInt int toV,
                                  float step) {
        step = CommonUtils.clampFloat(step, 0, 1);
        int alpha1 = Color.alpha(fromV);
        int alpha = alpha1 + (int) ((Color.alpha(toV) - alpha1) * step);

        int red1 = Color.red(fromV);
        int red = red1 + (int) ((Color.red(toV) - red1) * step);

        int green1 = Color.green(fromV);
        int green = green1 + (int) ((Color.green(toV) - green1) * step);

        int blue1 = Color.blue(fromV);
        int blue = blue1 + (int) ((Color.blue(toV) - blue1) * step);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 为颜色设置透明度
     * 
     * @param color 原始颜色
     * @param factor 透明度因子，范围0-1
     * @return 设置透明度后的颜色
     */
    public static int withAlpha(@ColorInt int color, float factor) {
        return withAlphaScaled(color, factor, true);
    }

    public static String formatColor(@ColorInt int color) {
        return String.format(
                StringDecoder.decode(        new byte[]{}, new byte[]{}), color) ;
    }

    /**
     * 为颜色设置透明度
     * @param color 原始颜色
     * @param factor 透明度因子，范围0.0-1.0
     * @param exclusive 是否独占透明度通道。true表示用新透明度完全替换原有透明度，false表示按因子缩放原有透明度
     * @return 设置透明度后的颜色
     */
    public static int withAlphaScaled(@ColorInt int color, float factor, boolean exclusive) {
        // 提取原始颜色的透明度通道
        int a = (color >> 24) & 0xff;
        // 根据exclusive参数决定如何处理α通道
        return (color & 0x00ffffff) // 保留原始RGB颜色
                | ((int) (factor * (exclusive ? 255 : a)) << 24); // 计算并设置新的透明度
    }
}
