package unnamed;

/** Supplies the content that a {@link ContentShower} shows. */
public interface Provider {
}
