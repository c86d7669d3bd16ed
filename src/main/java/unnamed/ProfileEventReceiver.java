package unnamed;

/** Event the main activity receives when the profile changed. */
public class ProfileEventReceiver {
}
