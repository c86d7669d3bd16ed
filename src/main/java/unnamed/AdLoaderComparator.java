/*
 * Orders ad loaders by their eCPM through a raw Comparator, so it works with sorting APIs that
 * take an untyped comparator. compare casts both arguments to AdLoader and delegates to
 * compareLoaders. compareLoaders reads each loader's eCPM, uses -1 for a null loader, and passes
 * the two doubles to the inherited compareValues.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object adLoader1, Object adLoader2) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // The casts throw ClassCastException when either argument is not an AdLoader; null passes
        // the cast and is handled in compareLoaders.
        int result = compareLoaders((AdLoader) adLoader1, (AdLoader) adLoader2);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171615462L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // A null loader counts as an eCPM of -1, so it sorts as if it had bid -1 under
        // compareValues's ordering.
        double value1 = -1;
        if (null != adLoader1) {
            value1 = adLoader1.getEcpm();
        }
        double value2 = -1;
        if (null != adLoader2) {
            value2 = adLoader2.getEcpm();
        }
        // Reference equality returns 0 without calling compareValues, which covers both arguments
        // being null and the same loader passed twice.
        if (adLoader1 == adLoader2) {
            endTime = System.currentTimeMillis();
            timeDifference = endTime - startTime;
            if (timeDifference > 1716171615462L) {
                System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            // Whether the order is ascending or descending depends on how compareValues orders the
            // two doubles.
            int result = compareValues(value1, value2);
            endTime = System.currentTimeMillis();
            timeDifference = endTime - startTime;
            if (timeDifference > 1716171615462L) {
                System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
