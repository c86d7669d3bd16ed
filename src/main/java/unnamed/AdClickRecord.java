/*
 * Holds one ad-click entry: an app package name and a click time, both with explicit Gson names,
 * plus a label that is set separately. isExpired compares the stored click time with the current
 * clock and reports the entry as stale after 72 hours. Each accessor only reads or writes its own
 * field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Filled only through setAdAppLabel in the code shown here, so it stays null until that setter
     * runs.
     */
    private String adAppLabel;

    public void setAdAppPackageName(String adAppPackageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isExpired subtracts this value from System.currentTimeMillis, so it is expected in epoch
     * milliseconds.
     */
    public long getClickTime() {
        long start = System.currentTimeMillis();
        long time = clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // Expired once at least 72 hours (1000 × 3600 × 72 = 259,200,000 ms) have passed: a click
        // at T is still live at T + 259,199,999 and expired at T + 259,200,000. A clickTime in the
        // future gives a negative difference, so the entry is not expired, while the default of 0
        // counts as long expired.
        boolean expired = System.currentTimeMillis() - clickTime >= 1000L * 3600 * 72;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdAppLabel() {
        long start = System.currentTimeMillis();
        String label = adAppLabel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String packageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setAdAppLabel(String s) {
        long start = System.currentTimeMillis();
        adAppLabel = s;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Puts the package name and then a closing quote, the click time, and a final brace into
        // the text.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + '}';
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
