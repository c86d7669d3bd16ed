/*
 * Immutable logger settings, made only through Builder.build(). Logger reads the level, the
 * always-on switch, the chunk limit and the default tag on each call.
 */
package unnamed;

/** Settings of {@link Logger}: default tag, lowest priority printed, chunks per long message, always-on switch. */
public class LogConfig {
    /**
     * Skips LogCallback.shouldLog but not the level check.
     */
    private final boolean enabled;
    /**
     * Messages with a lower priority are dropped. The default 0 drops nothing, since
     * android.util.Log priorities start at 2.
     */
    private final int level;
    /**
     * Caps the number of 4000-char chunks a long message prints; 0 or less means no cap.
     */
    private final int maxLines;
    private final String tag;

    /**
     * Copies the builder's values, so later setter calls don't change a built config.
     */
    private LogConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.level = builder.level;
        this.maxLines = builder.maxLines;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** When true every message is printed, whatever the {@link LogCallback} says. */
    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        private boolean enabled;
        private int level;
        private int maxLines;
        private String tag;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
