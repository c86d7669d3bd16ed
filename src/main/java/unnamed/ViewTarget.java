package unnamed;

/** Told when the image style of the banner it follows changes. */
public interface ViewTarget {

    void onStyleChanged(int imageStyle);
}
