package unnamed;

/**
 * Listener of a content/feed ad page: the callbacks of {@link AdListener4} plus the page's own events
 * (data load error, ad and content impressions and clicks, request, expiry, result). Every callback
 * does nothing unless overridden.
 */
public interface AdEventListener extends AdListener4 {

    default void loadDataError(String reason) {
    }

    default void onAdImpression(String extras) {
    }

    default void onContentImpression(String extras) {
    }

    default void onContentClick() {
    }

    default void onAdShown() {
    }

    default void onAdImpression() {
    }

    default void onAdRequested() {
    }

    default void onAdExpired() {
    }

    default void onAdResult(Object result) {
    }
}
