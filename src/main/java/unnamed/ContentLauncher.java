/*
 * Defines a launcher that joins SDK initialization with content opening, plus a default
 * implementation that reuses SdkInitializer2.Default for the initialization part.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容启动管理类。
 */
public interface ContentLauncher extends SdkInitializer2, ContentOpener {

    /**
     * 默认实现。
     */
    final class ContentLauncherImpl extends SdkInitializer2.Default implements ContentLauncher {

        /**
         * Uses none of activity, options or config; the only effect is sending one decoded message
         * to DebugLog3.logErrorToSink.
         */
        @Override
        public void launch(Activity activity, Options options, ContentConfig config) {
            long l = System.currentTimeMillis();
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716171625615L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
