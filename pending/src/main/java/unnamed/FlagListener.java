package unnamed;

/** Decides a yes/no flag for an ad configuration and reports it through a {@link Callback}. */
public interface FlagListener {
    void intercept(AdConfig adConfig, Callback listener);

    interface Callback {
        void onResult(boolean enabled);
    }
}
