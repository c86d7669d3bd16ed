// Part of the stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): the player's page, an empty
// view that tells its widget (DJXDramaWidget) what it goes through.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DJXDramaFragment extends Fragment {
    private DJXDramaWidget widget;

    void setWidget(DJXDramaWidget widget) {
        this.widget = widget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (widget != null) {
            widget.onViewCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null) {
            widget.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null) {
            widget.onPause();
        }
    }
}
