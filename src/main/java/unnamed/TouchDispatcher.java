package unnamed;

import android.view.MotionEvent;

/**
 * A video feed page as its host drives it: touches handed on from the host, the host's pause and resume,
 * page changes, and the answer (quiz) overlay of its videos.
 */
public interface TouchDispatcher {

    void myDispatchTouchEvent(MotionEvent event);

    void onPause();

    void onResume();

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void resetVideoAnswer();

    void setUserLabel(String userAge, String userGender);

    void setVideoShow(boolean videoShow);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean isShowGuide);
}
