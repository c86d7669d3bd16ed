/*
 * Holds a level fixed once at construction and answers threshold checks against it; the enabled
 * and check flags are constants.
 */
package unnamed;

public class LevelConfig {
    private final int defaultLevel = 100;
    /**
     * Starts at 100 and stays there when the decoded value is null or matches none of the compared
     * values.
     */
    private int level = defaultLevel;
    private final boolean shouldCheck = false;
    private final boolean isEnabled = true;

    public LevelConfig() {
        parseLevel();
    }

    private synchronized void parseLevel() {
        // Compared against six decoded values in order; the first match sets the level, from 7
        // down to 2.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (value != null) {
            if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean isAtLeast(int i) {
        // True when i is at or above the level: with level 5, isAtLeast(6) is true and
        // isAtLeast(4) is false.
        return i >= this.level;
    }

    public final boolean isEnabled() {
        // Always true, just as shouldCheck always returns false.
        return this.isEnabled;
    }

    public final boolean shouldCheck() {
        return this.shouldCheck;
    }
}
