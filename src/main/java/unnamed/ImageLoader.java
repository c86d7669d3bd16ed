/*
 * Puts its own singleton in front of the Universal Image Loader singleton. init must run once with
 * an ImageLoaderBuilder before anything is shown or loaded. After that, displayImage puts an image
 * into an ImageView, and loadImage reports the bitmap or the failure to an ImageLoadCallback. A
 * null ImageLoaderConfig passes null display options to the library.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Loads and shows the images of ad views, through Universal Image Loader. */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * This is the library's own process-wide instance, so init configures it for any other code
     * that uses it.
     */
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoaderBuilder builder) {
        loader.init(builder.getConfiguration());
    }

    public void displayImage(String uri, ImageView imageView, ImageLoaderConfig config) {
        loader.displayImage(uri, imageView, config != null ? config.getOptions() : null);
    }

    public void loadImage(String uri, ImageLoaderConfig config, ImageLoadCallback callback) {
        // Adapts the library's listener to ImageLoadCallback, forwarding only failure and
        // completion. A null callback still runs the load, but nobody is told the result.
        loader.loadImage(uri, config != null ? config.getOptions() : null, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.onLoadFailed(imageUri, view, failReason);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onLoadingComplete(imageUri, view, loadedImage);
                }
            }
        });
    }
}
