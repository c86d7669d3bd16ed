/*
 * Declares the calls that set up the JuXiangWan scene: register a ContentListener, set the label
 * to show, then start the SDK with an Activity and a SceneConfig. DefaultModule implements them
 * without doing any scene work. Each of its three methods only writes the shared ERROR_MSG through
 * DebugLog3 and returns. Initializer behaviour inherited from SdkInitializer2 comes from
 * SdkInitializer2.Default.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.ContentListener;
import unnamed.SdkInitializer2;
import unnamed.StringDecoder;
import unnamed.DebugLog3;

@Keep
public interface IJuXiangWanSceneModule extends SdkInitializer2 {

    void setListener(ContentListener listener);

    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig config);

    @Keep
    final class DefaultModule extends SdkInitializer2.Default implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class is initialised and shared by all three methods, so each call
         * logs the same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public void setListener(ContentListener listener) {
            long startTime = System.currentTimeMillis();
            // Logging is the only effect: the listener is not stored, so no callback is ever
            // delivered through this implementation.
            DebugLog3.logErrorToSink(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625614L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            // The label argument is ignored; only the error message is logged.
            DebugLog3.logErrorToSink(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625614L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long startTime = System.currentTimeMillis();
            // Neither the activity nor the config is used, so nothing starts and the caller gets
            // no signal back beyond this log line.
            DebugLog3.logErrorToSink(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625614L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
