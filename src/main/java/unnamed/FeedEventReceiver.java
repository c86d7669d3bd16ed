package unnamed;

/** Event the main activity receives for its feed. */
public class FeedEventReceiver {
}
