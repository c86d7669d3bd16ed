package unnamed;

/**
 * Sizes a native ad view to an aspect ratio; bound to the ad once its data is shown. The banner calls
 * bind; the helpers name the binding step in several ways, and by default each name hands the ad to the
 * next, so the one a helper overrides gets it.
 */
public interface AspectRatioAware {

    void setRatio(float ratio);

    default void bind(BaseAdController<?> adController) {
        bindData(adController);
    }

    default void bindData(BaseAdController<?> adController) {
        bindContent(adController);
    }

    default void bindContent(BaseAdController<?> adController) {
        onResult(adController);
    }

    default void onResult(BaseAdController<?> adController) {
    }
}
