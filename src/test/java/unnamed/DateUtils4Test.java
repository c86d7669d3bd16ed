package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

/** Detecting a date's style: when two styles read a string, one of their dates is still taken. */
public class DateUtils4Test {

    @Test
    public void twoReadingsStillGiveADate() throws Exception {
        // the three detectable styles never read one string twice, so the picking step is asked directly
        Method closestDate = DateUtils4.class.getDeclaredMethod("closestDate", java.util.List.class);
        closestDate.setAccessible(true);

        Date picked = (Date) closestDate.invoke(null, Arrays.asList(1000L, 5000L));

        assertEquals(new Date(5000L), picked);
    }
}
