package unnamed;

/** Posted when the app comes to the foreground (1) or goes to the background (2). */
public class VisibilityEvent {

    private final int state;

    public VisibilityEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
