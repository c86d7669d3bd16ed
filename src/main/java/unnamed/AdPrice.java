/*
 * Read-only record of a price with its priority and timestamp. All three are set once in the
 * constructor and then only read through getters, so an instance can be passed around without its
 * values changing.
 */
package unnamed;

public class AdPrice {
    /**
     * No comparison is defined here, so callers decide how priority, price and timestamp rank one
     * entry against another.
     */
    private final int priority;
    private final double price;
    private final long timestamp;

    public AdPrice(int priority, double price, long timestamp) {
        this.priority = priority;
        this.price = price;
        this.timestamp = timestamp;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();
        double result = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
