package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

/** Sorted sets made from the given items, in their natural order. */
public final class SortedSetFactory {

    private SortedSetFactory() {
    }

    public static <T> TreeSet<T> treeSetOf(T[] items) {
        return new TreeSet<>(Arrays.asList(items));
    }
}
