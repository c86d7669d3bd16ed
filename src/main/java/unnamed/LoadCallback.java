package unnamed;

/** Told whether a media load (an animation or its fallback image) succeeded. */
public interface LoadCallback {

    void success();

    void error();
}
