package unnamed;

/** The playback handler of a content page (see {@link PlaybackCallback}). */
public interface Handler2 extends PlaybackCallback {
}
