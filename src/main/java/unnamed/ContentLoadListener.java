package unnamed;

import java.util.List;

/** Receives the content loaded for a channel, or why it could not be loaded. */
public interface ContentLoadListener {
    void onLoadedContent(String contentId, List<ContentItem> content);

    void onLoadedContentError(String message);
}
