package unnamed;

import java.util.List;

/**
 * The home page as its presenter sees it. The loading state and the balance are shown by every home
 * page; the lists and the user's details only by the pages that have them.
 */
public interface DramaHomeView2 {
    void showLoading();

    void hideLoading();

    void balanceInfoCallback(UserInfoResponse.BalanceInfo balanceInfo);

    default void allDramaListByHeatTypeCallback(List<DramaHeatGroup> dramaTypeList) {
    }

    default void dramaListHistoryCallback(List<DramaItem> dramaList) {
    }

    default void userBindInfoCallback(String userIconUrl) {
    }

    default void userLevelCallback(int userLevel) {
    }

    default void userModeCallback(String userMode) {
    }
}
