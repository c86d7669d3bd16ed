package unnamed;

/**
 * A drama episode of the Kuaishou content page, as its page and video listeners report it: the
 * same item as {@link DramaPayload}, whose {@link DramaPayload#getDetail()} gives the drama id,
 * title and episode number.
 */
public class KsDrama extends DramaPayload {
}
