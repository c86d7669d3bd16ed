package unnamed;

/** Told the account configuration once the login state is known. */
public interface LoginStateListener {
    void onConfigLoaded(AdConfig config);

    /** The session hands its result here; it is the loaded configuration. */
    default void onResult(AdConfig config) {
        onConfigLoaded(config);
    }
}
