package unnamed;

/** Event the main activity receives (sticky) for its main page. */
public class MainEventReceiver {
}
