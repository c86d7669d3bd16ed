/*
 * Static helpers that restyle a TextView by editing its Paint in place: fake bold on or off, a
 * fill-and-stroke outline of a given width, and strike-through. The numbered stroke helpers are
 * fixed-width shortcuts into applyStrokeLevel, and clearStroke resets the width to 0. Because
 * every call changes the same Paint, the order matters when helpers are combined.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtils {
    /**
     * Shortcut for applyStrokeLevel with a width of 4.
     */
    public static void applyStrokeLevel4(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStrokeLevel(tv, 4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns off only the fake-bold flag; stroke width and other flags stay as they are.
     */
    public static void clearBold(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        tv.getPaint().setFakeBoldText(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for applyStrokeLevel with a width of 2.
     */
    public static void applyStrokeLevel2(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStrokeLevel(tv, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Negative levels are clamped to 0, so i = -3 gives width 0 and i = 2 gives 2. The style is
     * switched to FILL_AND_STROKE so the stroke thickens the glyphs instead of replacing their
     * fill.
     */
    public static void applyStrokeLevel(TextView tv, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        int width = Math.max(i, 0);
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(width);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setFlags replaces the whole flag set rather than adding to it. Calling this after applyBold
     * drops the fake-bold flag, while calling applyBold afterwards keeps the strike-through.
     */
    public static void applyStrikeThrough(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        // strike-through plus anti-aliasing
        tv.getPaint().setFlags(17);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyBold(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        tv.getPaint().setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for applyStrokeLevel with a width of 3.
     */
    public static void applyStrokeLevel3(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStrokeLevel(tv, 3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the FILL_AND_STROKE style and only sets the width to 0, the same width
     * applyStrokeLevel gives any level of 0 or below.
     */
    public static void clearStroke(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(0.0f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for applyStrokeLevel with a width of 1.
     */
    public static void applyStrokeLevel1(TextView tv) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStrokeLevel(tv, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
