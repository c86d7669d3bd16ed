/*
 * Full-screen loading page built in code, with a vertical layout centring a platform spinner above
 * a text hint. The window itself is coloured, dark when dimBackground is set and clear otherwise.
 * The hint's colour follows the same flag so it stays readable on either background. The hint text
 * is kept in a field, so showDesc works both before and after the views exist.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading page that covers the whole screen: a spinner and a hint in the middle, over a dimmed or a
 * clear background.
 */
public class CoverPageLoadingDialog extends Dialog {

    private String hint;
    private final boolean dimBackground;
    private TextView hintView;

    public CoverPageLoadingDialog(@NonNull Context context, String hint, boolean cancelable, boolean dimBackground) {
        super(context);
        this.hint = hint;
        this.dimBackground = dimBackground;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The colour goes on the window and the system dim is turned off, so any darkening
            // comes only from this background. With the clear choice, nothing behind the page is
            // dimmed.
            window.setBackgroundDrawable(new ColorDrawable(dimBackground ? 0x99000000 : Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.addView(new ProgressBar(context));
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(dimBackground ? Color.WHITE : Color.GRAY);
        hintView.setText(hint);
        // An empty or null hint hides the text view with GONE, leaving the spinner alone in the
        // centre.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        page.addView(hintView);
        setContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the given text as the hint (it may change while the page shows). */
    public void showDesc(String desc) {
        // The text is stored first so a call before onCreate still shows it: onCreate reads hint
        // when it builds the views, and hintView is null until then.
        hint = desc;
        if (hintView != null) {
            hintView.setText(desc);
            hintView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        }
    }
}
