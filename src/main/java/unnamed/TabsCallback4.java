package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

/** Hands the news tabs, once loaded, to the page that asked for them. */
public class TabsCallback4 extends TabsCallback {

    private final TabBaiduNewsFragment4 fragment;

    public TabsCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabsLoaded(List<String> tabs) {
        if (fragment != null && fragment.isAdded()) {
            fragment.buildTabs(tabs);
        }
    }
}
