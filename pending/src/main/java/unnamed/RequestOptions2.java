package unnamed;

/** What a content video is loaded with: the listener told when it fails to load. */
public class RequestOptions2 {

    private final LoadErrorListener provider;

    public RequestOptions2(LoadErrorListener provider) {
        this.provider = provider;
    }

    public LoadErrorListener getProvider() {
        return provider;
    }
}
