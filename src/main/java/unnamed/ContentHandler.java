/*
 * Declares a handler that combines SdkInitializer2 and ContentOpener with an availability check.
 * It also holds a default implementation that reports itself unavailable and, when asked to
 * launch, only logs instead of opening content.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHandler extends SdkInitializer2, ContentOpener {
    /**
     * Callers can check this before calling launch; the default implementation shown here returns
     * false.
     */
    boolean isAvailable();

    final class DefaultContentHandler extends SdkInitializer2.Default implements ContentHandler {
        @Override
        public void launch(Activity activity, Options options, ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            try {
                // Launching through the default handler opens nothing: it only passes the result
                // of StringDecoder.decode to DebugLog3.logErrorToSink, whatever arguments it
                // receives.
                DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625614L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public boolean isAvailable() {
            long start = System.currentTimeMillis();
            try {
                // Fixed result, so a caller that tests isAvailable first never reaches launch on
                // this handler.
                return false;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171625614L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
