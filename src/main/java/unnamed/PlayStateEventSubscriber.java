package unnamed;

/** Posted when the play page must re-check the movie ticket of the current episode. */
public class PlayStateEventSubscriber {
}
