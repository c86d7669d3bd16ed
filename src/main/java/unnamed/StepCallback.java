package unnamed;

/** Follows the privacy flow: each step it reaches (shown 0, agreed 1, refused 2), and its end. */
public interface StepCallback {

    void onComplete();

    default void onStep(int step) {
    }
}
