package unnamed;

/** The time by the server's clock, as {@link TimeSync} keeps it; the device clock until the server's is known. */
public final class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return TimeSync.getServerTime();
    }

    public long now() {
        return currentTimeMillis();
    }
}
