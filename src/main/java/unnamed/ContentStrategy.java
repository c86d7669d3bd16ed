/*
 * Merges SdkInitializer2 and ContentCallback into one interface. The nested final implementation
 * extends SdkInitializer2.Default, and its loadVideo only sends a decoded message to
 * DebugLog3.logErrorToSink. It loads nothing and never reads the activity, the request options or
 * the content config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentStrategy extends SdkInitializer2, ContentCallback {

    final class ContentStrategyImpl extends SdkInitializer2.Default implements ContentStrategy {
        @Override
        public void loadVideo(Activity activity, RequestOptions2 requestOptions2, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();

            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716171625615L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
