package unnamed;

/** The bridge between a web page's script and the app, held weakly next to its web view by {@link JsBridgeHolder}. */
public interface JsBridge {
}
