package unnamed;

import androidx.annotation.Nullable;

/** Hooked into {@link Logger#init}: carries the {@link LogConfig} and decides which messages are printed. */
public abstract class LogCallback {
    private final LogConfig config;

    public LogCallback(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    public abstract boolean shouldLog(int level, @Nullable String tag);
}
