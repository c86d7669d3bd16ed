/*
 * Declares an ad content source that combines initialization, content loading and callbacks with
 * an availability check, plus a fallback implementation for when no real source is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAdSource extends SdkInitializer2, ContentLoader, ContentCallback {
    boolean isAvailable();

    /**
     * Each load call only logs an error through DebugLog3 and loads nothing, and isAvailable
     * always reports false.
     */
    final class DefaultImpl extends SdkInitializer2.Default implements ContentAdSource {
        @Override
        public void loadInfo(Context context, ViewConfig bean, ContentConfig config) {
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void loadVideo(Activity activity, RequestOptions2 params, ContentConfig config) {
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isAvailable() {
            return false;
        }

    }
}
