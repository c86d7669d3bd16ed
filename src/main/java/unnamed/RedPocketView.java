package unnamed;

import java.util.List;

/**
 * The main page as its presenter drives it: the tabs, the new-user red pocket (its dialog, loading views
 * and opening timer), the new-user tips, the inner-buy page and the floating window.
 */
public interface RedPocketView {

    void receiveAward(boolean isReceive, ReceiveAwardBean awardBean);

    void showTabPage(List<FragmentState> mainTabs);

    void goToInnerBuyPage(boolean isNewUser);

    void showNewUserTip(boolean show);

    void showNewUserUnLockSuccessTip();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    boolean newUserRedPocketDialogIsDismiss();

    void startNewUserRedPocketDialogOpenTimber();

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    void showNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView2();

    void showFloatWindow();
}
