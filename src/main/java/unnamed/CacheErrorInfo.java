package unnamed;

/** What is reported when a stored value could not be read: the key, the stored text, and why. */
public class CacheErrorInfo {
    public String key;
    public String raw;
    public String reason;
    public String message;
    public String detail;
}
