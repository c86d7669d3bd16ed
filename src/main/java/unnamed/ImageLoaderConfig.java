/*
 * Wraps the library display options that ImageLoader passes to each display or load call. The
 * nested Builder sets memory and disk caching, and build() fixes them in a config that cannot be
 * changed afterwards.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** How {@link ImageLoader} shows an image: whether it keeps it in memory and on disk. */
public class ImageLoaderConfig {

    private final DisplayImageOptions options;

    private ImageLoaderConfig(DisplayImageOptions options) {
        this.options = options;
    }

    DisplayImageOptions getOptions() {
        return options;
    }

    public static class Builder {

        /**
         * Options that are not set keep the library's defaults.
         */
        private final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();

        public Builder setCacheInMemory(boolean cacheInMemory) {
            options.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder setCacheOnDisk(boolean cacheOnDisk) {
            options.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(options.build());
        }
    }
}
