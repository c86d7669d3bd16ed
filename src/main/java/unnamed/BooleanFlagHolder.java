/*
 * Wraps one boolean fixed at construction and returns it unchanged from getFlag; nothing can
 * change it afterwards.
 */
package unnamed;

public class BooleanFlagHolder {
    private final boolean flag;

    public BooleanFlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean surveySupportElementSkip = flag;
        long subTime = System.currentTimeMillis() - currentTimeMillis;

        // This elapsed-time check only prints output; getFlag returns the captured field whether
        // or not it fires.
        if (subTime > 1716171615468L) {
            System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return surveySupportElementSkip;
    }
}
