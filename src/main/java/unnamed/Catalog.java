/*
 * Plain data model for a catalog: a Catalog holds two lists of Entry, each Entry holds a list of
 * Group2, and each Group2 holds a list of Measurement plus string labels. Every class exposes
 * getter and setter pairs and builds equals, hashCode and toString from the same fields. Because
 * list fields are compared, hashed and printed through ArrayList's own equals, hashCode and
 * toString, each of these calls on a Catalog walks down through every nested Entry, Group2 and
 * Measurement. Setters store the list reference they receive, so later edits to that list change
 * the owning object's equality and hash.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the structure; both list fields may be null, and equals, hashCode and toString all treat
 * null as a valid state rather than an error.
 */
public class Catalog {
    public static final int SIZE_SMALL = 2;
    public static final int SIZE_LARGE = 5;
    /**
     * Second Entry list. It is compared and hashed after items, and printed after items by
     * toString.
     */
    private ArrayList<Entry> entries;
    /**
     * First Entry list. equals checks it before entries, so a difference here returns false
     * without reading entries.
     */
    private ArrayList<Entry> items;

    /**
     * Equal when the other object is a Catalog that accepts this one through canEqual, and both
     * lists match pairwise: two nulls match, a null never matches a non-null, and two lists match
     * by ArrayList.equals (same size, each Entry equal in order). Order and duplicates therefore
     * matter: lists [a, b] and [b, a] differ.
     */
    @Override
    public boolean equals(Object o) {
        long j = System.currentTimeMillis();
        // Identity shortcut, so comparing an object with itself never reads the lists.
        if (o == this) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615660L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Rejects null as well as other types, since instanceof is false for null.
        if (!(o instanceof Catalog)) {
            long j3 = System.currentTimeMillis() - j;
            if (j3 > 1716171615660L) {
                System.out.println(Long.toString(j3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Catalog catalog = (Catalog) o;
        // The check runs from the other side: a subclass that overrides canEqual can refuse to
        // equal a plain Catalog, which keeps equals symmetric when either side is a subclass.
        if (!catalog.canEqual(this)) {
            long j4 = System.currentTimeMillis() - j;
            if (j4 > 1716171615660L) {
                System.out.println(Long.toString(j4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Fields are read through the getters on both sides, so a subclass overriding a getter
        // changes what is compared.
        ArrayList<Entry> items = getItems();
        ArrayList<Entry> items2 = catalog.getItems();
        // A null list equals only another null list; if this side is non-null the else branch
        // calls items.equals, which returns false for a null argument.
        if (items == null) {
            if (items2 != null) {
                long j5 = System.currentTimeMillis() - j;
                if (j5 > 1716171615660L) {
                    System.out.println(Long.toString(j5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!items.equals(items2)) {
            long j6 = System.currentTimeMillis() - j;
            if (j6 > 1716171615660L) {
                System.out.println(Long.toString(j6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-aware rule as items, applied to the second list.
        ArrayList<Entry> entries = getEntries();
        ArrayList<Entry> entries2 = catalog.getEntries();
        if (entries == null) {
            if (entries2 != null) {
                long j7 = System.currentTimeMillis() - j;
                if (j7 > 1716171615660L) {
                    System.out.println(Long.toString(j7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!entries.equals(entries2)) {
            long j8 = System.currentTimeMillis() - j;
            if (j8 > 1716171615660L) {
                System.out.println(Long.toString(j8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when both list pairs matched.
        long j9 = System.currentTimeMillis() - j;
        if (j9 > 1716171615660L) {
            System.out.println(Long.toString(j9) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the two list hashes with multiplier 59, using 43 in place of a null list, so objects
     * equal under equals produce the same value. With both lists null: (43 + 59) * 59 + 43 = 6061.
     * A non-null empty list hashes to 1 under ArrayList, giving (1 + 59) * 59 + 1 = 3541, so null
     * and empty give different hashes, just as equals treats them as different.
     */
    @Override
    public int hashCode() {
        long j = System.currentTimeMillis();
        ArrayList<Entry> items = getItems();
        // Computes 59 * (59 + itemsHash), the same value as starting from 1, multiplying by 59 and
        // adding itemsHash, then multiplying by 59 again; int arithmetic wraps silently on
        // overflow.
        int hashCode = ((items == null ? 43 : items.hashCode()) + 59) * 59;
        ArrayList<Entry> entries = getEntries();
        // Adds the entries hash last, so swapping the two lists generally changes the result.
        int i = hashCode + (entries == null ? 43 : entries.hashCode());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Stores the given reference without copying. Mutating that list afterwards changes this
     * Catalog's hashCode, which breaks lookups if the Catalog is already a key in a hash-based
     * collection.
     */
    public void setEntries(ArrayList<Entry> arrayList) {
        long j = System.currentTimeMillis();
        this.entries = arrayList;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, so callers can change the list in place.
     */
    public ArrayList<Entry> getItems() {
        long j = System.currentTimeMillis();
        ArrayList<Entry> arrayList = this.items;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Stores the reference as given; null is accepted and handled by equals, hashCode and
     * toString.
     */
    public void setItems(ArrayList<Entry> arrayList) {
        long j = System.currentTimeMillis();
        this.items = arrayList;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list, possibly null.
     */
    public ArrayList<Entry> getEntries() {
        long j = System.currentTimeMillis();
        ArrayList<Entry> arrayList = this.entries;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Any Catalog, including subclasses, answers true; equals on the other object calls this to
     * decide whether it may match.
     */
    public boolean canEqual(Object o) {
        long j = System.currentTimeMillis();
        boolean z = o instanceof Catalog;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Text is built from fixed decoded pieces around the two lists. Appending a list goes through
     * ArrayList.toString, which prints each Entry's own toString, so the output grows with the
     * whole nested tree; a null list appends as the text null.
     */
    @Override
    public String toString() {
        long j = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Items are printed before entries, matching the comparison order in equals.
        sb.append(getItems());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getEntries());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171615660L) {
            System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Four numeric values with value-based equality. Unlike Group2 and Entry this class is not
     * final, so it keeps the canEqual step for subclass symmetry.
     */
    public static class Measurement {
        /**
         * Integer field compared first in equals.
         */
        private int depth;
        private int height;
        /**
         * The only floating-point field; equals and hashCode both treat it by its bit pattern
         * rather than with ==.
         */
        private double ratio;
        private int width;

        /**
         * Equal when depth, width, ratio and height all match, checked in that order and stopping
         * at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            long j = System.currentTimeMillis();
            if (o == this) {
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171615659L) {
                    System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Measurement)) {
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1716171615659L) {
                    System.out.println(Long.toString(j3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Measurement measurement = (Measurement) o;
            // As in Catalog, the other object's canEqual decides, so a subclass can refuse to
            // match a plain Measurement.
            if (!measurement.canEqual(this)) {
                long j4 = System.currentTimeMillis() - j;
                if (j4 > 1716171615659L) {
                    System.out.println(Long.toString(j4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getDepth() != measurement.getDepth()) {
                long j5 = System.currentTimeMillis() - j;
                if (j5 > 1716171615659L) {
                    System.out.println(Long.toString(j5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getWidth() != measurement.getWidth()) {
                long j6 = System.currentTimeMillis() - j;
                if (j6 > 1716171615659L) {
                    System.out.println(Long.toString(j6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from
            // -0.0. This agrees with hashCode, which hashes the raw bits through doubleToLongBits.
            if (Double.compare(getRatio(), measurement.getRatio()) != 0) {
                long j7 = System.currentTimeMillis() - j;
                if (j7 > 1716171615659L) {
                    System.out.println(Long.toString(j7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Height is compared last, after the costlier ratio check.
            if (getHeight() != measurement.getHeight()) {
                long j8 = System.currentTimeMillis() - j;
                if (j8 > 1716171615659L) {
                    System.out.println(Long.toString(j8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long j9 = System.currentTimeMillis() - j;
            if (j9 > 1716171615659L) {
                System.out.println(Long.toString(j9) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Combines the fields in equals order with multiplier 59. With every field zero: (0 + 59)
         * * 59 + 0 = 3481 for depth and width, 3481 * 59 + 0 = 205379 after ratio (0.0 has
         * all-zero bits), and 205379 * 59 + 0 = 12117361 after height.
         */
        @Override
        public int hashCode() {
            long j = System.currentTimeMillis();
            // This local is named depth but already holds depth and width combined.
            int depth = ((getDepth() + 59) * 59) + getWidth();
            // Raw IEEE bits of the ratio, the same view Double.compare uses, so values equal under
            // equals get equal bits here.
            long doubleToLongBits = Double.doubleToLongBits(getRatio());
            // Folds the 64-bit pattern into an int by XOR of its high and low halves, as
            // Double.hashCode does, then mixes in height; the local named height holds the final
            // hash.
            int height = ((((depth * 59) + ((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits))) * 59) + getHeight());
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        }

        /**
         * Plain read of the stored ratio; a Measurement that was never set reads 0.0.
         */
        public double getRatio() {
            long j = System.currentTimeMillis();
            double d = this.ratio;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d;
        }

        public int getDepth() {
            long j = System.currentTimeMillis();
            int i = this.depth;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Accepts any int, negative included; no range is enforced.
         */
        public void setDepth(int i) {
            long j = System.currentTimeMillis();
            this.depth = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getHeight() {
            long j = System.currentTimeMillis();
            int i = this.height;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * NaN and negative zero are stored as given and stay distinct under equals, as described
         * there.
         */
        public void setRatio(double d) {
            long j = System.currentTimeMillis();
            this.ratio = d;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getWidth() {
            long j = System.currentTimeMillis();
            int i = this.width;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setHeight(int i) {
            long j = System.currentTimeMillis();
            this.height = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any Measurement or subclass answers true; equals on the other object calls this.
         */
        public boolean canEqual(Object o) {
            long j = System.currentTimeMillis();
            boolean z = o instanceof Measurement;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public void setWidth(int i) {
            long j = System.currentTimeMillis();
            this.width = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints depth, width, ratio and height in that order between fixed decoded pieces; ratio
         * is appended with StringBuilder's double formatting.
         */
        @Override
        public String toString() {
            long j = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getDepth());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getWidth());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getRatio());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getHeight());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sb2 = sb.toString();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615659L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
    }

    /**
     * Group of Measurement values with three int counters and a string list. The class is final,
     * so equals skips canEqual: no subclass can exist to break symmetry.
     */
    public static final class Group2 {
        /**
         * Compared and hashed last, after the measurement list.
         */
        private List<String> labels;
        /**
         * Nested list whose comparison reaches Measurement.equals for each element in order.
         */
        private ArrayList<Measurement> measurements;
        private int offset;
        private int rank;
        /**
         * First field checked by equals and first mixed into hashCode.
         */
        private int total;

        /**
         * Stores any int; like the other setters, it changes the hash of a Group2 already held in
         * a hash-based collection.
         */
        public void setOffset(int i) {
            long j = System.currentTimeMillis();
            this.offset = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Equal when the other object is a Group2 with the same total, rank and offset, then the
         * same measurement list and the same label list, each list under the null-aware rule: both
         * null matches, one null does not, otherwise ArrayList.equals.
         */
        @Override
        public boolean equals(Object obj) {
            long j = System.currentTimeMillis();
            if (obj == this) {
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171615637L) {
                    System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(obj instanceof Group2)) {
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1716171615637L) {
                    System.out.println(Long.toString(j3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Group2 group2 = (Group2) obj;
                // The cheap int fields are checked before either list, so most mismatches return
                // before any list is walked.
                if (getTotal() != group2.getTotal()) {
                    long j4 = System.currentTimeMillis() - j;
                    if (j4 > 1716171615637L) {
                        System.out.println(Long.toString(j4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getRank() != group2.getRank()) {
                    long j5 = System.currentTimeMillis() - j;
                    if (j5 > 1716171615637L) {
                        System.out.println(Long.toString(j5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (getOffset() != group2.getOffset()) {
                    long j6 = System.currentTimeMillis() - j;
                    if (j6 > 1716171615637L) {
                        System.out.println(Long.toString(j6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    // Walking the list calls Measurement.equals for each position; lists of
                    // different length differ at once under ArrayList.equals.
                    ArrayList<Measurement> measurements2 = getMeasurements();
                    ArrayList<Measurement> measurements3 = group2.getMeasurements();
                    if (measurements2 == null) {
                        if (measurements3 != null) {
                            long j7 = System.currentTimeMillis() - j;
                            if (j7 > 1716171615637L) {
                                System.out.println(Long.toString(j7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        }
                    } else if (!measurements2.equals(measurements3)) {
                        long j8 = System.currentTimeMillis() - j;
                        if (j8 > 1716171615637L) {
                            System.out.println(Long.toString(j8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    // Labels are compared as strings with String.equals, so case and order matter.
                    List<String> labels2 = getLabels();
                    List<String> labels3 = group2.getLabels();
                    if (labels2 == null) {
                        if (labels3 != null) {
                            long j9 = System.currentTimeMillis() - j;
                            if (j9 > 1716171615637L) {
                                System.out.println(Long.toString(j9) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        }
                    } else if (!labels2.equals(labels3)) {
                        long j10 = System.currentTimeMillis() - j;
                        if (j10 > 1716171615637L) {
                            System.out.println(Long.toString(j10) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    long j11 = System.currentTimeMillis() - j;
                    if (j11 > 1716171615637L) {
                        System.out.println(Long.toString(j11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        /**
         * Mixes fields in equals order with 59 as multiplier and 43 for a null list. With every
         * int zero and both lists null: 59 * 59 = 3481, plus rank 0, times 59 = 205379, plus
         * offset 0; then 205379 * 59 + 43 = 12117404; then 12117404 * 59 + 43 = 714926879.
         */
        @Override
        public int hashCode() {
            long j = System.currentTimeMillis();
            // Total, rank and offset are folded in one expression; the local named rank holds all
            // three combined.
            int rank = ((((getTotal() + 59) * 59) + getRank()) * 59) + getOffset();
            ArrayList<Measurement> measurements2 = getMeasurements();
            // ArrayList.hashCode combines each Measurement.hashCode, so any nested value change
            // alters this result.
            int hashCode = (rank * 59) + (measurements2 == null ? 43 : measurements2.hashCode());
            List<String> labels2 = getLabels();
            // Label list is mixed in last; the null test is written the other way round here but
            // keeps the same 43 fallback.
            int hashCode2 = (hashCode * 59) + (labels2 != null ? labels2.hashCode() : 43);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode2;
        }

        public int getOffset() {
            long j = System.currentTimeMillis();
            int i = this.offset;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Returns the stored list itself, possibly null; element edits made through it affect
         * equals and hashCode.
         */
        public List<String> getLabels() {
            long j = System.currentTimeMillis();
            List<String> list = this.labels;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }

        public void setTotal(int i) {
            long j = System.currentTimeMillis();
            this.total = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getRank() {
            long j = System.currentTimeMillis();
            int i = this.rank;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setRank(int i) {
            long j = System.currentTimeMillis();
            this.rank = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<Measurement> getMeasurements() {
            long j = System.currentTimeMillis();
            ArrayList<Measurement> arrayList = this.measurements;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayList;
        }

        /**
         * Keeps the caller's list; edits made through the caller's reference show up here.
         */
        public void setMeasurements(ArrayList<Measurement> arrayList) {
            long j = System.currentTimeMillis();
            this.measurements = arrayList;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getTotal() {
            long j = System.currentTimeMillis();
            int i = this.total;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        /**
         * Accepts any List implementation; equals then relies on that list's own equals.
         */
        public void setLabels(List<String> list) {
            long j = System.currentTimeMillis();
            this.labels = list;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints total, rank, offset, the measurement list and the label list in equals order; the
         * measurement list expands through each Measurement.toString.
         */
        @Override
        public String toString() {
            long j = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getTotal());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getRank());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getOffset());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null list appends as the text null rather than failing.
            sb.append(getMeasurements());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getLabels());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sb2 = sb.toString();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615637L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
    }

    /**
     * Named, versioned record holding a list of Group2. It is final, so, as in Group2, equals has
     * no canEqual step.
     */
    public static final class Entry {
        /**
         * Compared and hashed last; may be null.
         */
        private String description;
        /**
         * Nested list compared element by element through Group2.equals.
         */
        private ArrayList<Group2> groups;
        private String label;
        /**
         * Checked first in equals, before any list or string.
         */
        private int version;

        /**
         * Equal when the other object is an Entry with the same version, the same group list, the
         * same label and the same description, using the null-aware rule for each reference field
         * and stopping at the first difference.
         */
        @Override
        public boolean equals(Object obj) {
            long j = System.currentTimeMillis();
            if (obj == this) {
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171615658L) {
                    System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(obj instanceof Entry)) {
                long j3 = System.currentTimeMillis() - j;
                if (j3 > 1716171615658L) {
                    System.out.println(Long.toString(j3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                Entry entry = (Entry) obj;
                // A version mismatch returns false before the group list, possibly large, is
                // walked.
                if (getVersion() != entry.getVersion()) {
                    long j4 = System.currentTimeMillis() - j;
                    if (j4 > 1716171615658L) {
                        System.out.println(Long.toString(j4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Comparing group lists recurses through Group2.equals and from there into
                // Measurement.equals.
                ArrayList<Group2> groups2 = getGroups();
                ArrayList<Group2> groups3 = entry.getGroups();
                if (groups2 == null) {
                    if (groups3 != null) {
                        long j5 = System.currentTimeMillis() - j;
                        if (j5 > 1716171615658L) {
                            System.out.println(Long.toString(j5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!groups2.equals(groups3)) {
                    long j6 = System.currentTimeMillis() - j;
                    if (j6 > 1716171615658L) {
                        System.out.println(Long.toString(j6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Labels must match exactly under String.equals; null matches only null.
                String label2 = getLabel();
                String label3 = entry.getLabel();
                if (label2 == null) {
                    if (label3 != null) {
                        long j7 = System.currentTimeMillis() - j;
                        if (j7 > 1716171615658L) {
                            System.out.println(Long.toString(j7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!label2.equals(label3)) {
                    long j8 = System.currentTimeMillis() - j;
                    if (j8 > 1716171615658L) {
                        System.out.println(Long.toString(j8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Description is compared last with the same rule as the label.
                String description2 = getDescription();
                String description3 = entry.getDescription();
                if (description2 == null) {
                    if (description3 != null) {
                        long j9 = System.currentTimeMillis() - j;
                        if (j9 > 1716171615658L) {
                            System.out.println(Long.toString(j9) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!description2.equals(description3)) {
                    long j10 = System.currentTimeMillis() - j;
                    if (j10 > 1716171615658L) {
                        System.out.println(Long.toString(j10) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long j11 = System.currentTimeMillis() - j;
                if (j11 > 1716171615658L) {
                    System.out.println(Long.toString(j11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        /**
         * Mixes version, groups, label and description in equals order. With version 1 and every
         * reference null: (1 + 59) * 59 + 43 = 3583, then 3583 * 59 + 43 = 211440, then 211440 *
         * 59 + 43 = 12475003.
         */
        @Override
        public int hashCode() {
            long j = System.currentTimeMillis();
            // Adding 59 first is the same as starting from 1, multiplying by 59 and adding the
            // version.
            int version = getVersion() + 59;
            ArrayList<Group2> groups2 = getGroups();
            // Group hashing reaches Group2.hashCode and from there Measurement.hashCode, so it
            // costs time in proportion to the whole nested tree.
            int hashCode = (version * 59) + (groups2 == null ? 43 : groups2.hashCode());
            String label2 = getLabel();
            int hashCode2 = (hashCode * 59) + (label2 == null ? 43 : label2.hashCode());
            String description2 = getDescription();
            // Null test is written the other way round, with the same 43 fallback.
            int hashCode3 = (hashCode2 * 59) + (description2 != null ? description2.hashCode() : 43);
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode3;
        }

        /**
         * Stores the caller's list; later edits to it change this Entry's equality and hash, and
         * those of any Catalog that holds it.
         */
        public void setGroups(ArrayList<Group2> arrayList) {
            long j = System.currentTimeMillis();
            this.groups = arrayList;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getVersion() {
            long j = System.currentTimeMillis();
            int i = this.version;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void setVersion(int i) {
            long j = System.currentTimeMillis();
            this.version = i;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored string, possibly null.
         */
        public String getDescription() {
            long j = System.currentTimeMillis();
            String str = this.description;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        public String getLabel() {
            long j = System.currentTimeMillis();
            String str = this.label;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        public void setDescription(String str) {
            long j = System.currentTimeMillis();
            this.description = str;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live group list, possibly null.
         */
        public ArrayList<Group2> getGroups() {
            long j = System.currentTimeMillis();
            ArrayList<Group2> arrayList = this.groups;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615638L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayList;
        }

        /**
         * Null is allowed and is matched only by another null label in equals.
         */
        public void setLabel(String str) {
            long j = System.currentTimeMillis();
            this.label = str;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints the fields in an order that differs from equals: groups, label, version, then
         * description. The group list expands through each Group2.toString.
         */
        @Override
        public String toString() {
            long j = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null group list appends as the text null.
            sb.append(getGroups());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getLabel());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getVersion());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getDescription());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sb2 = sb.toString();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716171615658L) {
                System.out.println(Long.toString(j2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
    }
}
