/*
 * A horizontal top bar, built in code, that holds a square back button and a title which fills the
 * rest of the width; callers attach the back click handler and set the title text.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面顶部栏：返回按钮与标题
 */
public class CommonActionBar extends LinearLayout {

    private final ImageView backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 48 dp size is turned into pixels: at density 2.0 the button is 96 x 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        // The plain setTextSize call takes its value in sp, so the title follows the user's font
        // scale.
        titleView.setTextSize(17);
        titleView.setSingleLine();
        // Width 0 with weight 1 gives the title all the space left after the button, and
        // setSingleLine keeps the bar to one row.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
