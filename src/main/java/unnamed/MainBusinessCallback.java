package unnamed;

/** Callback the host hands to the main business service. */
public interface MainBusinessCallback {
}
