package com.syvetor.drama.review;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import unnamed.TabInfo;

/**
 * 审核页的一个 tab: 标题与页面
 */
public final class TabEntry<T extends Fragment> implements TabInfo {
    public final String tabTitle;
    private final T fragment;

    public TabEntry(String tabTitle, T fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabEntry<?> tabEntry = (TabEntry<?>) o;
        return Objects.equals(tabTitle, tabEntry.tabTitle) && Objects.equals(fragment, tabEntry.fragment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabTitle, fragment);
    }

    @Override
    public Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public String title() {
        return this.tabTitle;
    }
}
