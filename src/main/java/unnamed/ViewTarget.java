package unnamed;

/**
 * Follows a banner's countdown: BannerRenderer passes each value on through onStyleChanged. The text
 * targets name the step in several ways; by default each name hands the value to the next, so the one a
 * target overrides gets it.
 */
public interface ViewTarget {
    default void onStyleChanged(int imageStyle) {
        setCountdown(imageStyle);
    }

    default void setCountdown(int count) {
        showCountdown(count);
    }

    default void showCountdown(int countdown) {
        updateCountdown(countdown);
    }

    default void updateCountdown(int second) {
        onTick(second);
    }

    default void onTick(int currentStep) {
    }
}
