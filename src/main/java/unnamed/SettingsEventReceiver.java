package unnamed;

/** Event the main activity receives when the settings changed. */
public class SettingsEventReceiver {
}
