/*
 * Pages a RecyclerView one item at a time by pairing a LinearLayoutManager with a PagerSnapHelper,
 * and reports page changes to a PageSelectListener. Attaching to a RecyclerView wires up the snap
 * helper and registers this object for child-attach and recycle callbacks. Each scroll call stores
 * its signed delta in mDrift. When scrolling goes idle and the snapped view needs no more vertical
 * travel, the listener gets that view's adapter position, a direction flag taken from mDrift's
 * sign, and whether the position is among the last three items.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutSpaceProvider;
import unnamed.PageSelectListener;
import unnamed.StringDecoder;

/**
 * A LayoutManager for RecyclerView that pages like a ViewPager.
 */

public class ViewPagerLayoutManager extends LinearLayoutManager implements
        RecyclerView.OnChildAttachStateChangeListener,
        RecyclerView.RecyclerListener {

    /**
     * Created in the constructor but only bound to a RecyclerView in onAttachedToWindow.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private PageSelectListener mOnViewPagerListener;
    /**
     * Set in onAttachedToWindow; the child callbacks and idle handling below read it, so they rely
     * on attachment having happened first.
     */
    private RecyclerView mRecyclerView;
    /**
     * Signed delta of the most recent scroll call, overwritten on every frame; only its sign is
     * read, when the scroll settles.
     */
    private int mDrift;


    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    /**
     * 设置缓冲区
     */
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra layout space at the start edge and index 1 at the end edge, in pixels,
        // so nearby pages are laid out before they scroll into view.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = LayoutSpaceProvider.getExtraSpace();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Binding the snap helper is what makes each fling settle on a single page.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        view.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
        // Fires whenever an attach leaves exactly one child laid out, such as the first page of an
        // empty list.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Returns null when there is no child to snap to, so nothing is reported.
                View view = mPagerSnapHelper.findSnapView(this);
                if (view == null) {
                    return;
                }
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                // Index 1 is the remaining vertical distance. Zero means the snapped view is
                // already in place, so a selection is not reported while it is still settling.
                if (snapDistance != null && snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    if (mOnViewPagerListener != null && position != RecyclerView.NO_POSITION) {
                        // The last argument flags the final three positions. With 10 items the
                        // threshold is 10 - 1 - 2 = 7, so positions 7, 8 and 9 pass true. A zero
                        // drift counts as forward.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= getItemCount() - 1 - 2);
                    }
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }

    /**
     * 水平滑动
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is stored before delegating, so mDrift keeps the requested direction even if
        // the scroll consumes less.
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 竖直滑动
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // For a non-reversed layout a positive dy moves toward higher positions, which
        // onScrollStateChanged reports as forward.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * May be left null; every callback checks it before use.
     */
    public void setOnViewPagerListener(PageSelectListener listener) {
        mOnViewPagerListener = listener;
    }
}
