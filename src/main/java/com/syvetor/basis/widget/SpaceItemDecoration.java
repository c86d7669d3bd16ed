/*
 * Sets each RecyclerView item's spacing through item offsets: startSpace before the first item,
 * endSpace after the last, and space after every other item. The offsets go left and right for a
 * horizontal LinearLayoutManager, and top and bottom otherwise.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a linear list: {@code space} between items, {@code startSpace} before the first and
 * {@code endSpace} after the last, along the list's direction.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int startSpace;
    private final int endSpace;

    public SpaceItemDecoration(int space, int startSpace, int endSpace) {
        this.space = space;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // Example with space 8, startSpace 16, endSpace 12 and three items: item 0 gets 16 before
        // and 8 after, item 1 gets 0 and 8, and item 2 gets 0 and 12. A single item gets 16 and
        // 12.
        int before = position == 0 ? startSpace : 0;
        int after = position == count - 1 ? endSpace : space;
        // Any other layout manager, or none, is treated as vertical.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
