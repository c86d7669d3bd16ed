package unnamed;

import java.io.File;

/** A check run on a downloaded file before it is used: it may be skipped, and it fails by throwing. */
public abstract class CheckStep {

    /** The downloaded file to check. */
    public File file;

    public abstract void verify() throws Exception;

    public abstract boolean shouldSkip() throws Exception;
}
