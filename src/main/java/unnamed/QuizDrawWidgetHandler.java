package unnamed;

/**
 * What the host gives the draw video feed it asks for; the feed hands back a {@link DrawWidgetController}
 * to page through it and pause it.
 */
public interface QuizDrawWidgetHandler {

    /** Control of a created draw video feed (the {@link InteractConfig.InteractResult} the page hands back). */
    interface DrawWidgetController extends InteractConfig.InteractResult {
    }
}
