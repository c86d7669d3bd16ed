package unnamed;

/**
 * Answer of a cached-ad lookup: the price of the ad found, or null when there is none.
 */
public interface AdResultCallback {

    void onResult(AdPrice price);
}
