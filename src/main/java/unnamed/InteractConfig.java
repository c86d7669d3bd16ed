package unnamed;

/**
 * What the host gives the interactive (draw video) page it asks for: a {@link QuizDrawWidgetHandler}. The page
 * answers with an {@link InteractResult}, the control of the created feed.
 */
public interface InteractConfig extends QuizDrawWidgetHandler {

    /** Control of a created draw video feed: page through it and pause it. */
    interface InteractResult {

        void pause();

        void resume();

        void nextPage();

        void previousPage();
    }
}
