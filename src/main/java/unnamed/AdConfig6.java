/*
 * Holds one ad slot's settings as plain mutable fields: identifiers, a price, a source type, a
 * token, a label, a url, a retry count and two on/off flags. Each accessor copies one field into
 * or out of a local variable. It then takes a second clock reading and prints a message only when
 * the milliseconds between the two readings exceed a fixed threshold. The field read or write
 * always happens before that check, so the stored or returned value never depends on it. No
 * accessor validates its argument and nothing is synchronized, so instances shared between threads
 * need outside coordination.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告配置数据
 */
public class AdConfig6 {

    /**
     * State codes as int constants: 0 idle, 1 ready, -1 failed. As interface fields they are
     * implicitly public static final compile-time constants, so other classes copy their values in
     * at compile time, and changing one means recompiling every class that reads it.
     */
    public interface AdState {
        int STATE_IDLE = 0;
        int STATE_READY = 1;
        int STATE_FAILED = -1;
    }

    private String adUnitId;
    /**
     * Stored as a raw double with no rounding, so a value such as 0.1 is a binary approximation;
     * comparisons between prices are more reliable with a tolerance than with ==.
     */
    private double price;//价格
    private String slotId;
    private int errorCode = 0;
    private AdSourceType sourceType;
    private String token;
    private String label;
    private String url;
    /**
     * Defaults to 0; setRetryCount stores any int unchecked, including negative values.
     */
    private int retryCount;
    /**
     * Starts true, so a new config reports active until setActive(false) is called.
     */
    private boolean active = true;
    /**
     * Boxed Boolean that starts null, giving three states: unset (null), true and false.
     */
    private Boolean enabled;

    public void setSourceType(AdSourceType sourceType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceType = sourceType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Compares the elapsed milliseconds from the two clock readings around a single assignment
        // with a large fixed constant. The print branch runs only when the span exceeds it, and
        // the assignment above has already taken effect either way.
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed field unchanged, so the result is null until setEnabled is called.
     * Unboxing that null, for example in an if condition, throws NullPointerException.
     */
    public Boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Writes the primitive flag that getActive returns; this is separate from the nullable enabled
     * field.
     */
    public void setActive(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given; null or empty strings are accepted.
     */
    public void setAdUnitId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adUnitId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0.0 when setPrice was never called, because an unset double field defaults to zero.
     */
    public double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.price;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Any double is stored, including negatives, NaN and infinities.
     */
    public void setPrice(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.price = d;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setSlotId has been called.
     */
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.url;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the count without clamping, so a negative value is returned later by getRetryCount.
     */
    public void setRetryCount(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setSourceType has been called.
     */
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = this.sourceType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public void setSlotId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unless setActive(false) was called.
     */
    public boolean getActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setEnabled(Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = bool;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adUnitId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the string as given, with no format check.
     */
    public void setUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which is null until setToken is called.
     */
    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.token;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setToken(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171615637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
