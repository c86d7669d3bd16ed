package unnamed;

/** Listener a content scene (integral wall, content host) is given; the scenes here take it without calling it. */
public interface ContentListener {
}
