/*
 * Loading dialog built in code: a centred panel with rounded corners in panelColor holds a
 * spinner, an image slot and a hint. Exactly one of spinner and image is shown, chosen by whether
 * imageUrl is empty, and the hint is hidden when empty. Before onCreate, setHint and setImageUrl
 * only store their value; onCreate binds whatever was stored, and later calls update the views at
 * once. Sizes are given in dp and converted to pixels.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Loading dialog: a spinner, or an image when one is given, over a rounded panel of the given colour,
 * with an optional hint below.
 */
public class LoadingV2Dialog extends Dialog {

    private static final int DEFAULT_PANEL_COLOR = 0x99000000;

    @ColorInt
    private final int panelColor;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView hintView;
    private CharSequence hint;
    private String imageUrl;

    public LoadingV2Dialog(@NonNull Context context) {
        this(context, DEFAULT_PANEL_COLOR);
    }

    public LoadingV2Dialog(@NonNull Context context, @ColorInt int panelColor) {
        super(context);
        this.panelColor = panelColor;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window background is made clear and its dim removed, so only the panel shows
            // over the screen behind.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        Context context = getContext();
        int padding = dp(16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(panelColor);
        background.setCornerRadius(dp(8));
        panel.setBackground(background);

        progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        imageView = new ImageView(context);
        // Spinner and image are both added up front, at 40 and 60 dp; bindImage then hides one of
        // them.
        panel.addView(imageView, new LinearLayout.LayoutParams(dp(60), dp(60)));

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(isDark(panelColor) ? Color.WHITE : Color.BLACK);
        hintView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp(8);
        panel.addView(hintView, hintParams);

        setContentView(panel);
        // Applies any hint or url set before the views existed, since the setters return early
        // while hintView and imageView are still null.
        bindHint();
        bindImage();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        bindHint();
    }

    /** Shows the image at the url instead of the spinner; an empty url brings the spinner back. */
    public void setImageUrl(String url) {
        this.imageUrl = url;
        bindImage();
    }

    private void bindHint() {
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private void bindImage() {
        if (imageView == null) {
            return;
        }
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setVisibility(hasImage ? android.view.View.VISIBLE : android.view.View.GONE);
        // The spinner's visibility is the opposite of the image's. progressBar is non-null
        // whenever imageView is, because onCreate creates both.
        progressBar.setVisibility(hasImage ? android.view.View.GONE : android.view.View.VISIBLE);
        if (hasImage) {
            // Glide loads the url asynchronously and sets the picture on imageView when it is
            // ready.
            Glide.with(getContext()).load(imageUrl).into(imageView);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density, truncating the result. At a density of
        // 2.0, dp(16) gives 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private static boolean isDark(@ColorInt int color) {
        // Text is white on dark panels, meaning mostly transparent (alpha under 128) or with
        // weighted brightness under 0.5. Opaque white gives (0.299+0.587+0.114)·255/255 = 1.0 with
        // alpha 255, so its hint is black. Any colour with alpha 100 counts as dark whatever its
        // RGB.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return Color.alpha(color) < 128 || luminance < 0.5;
    }
}
