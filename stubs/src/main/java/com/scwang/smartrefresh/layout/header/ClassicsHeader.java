// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): ClassicsHeader, a refresh header showing
// a progress spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        int spinner = height / 2;
        setMinimumHeight(height);
        // This header shows only a spinner; the real ClassicsHeader also shows an arrow and status
        // text.
        addView(new ProgressBar(context), new LayoutParams(spinner, spinner, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
