package unnamed;

/** A drama play fragment as its presenter and host see it: it receives the drama detail and the player widget. */
public interface PlayFragmentContract extends DramaDetailListener {
    void closeOnClick();

    VisibilityController requestDramaDetailOnIGZDPDramaListener(DramaItem drama);

    void requestDramaDetailResult(DramaItem dramaItem);

    void requestDramaDetailResultDpWidget(DramaWidget widget);
}
