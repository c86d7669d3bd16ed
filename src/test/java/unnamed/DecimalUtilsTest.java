/*
 * Checks the decimal helpers on known values: exact string and double arithmetic, half-up division
 * at a given scale, comparison by value, abbreviation of large counts, and the bounds of the
 * random range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;

/** Balance, reward and ratio arithmetic used by the balance views, red packets and withdraw. */
public class DecimalUtilsTest {

    @Test
    public void amountArithmeticIsExactDecimal() {
        // BigDecimal equality includes scale, so 10.05 − 3.2 must give 6.85, and 0.1 × 3.0 must
        // give 0.30 (scale 1 + 1 = 2).
        assertEquals(new BigDecimal("6.85"), DecimalUtils.subtractStrings("10.05", "3.2"));
        assertEquals(new BigDecimal("0.30"), DecimalUtils.multiplyStrings("0.1", "3.0"));
        // Plain double arithmetic gives 0.19999999999999998 and 0.30000000000000004 here, so the
        // zero tolerance requires the helpers to compute in exact decimals.
        assertEquals(0.2, DecimalUtils.subtractDoubles(0.3, 0.1), 0.0);
        assertEquals(0.3, DecimalUtils.multiplyDoubles(0.1, 3), 0.0);
    }

    @Test
    public void divisionRoundsHalfUpAtTheGivenScale() {
        // 2 / 3 = 0.666…, which rounds half up to 0.67 at two places; divideStrings with no scale
        // gives ten places.
        assertEquals("0.67", DecimalUtils.divideStringsScaled("2", "3", 2));
        assertEquals("0.6666666667", DecimalUtils.divideStrings("2", "3"));
        assertEquals(0.3333333333, DecimalUtils.divide2(1, 3), 0.0);
        assertEquals(2.35, DecimalUtils.roundDouble(2.345, 2), 0.0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeScaleIsRefused() {
        DecimalUtils.divideStringsScaled("1", "3", -1);
    }

    @Test
    public void comparesByValueNotByText() {
        assertFalse(DecimalUtils.isGreaterThan("0.30", "0.3"));
        assertTrue(DecimalUtils.isGreaterThan("0.31", "0.3"));
    }

    @Test
    public void countsFromTenThousandAreShownInTenThousands() {
        // 9999 stays as written, 125000 / 10000 gives 12.5, and zero gives an empty string.
        assertEquals("9999", DecimalUtils.abbreviateCount(9999));
        assertEquals("12.5", DecimalUtils.abbreviateCount(125000)); // unit text is hidden
        assertEquals("", DecimalUtils.abbreviateCount(0));
    }

    @Test
    public void randomStaysInsideTheRange() {
        // Equal bounds leave one possible value; the loop checks over 200 draws that both ends are
        // inclusive.
        assertEquals(4, DecimalUtils.randomInRange(4, 4));
        for (int i = 0; i < 200; i++) {
            int r = DecimalUtils.randomInRange(3, 5);
            assertTrue(r >= 3 && r <= 5);
        }
    }
}
