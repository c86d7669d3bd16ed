/*
 * Lays out search keywords as tappable chips. It keeps a string list and a parallel list of
 * TagTextView children in the same order. The string list changes immediately, while child views
 * are added or removed in work posted to the view's queue, so views catch up with the data once
 * that work runs. setTags replaces every chip. addTag inserts a new, non-blank, non-duplicate
 * keyword first, dropping the last one when 10 or more are held. Chips copy the click listener
 * current when they are built and report clicks to it and to the Sensors analytics helper.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenResolver;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Copy-on-write lists let addTag iterate a snapshot while other calls change the list, without
     * a ConcurrentModificationException.
     */
    private List<String> mTags = new CopyOnWriteArrayList<>();
    /**
     * Mirrors the child order; index 0 is the newest chip.
     */
    private List<TagTextView> mTagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener mOnTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTagClickListener getOnTagClickListener() {
        return mOnTagClickListener;
    }

    /**
     * Returns the live list, so changes made through it are not reflected in the chips.
     */
    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> newTags) {
        // A null list is ignored; an empty list clears every chip.
        if (newTags == null) {
            return;
        }
        mTags.clear();
        mTags.addAll(newTags);
        // The posted rebuild uses a copy, so it reflects this call even if mTags changes before it
        // runs.
        List<String> tags = new ArrayList<>(mTags);
        post(() -> rebuildTagViews(tags));
    }

    private void rebuildTagViews(List<String> tags) {
        mTagViews.clear();
        removeAllViews();
        for (int index = 0; index < tags.size(); index++) {
            // Each chip takes the listener current at build time.
            TagTextView view = new TagTextView(getContext(), tags.get(index), getOnTagClickListener());
            mTagViews.add(view);
            addView(view);
        }
    }

    /**
     * Only chips built after this call use the new listener; existing chips keep the one they were
     * built with.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public boolean addTag(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        // Rejects keywords made only of whitespace, which isEmpty lets through.
        if (keyword.trim().length() == 0) {
            return false;
        }

        // The match is exact and case-sensitive. A duplicate returns false and is not moved to the
        // front.
        for (String tag : mTags) {
            if (keyword.equals(tag)) {
                return false;
            }
        }

        int size = mTags.size();
        // Example: with 10 tags, adding "x" removes index 9 and then inserts "x" at 0, leaving 10.
        // Posted work runs in order, so the chip removal happens before the chip add.
        if (size >= 10) {
            mTags.remove(size - 1);
            // The last view is taken when the posted work runs, not when addTag is called.
            post(() -> removeTagView(mTagViews.remove(mTagViews.size() - 1)));
        }
        mTags.add(0, keyword);
        post(() -> addTagView(keyword));
        return true;
    }

    private void addTagView(String keyword) {
        TagTextView view = new TagTextView(getContext(), keyword, getOnTagClickListener());
        mTagViews.add(0, view);
        // Inserts at index 0 in both the list and the children, matching mTags.
        addView(view, 0);
    }

    private void removeTagView(TagTextView view) {
        removeView(view);
    }

    public interface OnTagClickListener {
        void onTagClick(String keyword);
    }

    /**
     * Every constructor applies the chip style. Only the keyword constructor sets the text and a
     * click listener.
     */
    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, String keyword, OnTagClickListener listener) {
            super(context);
            bind(keyword, listener);
        }

        /**
         * A null listener leaves the chip without a click handler; a null keyword leaves its text
         * unset.
         */
        private void bind(String keyword, OnTagClickListener listener) {
            applyStyle();
            if (listener != null) {
                setOnClickListener(v -> {
                    // The keyword is reported to the listener before the click goes to analytics.
                    listener.onTagClick(keyword);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (keyword != null) {
                setText(keyword);
            }
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(Dimension.SP, 14);
            setGravity(Gravity.CENTER);
            // Left and right use one dimension resource and top and bottom another, each converted
            // to pixels by DimenResolver.
            setPadding(
                    DimenResolver.toPx(R.dimen.gz_dp_8),
                    DimenResolver.toPx(R.dimen.gz_dp_4),
                    DimenResolver.toPx(R.dimen.gz_dp_8),
                    DimenResolver.toPx(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(),
                    R.drawable.drama_corner_14_solid_ffffff));
        }
    }
}
