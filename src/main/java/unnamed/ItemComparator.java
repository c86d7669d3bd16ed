/*
 * Orders AdConfig7 items by their price field for use with the raw java.util.Comparator API.
 * compare casts both arguments and forwards to compareItems. That method returns 0 at once for the
 * same instance and otherwise leaves the ordering of the two prices to compare2 from
 * DoubleComparator.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();

        // Passing anything that is not an AdConfig7 throws ClassCastException here, before any
        // comparison.
        int result = compareItems((AdConfig7) o1, (AdConfig7) o2);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171615462L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareItems(AdConfig7 item1, AdConfig7 item2) {
        long startTime = System.currentTimeMillis();

        // The prices are read before the identity check, so a null item throws
        // NullPointerException even when both arguments are the same null reference.
        double value1 = item1.price;
        double value2 = item2.price;

        // 同一对象直接视为相等
        if (item1 == item2) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171615462L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Only price decides the order; two different items with equal prices get whatever
        // compare2 returns for equal values.
        int result = compare2(value1, value2);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171615462L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
