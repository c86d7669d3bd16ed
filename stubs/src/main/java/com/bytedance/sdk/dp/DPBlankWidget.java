// Part of the stand-in for the Pangle content SDK (com.bytedance.sdk.dp): an empty news or draw-video widget.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

final class DPBlankWidget implements IDPWidget {
    private final Fragment fragment;

    DPBlankWidget(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    // The empty widget has no pages to move to.
    @Override
    public void setCurrentPage(int page) {
    }
}
