package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * An activity over a see-through window: the window takes {@link #activityBackgroundColor()}, the content
 * {@link #backgroundColor()}; the layout is {@link #layoutResID()}, set up in {@link #initView()}.
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    /** The page's content view, behind the layout: the coloured background around it. */
    protected View baseContentMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        setContentView(layoutResID());
        baseContentMain = findViewById(android.R.id.content);
        if (baseContentMain != null) {
            baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        initView();
    }

    /** Window set-up before the layout is set; applies the window background. */
    protected void initBeforeContentView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
    }

    @LayoutRes
    protected abstract int layoutResID();

    protected abstract void initView();

    @ColorRes
    protected abstract int activityBackgroundColor();

    @ColorRes
    protected abstract int backgroundColor();
}
