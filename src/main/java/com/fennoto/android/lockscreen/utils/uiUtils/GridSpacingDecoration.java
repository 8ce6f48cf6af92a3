package com.fennoto.android.lockscreen.utils.uiUtils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link android.support.v7.widget.RecyclerView.ItemDecoration} for grid component to add padding around and between items.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    private int spacing;

    private boolean includeEdge;

    /**
     * @param spanCount   number of column of the grid
     * @param spacing     spacing of the grid
     * @param includeEdge ignored; edge spacing is always included
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = true;
    }

    /**
     * With 3 spans and spacing 30, columns get left/right 30/10, 20/20 and 10/30. Each inner gap
     * totals 30, and so does each outer edge.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // This assumes each item fills one span.
        int column = position % spanCount; // item column
        // each row also have left and right spacing
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // top edge
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // item bottom
            outRect.bottom = spacing;
        } else {
            // item left
            outRect.left = column * spacing / spanCount;
            // item right
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                // item top
                outRect.top = spacing;
            }
        }
    }

}
