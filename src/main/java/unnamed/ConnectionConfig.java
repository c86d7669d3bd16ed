package unnamed;

/**
 * The outcome of a sign-in with another app's account: the code (0 when it succeeded, else the
 * error code), the message, the account's token, union id and open id, and the profile.
 */
public class ConnectionConfig {

    private int count;
    private String path;
    private String title;
    private String label;
    private String user;
    private boolean enabled;
    private Settings2 settings;

    /** The account's profile: the sex, the avatar url and the nickname. */
    public static class Settings2 {
        private int version;
        private String key;
        private String name;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** True when the sign-in succeeded. */
    public boolean isCountZero() {
        return count == 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Settings2 getSettings() {
        return settings;
    }

    public void setSettings(Settings2 settings) {
        this.settings = settings;
    }
}
