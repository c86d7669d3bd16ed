package unnamed;

/** Posted (sticky) when the reward task state changes: whether the reward is done. */
public class NotificationEventReceiver {
    public final boolean isDone;

    public NotificationEventReceiver(boolean isDone) {
        this.isDone = isDone;
    }
}
