package unnamed;

import java.util.HashMap;

/**
 * Listener of an ad load: the ad callbacks of {@link AdListener4}, plus the cached ads found for the
 * request (by ad type), which it ignores unless overridden.
 */
public interface AdLoadListener extends AdListener4 {

    default void onAdsFetched(HashMap<Integer, AdLoadEntry> ads) {
    }
}
