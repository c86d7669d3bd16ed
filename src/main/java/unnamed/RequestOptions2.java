package unnamed;

/** What a content video is loaded with: the content's url (its config key) and the listener told when it fails to load. */
public class RequestOptions2 {

    private final String url;

    private final LoadErrorListener provider;

    public RequestOptions2(String url, LoadErrorListener provider) {
        this.url = url;
        this.provider = provider;
    }

    public String getUrl() {
        return url;
    }

    public LoadErrorListener getProvider() {
        return provider;
    }
}
