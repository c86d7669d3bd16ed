package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The content SDK's loaders: feed, interaction, banner and content pages. {@link DefaultAdLoader} is
 * the one in use before the SDK is set up: it loads nothing.
 */
public interface AdLoader2 {

    void loadFeed(Activity activity, Options options);

    void loadDeprecated(Activity activity, ViewConfig viewConfig);

    void loadInteraction(Activity activity, RequestOptions2 requestOptions);

    void loadBanner(Context context, ViewConfig viewConfig);

    /** Loads the content page the view config describes. */
    default void loadContent(Activity activity, ViewConfig viewConfig) {
        loadDeprecated(activity, viewConfig);
    }

    /** The loader used while the SDK is not set up: every load is dropped. */
    class DefaultAdLoader implements AdLoader2 {

        @Override
        public void loadFeed(Activity activity, Options options) {
        }

        @Override
        public void loadDeprecated(Activity activity, ViewConfig viewConfig) {
        }

        @Override
        public void loadInteraction(Activity activity, RequestOptions2 requestOptions) {
        }

        @Override
        public void loadBanner(Context context, ViewConfig viewConfig) {
        }
    }
}
