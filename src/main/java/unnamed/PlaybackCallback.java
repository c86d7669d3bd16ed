package unnamed;

/** Playback events of a content player. */
public interface PlaybackCallback {
    void onStart();

    void onPause();

    void onPlay();

    void onPageClose();

    void onCompletion();

    void onError(int what, String message);
}
