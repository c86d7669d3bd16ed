/*
 * Declares how a Xiaoman entrance and fragment are loaded for a place name or scene. DefaultModule
 * answers both calls by logging the shared ERROR_MSG through DebugLog3. It then returns a newly
 * built placeholder object of the required type. Callers therefore always get a non-null result
 * and can go on without a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.DebugLog3;
import unnamed.SdkInitializer2;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends SdkInitializer2 {

    XiaomanEntrance loadEntrance(String placeName);

    XiaomanFragment loadFragment(Activity activity, String sceneId, String placeName, String rootViewId);

    @Keep
    final class DefaultModule extends SdkInitializer2.Default implements IXiaomanSceneModule {
        /**
         * Decoded once at class initialisation and logged by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String placeName) {
            long startTime = System.currentTimeMillis();
            DebugLog3.logErrorToSink(ERROR_MSG);
            // placeName is ignored, and a new FunctionXiaomanEntrance is built on every call
            // rather than cached.
            XiaomanEntrance.FunctionXiaomanEntrance sceneModuleDefault =
                    new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625616L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sceneModuleDefault;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String placeName, String rootViewId) {
            long startTime = System.currentTimeMillis();
            // All four arguments are ignored, and the result is always a fresh
            // SimpleXiaomanFragment.
            DebugLog3.logErrorToSink(ERROR_MSG);
            XiaomanFragment.SimpleXiaomanFragment sceneModuleDefault =
                    new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171625616L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sceneModuleDefault;
        }
    }
}
