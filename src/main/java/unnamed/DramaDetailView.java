package unnamed;

/** The own player's page as its presenter sees it: it receives the drama detail. */
public interface DramaDetailView {
    void requestDramaDetailResult(DramaItem dramaItem);
}
