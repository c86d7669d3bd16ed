/*
 * Draws a solid bar dividerSize pixels thick after each item of a RecyclerView laid out in a line.
 * getItemOffsets reserves that gap below every item in a vertical list, or to its right for any
 * other orientation. onDraw then paints the bar into the reserved gap, spanning the list's width
 * or height inside its padding. Both methods test orientation the same way, so the space reserved
 * and the space painted match.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Divider line of the given size and colour between the items of a linear list. */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerSize, @ColorInt int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included. For example, a size of 2 on a vertical
        // list adds 2 pixels under each row.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin, which is where the reserved gap
                // begins. A child with bottom 100, margin 4 and size 2 gets a bar from 104 to 106.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + dividerSize, paint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // This is the vertical case turned sideways: the bar fills the gap right of the
                // child's right margin, from the top padding to the bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
