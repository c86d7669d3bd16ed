package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes a date in one of the app's date styles. */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date, DateStyle style) {
        if (date == null || style == null) {
            return null;
        }
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }
}
