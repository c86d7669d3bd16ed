package unnamed;

/** A stored on/off switch. */
public interface PreferenceStore2 {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
