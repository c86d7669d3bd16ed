package unnamed;

/**
 * Sizes a native ad view to an aspect ratio; bound to the ad once its data is shown.
 */
public interface AspectRatioAware {

    void setRatio(float ratio);

    void bind(BaseAdController<?> adController);
}
