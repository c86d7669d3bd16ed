package unnamed;

/** A row of a content list: a content item, or a plain value shown between them. */
public interface ContentInfo {
}
