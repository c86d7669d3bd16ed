package unnamed;

/** The main page as a host, handed to the page-host provider when the main fragment starts. */
public class MainPageHost {
    private static final MainPageHost INSTANCE = new MainPageHost();

    private MainPageHost() {
    }

    public static MainPageHost instance() {
        return INSTANCE;
    }
}
