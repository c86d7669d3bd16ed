package unnamed;

/** Result of the play page's reward video: a type (-1 when no award came) and a message. */
public class PlayEventSubscriber {
    public int type;
    public String message;
}
