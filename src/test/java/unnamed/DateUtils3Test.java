/*
 * Formats one January date with the full month-name pattern under two locales in turn. Each locale
 * must get its own month name, so a formatter made for the first locale cannot be reused for the
 * second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/** Formatting a date by pattern: each locale gets its own month names. */
@RunWith(RobolectricTestRunner.class)
public class DateUtils3Test {

    @Test
    public void aSecondLocaleIsNotAnsweredWithTheFirst() {
        // GregorianCalendar months are zero-based, so 0 is January.
        Date january = new GregorianCalendar(2024, 0, 15).getTime();

        assertEquals("January", DateUtils3.formatDateWithPattern(january, "MMMM", Locale.US));
        assertEquals("Januar", DateUtils3.formatDateWithPattern(january, "MMMM", Locale.GERMAN));
    }
}
