package unnamed;

import android.widget.TextView;

/**
 * An ad view that shows a text: its level (style step) and the text view itself. For the interaction
 * renderers the level is their countdown step, which notifyStyleChanged takes, and the text view their
 * countdown text.
 */
public interface TextHolder extends AdRenderer {

    default void setLevel(int level) {
        notifyStyleChanged(level);
    }

    default TextView getView() {
        return getCountdownView();
    }

    default void notifyStyleChanged(int imageStyle) {
    }
}
