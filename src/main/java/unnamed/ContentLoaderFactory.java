/*
 * Declares a factory for content fragment providers, plus a fallback implementation that builds an
 * empty provider and only logs an error when asked to load info.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends SdkInitializer2, ContentLoader {

    ContentFragmentProvider createLoader(Context context, ViewConfig viewConfig, ContentConfig config);

    final class DefaultContentLoaderFactory extends SdkInitializer2.Default implements ContentLoaderFactory {

        @Override
        public ContentFragmentProvider createLoader(Context context, ViewConfig viewConfig, ContentConfig config) {
            // Returns a fresh empty provider on each call instead of null, so the result is never
            // null.
            return new ContentFragmentProvider.EmptyContentProvider();
        }

        @Override
        public void loadInfo(Context context, ViewConfig viewConfig, ContentConfig config) {
            ContentLogger.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
