// Part of the stand-in for the Pangle content SDK (com.bytedance.sdk.dp): the page of an empty widget. When its
// view is made it reports a refresh that found nothing.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DPBlankFragment extends Fragment {
    private Runnable refreshReporter;

    void setRefreshReporter(Runnable reporter) {
        this.refreshReporter = reporter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshReporter != null) {
            refreshReporter.run();
        }
    }
}
