package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: the host asks them first when back is pressed. */
public abstract class BaseFragment extends Fragment {

    /** @return true when the fragment handled the back press itself */
    public boolean onBackPressed() {
        return false;
    }
}
