/*
 * A raw Comparator that casts both arguments to AdLoadEntry and orders them by their loader's
 * eCPM, highest first.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按出价从高到低排序的比较器
 */
public class ScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Any element that is not an AdLoadEntry fails here with a ClassCastException.
        int value = compareKeys((AdLoadEntry) o1, (AdLoadEntry) o2);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171615571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int compareKeys(AdLoadEntry entry1, AdLoadEntry entry2) {
        long start = System.currentTimeMillis();
        double ecpm1 = entry1.loader.getEcpm();
        // The arguments are swapped to sort in descending order: ecpm1 5.0 and ecpm2 3.0 give
        // Double.compare(3.0, 5.0) = -1, so entry1 sorts first.
        int value = Double.compare(entry2.loader.getEcpm(), ecpm1);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171615571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
