package unnamed;

/** Event the main activity receives for a share. */
public class ShareEventReceiver {
}
