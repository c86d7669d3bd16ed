/*
 * Static helpers for text display. Some build Spannable text with size, colour or strikethrough
 * spans. Some round or scale numbers into short strings. Others clean a string and then hard-wrap
 * it to fit a TextView's width. The wrapping runs setWrappedText after cleanText, and
 * setWrappedTextAuto passes a width of 0 so the view measures itself.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils2 {

    /**
     * The size span is set only when the text is longer than one character, so a single character
     * such as "5" comes back with no span.
     */
    public static SpannableStringBuilder buildSizedText(CharSequence text, int size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(text));
        if (ssb.length() > 1) {
            ssb.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * text1 gets size1 and text2 gets size2, with text1.length() as the boundary between them. For
     * example, "12" and ".50" give [0,2) at size1 and [2,5) at size2. If the combined length is 1
     * or less, no spans are set.
     */
    public static SpannableStringBuilder buildTwoSizeText(CharSequence text1, int size1, CharSequence text2, int size2) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(text1))
                .append(SpannableString.valueOf(text2));
        if (ssb.length() > 1) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size2);
            ssb.setSpan(span1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(span2, text1.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * The pattern is compiled on every call, and matches() succeeds only when the whole string
     * matches, not just a part of it.
     */
    public static boolean matchesRegex(String s) {
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Inserts hard line breaks so that each line's measured width fits within width pixels. The
     * wrapping works on the cleaned text, but the raw s is used both to measure the view and as
     * the fallback when no positive width is available. A width of 0 means the TextView's own
     * unconstrained width, minus its horizontal padding, is used instead.
     */
    public static void setWrappedText(TextView tv, String s, int width) {
        String text = cleanText(s);
        Paint paint = tv.getPaint();
        if (width == 0) {
            tv.setText(s);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(widthSpec, widthSpec);
            width = tv.getMeasuredWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        }
        float limit = width;
        if ((int) limit <= 0) {
            tv.setText(s);
            return;
        }

        // Removing carriage returns first lets CRLF input split on newlines alone.
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            // A line that already fits is copied whole. Only a line that is too wide is measured
            // character by character.
            if (paint.measureText(line) <= limit) {
                sb.append(line);
            } else {
                float lineLen = 0.0f;
                for (int i = 0; i != line.length(); ++i) {
                    char c = line.charAt(i);
                    lineLen += paint.measureText(String.valueOf(c));
                    if (lineLen <= limit) {
                        sb.append(c);
                    } else {
                        // break before the overflowing character and measure it again on the new line
                        sb.append("\n");
                        lineLen = 0.0f;
                        i--;
                    }
                }
            }
            // Each line gets a trailing newline here, and the last one is removed below. For
            // example, "ab" becomes "ab\n" and then "ab".
            sb.append("\n");
        }

        if (!text.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        tv.setText(sb.toString());
    }

    /**
     * Values that are not positive, including NaN (since !(NaN > 0) is true), become 0. The rest
     * are rounded HALF_UP to two decimals. new BigDecimal(double) takes the exact binary value, so
     * 2.675, which is stored slightly below itself, rounds to 2.67.
     */
    public static CharSequence formatPositive(double value) {
        double result = !(value > 0.0) ? 0.0 : value;
        BigDecimal b = new BigDecimal(result);
        double f1 = b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return trimTrailingZero(f1);
    }

    public static CharSequence formatDecimal(double value) {
        BigDecimal b = new BigDecimal(value);
        double f1 = b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return trimTrailingZero(f1);
    }

    /**
     * When the suffix matches, the int cast drops the fraction by truncating toward zero.
     */
    public static String trimTrailingZero(double num) {
        String text = String.valueOf(num);
        if (text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) num);
        }
        return text;
    }

    /**
     * Parses s and scales it with two thresholds: at least 1,000,000 is divided by 1,000,000, and
     * at least 10,000 is divided by 10,000, before formatting. For example, "25000" passes 2.5 to
     * the format. Values below 10,000, including negative ones, return s unchanged. Null,
     * non-numeric or out-of-int-range input throws NumberFormatException, which is caught and
     * yields "".
     */
    public static String formatCount(String s) {
        String text;
        try {
            int count = Integer.parseInt(s);
            if (count >= 1000000) { // 100w
                text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 1000000.0);
            } else if (count >= 10000) { // 1w
                text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000.0);
            } else {
                text = s;
            }
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }
        return text;
    }

    /**
     * Uses only the 10,000 threshold, so "1234567" passes 123.4567 to the format. Parse failures
     * yield "", just as in formatCount.
     */
    public static String formatWan(String s) {
        String text;
        try {
            int count = Integer.parseInt(s);
            if (count >= 10000) { // 1w
                text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000.0);
            } else {
                text = s;
            }
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }
        return text;
    }

    /**
     * The string concatenation produces a plain String, so any spans already on the inputs are
     * lost. The strikethrough then covers only the text2 part.
     */
    public static CharSequence concatStrikethrough(CharSequence text1, CharSequence text2) {
        CharSequence text = "" + text1 + text2;
        if (text.length() > 1) {
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new StrikethroughSpan(), text1.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return text;
    }

    /**
     * text must not be null. The four replacements run in sequence, so each one sees the output of
     * the one before it. The final pattern's matches are then removed, and the result is trimmed.
     */
    public static String cleanText(String text) {
        String result = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(result);
        result = matcher.replaceAll("");
        return result.trim();
    }

    /**
     * pos must lie between 0 and text.length(), or setSpan rejects the range. For example, with
     * "12/30" and pos 2, "12" gets color1 and "/30" gets color2.
     */
    public static SpannableStringBuilder colorSplitText(CharSequence text, int pos, int color1, int color2) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);
            ssb.setSpan(span1, 0, pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(span2, pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * A width of 0 makes setWrappedText measure the view to find its available width.
     */
    public static void setWrappedTextAuto(TextView tv, String s) {
        setWrappedText(tv, s, 0);
    }
}
