package unnamed;

/** Told that a content page failed to load, with the error message. */
public interface LoadErrorListener {
    void onLoadedError(String message);
}
