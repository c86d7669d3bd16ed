package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Listener of an ad load at a position: the ad callbacks of {@link AdListener4} plus the answer of the
 * position config request (the config, or an error / status code with its message). Every callback
 * does nothing unless overridden.
 */
public interface AdListener3 extends AdListener4 {

    default void onSuccess(PositionConfigBean config) {
    }

    default void onError(int code, String message) {
    }

    default void onStatus(int code, String message) {
    }

    default void onPositionConfig(PositionConfigBean config) {
    }

    default void onPositionConfigReady(PositionConfigBean config) {
    }
}
