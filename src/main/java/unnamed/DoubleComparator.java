package unnamed;

/** Base of the comparators that order ads by price: the higher price comes first. */
public abstract class DoubleComparator {

    /** Negative when the first value is higher, so that the highest comes first. */
    public int compareValues(double value1, double value2) {
        return Double.compare(value2, value1);
    }

    public int compare2(double value1, double value2) {
        return compareValues(value1, value2);
    }
}
