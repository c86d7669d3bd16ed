package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

/** Hands the news tabs, once loaded, to the page that asked for them. */
public class TabsCallback {

    private final TabBaiduNewsFragment fragment;

    public TabsCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    protected TabsCallback() {
        this.fragment = null;
    }

    /** The tabs, each as the news component describes it. */
    public void onTabsLoaded(List<String> tabs) {
        if (fragment != null && fragment.isAdded()) {
            fragment.buildTabs(tabs);
        }
    }
}
