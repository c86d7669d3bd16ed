/*
 * Holds per-placement ad settings as public mutable fields, along with a few status-code
 * constants; its only logic is isEnabled, which prefers a nullable override over a default flag.
 */
package unnamed;

import java.util.List;

public class AdConfig {
    public long timeoutMillis;
    /**
     * Null means there is no override, so isEnabled falls back to defaultEnabled; a non-null value
     * wins in either direction.
     */
    public Boolean enabledOverride;
    public ExtraInfo sourceInfo;
    /**
     * Starts true, so a config with no override is enabled unless this field is cleared.
     */
    public boolean defaultEnabled = true;
    public boolean isCacheEnabled;
    public boolean isPreload;
    public int loadCount = 1;
    public int maxRetry;
    public String placementId;
    public int priority;
    public String adUnitId;
    public List<String> tags;

    /**
     * Two negative codes for local outcomes, next to 200 and 500, which match the HTTP status
     * values of the same meaning.
     */
    public interface StatusCodes {
        public static final int CODE_FAILED = -1;
        public static final int CODE_OK = 200;
        public static final int CODE_SERVER_ERROR = 500;
        public static final int CODE_TIMEOUT = -2;
    }

    /**
     * For example, enabledOverride = FALSE with defaultEnabled = true returns false, while
     * enabledOverride = null with the default field untouched returns true.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.enabledOverride != null) {
            boolean enabled = this.enabledOverride.booleanValue();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
        boolean defaultValue = this.defaultEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }
}
