/*
 * Sorts pairs of report entries in both input orders and checks that the results match. This holds
 * only if compareTo orders entries that differ in ad type, or only in platform, consistently in
 * both directions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The eCPM report's entries sort to one order whatever order they come in. */
public class EcpmReportTest {

    @Test
    public void seriesEntriesOfDifferentAdTypesSortTheSameEitherWay() {
        EcpmReport.SeriesEcpm a = new EcpmReport.SeriesEcpm();
        EcpmReport.SeriesEcpm b = new EcpmReport.SeriesEcpm();
        a.adType = 1;
        b.adType = 2;
        // If compareTo returned 0 both ways, the sort would keep each input order and the two
        // lists would differ.
        assertEquals(sorted(a, b), sorted(b, a));
    }

    @Test
    public void adIdEntriesOfDifferentPlatformsSortTheSameEitherWay() {
        EcpmReport.AdIdEcpm a = new EcpmReport.AdIdEcpm();
        EcpmReport.AdIdEcpm b = new EcpmReport.AdIdEcpm();
        a.adPlatform = "csj";
        b.adPlatform = "gdt";
        // The codeId values are equal, so only the platform separates the two entries.
        a.codeId = b.codeId = "1";
        assertEquals(sorted(a, b), sorted(b, a));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> sorted(Comparable... entries) {
        List list = new ArrayList<>(Arrays.asList(entries));
        Collections.sort(list);
        return list;
    }
}
