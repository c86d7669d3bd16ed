package unnamed;

/**
 * What the host gives the interactive (draw video) page it asks for: a {@link QuizDrawWidgetHandler}. The page
 * answers with an {@link InteractResult}, the control of the created feed.
 */
public interface InteractConfig extends QuizDrawWidgetHandler {

    interface InteractResult extends QuizDrawWidgetHandler.DrawWidgetController {
    }
}
