/*
 * Wraps construction of an AdLoader4 from a string inside the same elapsed-time check used
 * elsewhere.
 */
package unnamed;

/**
 * 说明：任务工厂
 */

public final class TaskFactory {
    public static AdLoader4 createTask(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new instance on every call; nothing is cached.
        AdLoader4 adLoader4 = new AdLoader4(value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader4;
    }
}
