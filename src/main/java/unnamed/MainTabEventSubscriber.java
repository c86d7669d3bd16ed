package unnamed;

/** Posted (sticky) when the main page resumes with a deep link: the url of the tab to open. */
public class MainTabEventSubscriber {
    public final String url;

    public MainTabEventSubscriber(String url) {
        this.url = url;
    }
}
