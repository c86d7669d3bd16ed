/*
 * Shows a web page inside a fragment: once its view exists it finds the page view in the layout
 * and loads the address passed in the arguments. The back key walks back through the page history
 * before the fragment lets go of it, and the web view is destroyed when the fragment's view goes
 * away.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

/** A page of the app shown as a web page; the address comes in the arguments under {@link #KEY_URL}. */
@Route(path = "/web/CommonWebViewFragment")
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return R.layout.basis_common_web_view_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.basis_quan_web_view);
        Bundle arguments = getArguments();
        // Missing arguments or a missing address leave the page blank, because no load is started.
        String url = arguments != null ? arguments.getString(KEY_URL) : null;
        if (url != null) {
            // With force false, the page view skips an address it already shows unless that
            // earlier load failed.
            mQuanWebView.loadWebUrl(url, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only after stepping back a page, so the host treats the key as handled;
        // with no history it returns false.
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.getWebView().destroy();
        }
        super.onDestroyView();
    }
}
