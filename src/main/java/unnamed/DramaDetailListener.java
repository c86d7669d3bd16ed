package unnamed;

/** Receives the drama detail a play presenter loaded, and the player widget made for it. */
public interface DramaDetailListener {
    void requestDramaDetailResult(DramaItem dramaItem);

    void requestDramaDetailResultDpWidget(DramaWidget widget);
}
