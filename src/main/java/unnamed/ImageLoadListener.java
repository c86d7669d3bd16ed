package unnamed;

/** The listener the banner image render hands to {@link ImageLoader}, retrying itself when a load fails. */
public abstract class ImageLoadListener implements ImageLoadCallback {
}
