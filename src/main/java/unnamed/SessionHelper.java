package unnamed;

import java.util.UUID;

/** Ids of play sessions. */
public final class SessionHelper {

    private SessionHelper() {
    }

    /** A new id, different for every session. */
    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }
}
