package com.sytebex.ycsf.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Surrounds every item with the given pixels on all sides, so the cards of a list stand apart
 * from each other and from the list's edges. Items share one gap between them.
 */
public class SpacesItemRoundDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemRoundDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first item gets a top gap; the others sit below the previous item's bottom gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
