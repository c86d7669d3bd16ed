/*
 * Holds a finished library configuration for ImageLoader.init. The nested Builder starts from a
 * context, takes a disk cache (ImageDownloader) and a stream opener (ImageInputStreamLoader), and
 * build() fixes them in place. getConfiguration is package-private, so only this package reaches
 * the library type.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The set-up {@link ImageLoader} is initialised with: its disk cache and the loader of image streams. */
public class ImageLoaderBuilder {

    private final ImageLoaderConfiguration configuration;

    private ImageLoaderBuilder(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    public static class Builder {

        private final ImageLoaderConfiguration.Builder configuration;

        public Builder(Context context) {
            configuration = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder setDownloader(ImageDownloader downloader) {
            configuration.diskCache(downloader);
            return this;
        }

        public Builder setInputStreamLoader(ImageInputStreamLoader loader) {
            configuration.imageDownloader(loader);
            return this;
        }

        /**
         * Each call builds a new configuration from the current settings; parts left unset get the
         * library's defaults.
         */
        public ImageLoaderBuilder build() {
            return new ImageLoaderBuilder(configuration.build());
        }
    }
}
