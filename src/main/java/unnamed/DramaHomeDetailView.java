package unnamed;

import java.util.List;

/** The home detail page as its presenter sees it: the heat-type lists and the recommended dramas. */
public interface DramaHomeDetailView {
    void allDramaListByHeatTypeCallback(List<DramaHeatGroup> dramaList);

    void fillDramaByRecommend(List<DramaItem> dramas, boolean currentPageAdd);
}
