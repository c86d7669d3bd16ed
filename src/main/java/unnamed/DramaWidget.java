package unnamed;

import androidx.fragment.app.Fragment;

/** A drama player page made by a content SDK: its fragment and what the play page drives on it. */
public interface DramaWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo2(int index, long duration);

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void scrollToTop();

    void destroy();
}
