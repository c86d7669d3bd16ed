// Stand-in for the Pangle short-drama SDK's player widget (com.bytedance.sdk.djx.IDJXWidget): no registry
// serves the SDK.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(long timeMillis);

    void refresh();

    void backRefresh();

    void scrollToTop();

    boolean canBackPress();

    void destroy();
}
