package unnamed;

import java.util.List;

/** The search page as its presenter fills it: results, suggestions, the lists shown before a search, and past searches. */
public interface SearchView {

    void searchDramaResultCallback(List<DramaItem> list);

    void searchDramaTipCallback(List<DramaItem> list);

    void allSeeDramaListCallback(List<DramaItem> list);

    void guestYouLikeDramaListCallback(List<DramaItem> list);

    void searchRecordListCallback(List<String> list);
}
