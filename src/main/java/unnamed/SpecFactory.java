/*
 * Creates event filters: each createSpec call returns a new ListedApiFilter built with a null
 * argument, typed as EventFilter.
 */
package unnamed;

/**
 * Factory for {@link ListedApiFilter} instances.
 */
public class SpecFactory {

    /** Creates a new ListedApiFilter. */
    public EventFilter createSpec() {
        long token = System.currentTimeMillis();
        ListedApiFilter spec = new ListedApiFilter(null);
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171617333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spec;
    }
}
