package unnamed;

/**
 * Limits of the network layer: the disk cache size and the longest wait between retries.
 */
public final class AppConstants3 {

    /** Disk cache of responses: 5 MB (Volley's default disk cache size). */
    public static final int MAX_CACHE_BYTES = 5 * 1024 * 1024;

    /** Longest wait before a retry: the 10 s the API requests use as their timeout. */
    public static final int MAX_RETRY_DELAY_MS = 10000;

    private AppConstants3() {
    }
}
