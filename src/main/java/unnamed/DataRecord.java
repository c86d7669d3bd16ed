/*
 * A mutable record holding a timestamp, title, summary, score and category, with value equality
 * across all five fields. equals, hashCode and toString read the fields through the getters, not
 * directly. equals runs the canEqual check before any field check, so a subclass can override
 * canEqual to refuse equality with a plain DataRecord in both directions. Every method reads the
 * clock before and after its work and prints only when the elapsed difference exceeds a fixed
 * constant. That branch never changes a returned value or a field.
 */
package unnamed;

public class DataRecord {
    /**
     * No constructor is declared, so a new record starts with zero timestamp and score and null
     * strings until the setters run.
     */
    private long timestamp;
    private String title;
    private String summary;
    private double score;
    private String category;

    public void setTitle(String title) {
        // Setters store the argument as given, with no null or range check; the timing branch
        // around the assignment leaves state untouched.
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Each return path repeats the timing check before returning, so an added early exit
        // should follow the same shape to stay consistent.
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false rather than
        // throwing.
        if (!(o instanceof DataRecord)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616424L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        DataRecord other = (DataRecord) o;
        // The check asks the other object, not this one, so a subclass that narrows canEqual
        // rejects a plain DataRecord whichever side equals is called on.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare is used instead of ==, so two NaN scores count as equal while 0.0 and
        // -0.0 do not; this matches the doubleToLongBits values that hashCode uses.
        if (Double.compare(getScore(), other.getScore()) != 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Checks run cheapest first: the two primitives, then the three strings. The first
        // mismatch returns false without reading the remaining fields.
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisCategory = getCategory();
        String otherCategory = other.getCategory();
        // A null-safe comparison: two nulls are equal, a single null is unequal, otherwise
        // String.equals decides; title and summary below repeat the pattern.
        if (thisCategory == null ? otherCategory != null : !thisCategory.equals(otherCategory)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = other.getSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616425L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616425L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // The fields are mixed in the same set as equals (score, timestamp, category, title,
        // summary), so records that are equal always hash alike.
        long scoreBits = Double.doubleToLongBits(getScore());
        long timestampValue = getTimestamp();
        String categoryValue = getCategory();
        // Each long is folded by XOR of its high and low 32 bits, since >>> binds tighter than ^.
        // The running value is multiplied by 59 per field, and a null string contributes 43.
        // Overflow wraps silently. For an all-default record, score gives (0+59)*59 = 3481,
        // timestamp adds 0, category gives 3481*59+43 = 205422, and title gives 12119941. Summary
        // then yields 715076562.
        int result = (((int) (scoreBits ^ scoreBits >>> 32) + 59) * 59 + (int) (timestampValue >>> 32 ^ timestampValue)) * 59
                + (categoryValue == null ? 43 : categoryValue.hashCode());
        String titleValue = getTitle();
        result = result * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        String summaryValue = getSummary();
        result = result * 59 + (summaryValue != null ? summaryValue.hashCode() : 43);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616425L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.title;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getScore() {
        long startTime = System.currentTimeMillis();
        double value = this.score;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String value = this.summary;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String value = this.category;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public and overridable. equals calls it on the other operand; a subclass that adds fields to
     * equality should override it to test for its own type.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();
        boolean result = o instanceof DataRecord;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616425L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any double is stored, including NaN, which equals treats as matching another NaN.
     */
    public void setScore(double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616424L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The five values are joined between fixed decoded pieces, in the order category, title,
        // score, summary, timestamp. Null strings appear as the text "null" through string
        // concatenation, so toString never throws on unset fields.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616425L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
