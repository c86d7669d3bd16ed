package unnamed;

/** Decides a yes/no flag for an ad configuration and reports it through a {@link Callback}. */
public interface FlagListener {
    void intercept(AdConfig adConfig, Callback listener);

    /** Runs the check on a loaded configuration. */
    default void check(AdConfig adConfig, Callback listener) {
        intercept(adConfig, listener);
    }

    /** Whether the flag is on as last decided. */
    boolean isEnabled();

    interface Callback {
        void onResult(boolean enabled);
    }
}
