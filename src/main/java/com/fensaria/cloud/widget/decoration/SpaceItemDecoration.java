/*
 * Puts an equal dp margin on the left, right and top of every RecyclerView item and below the last
 * item only. Neighbouring items are therefore separated by one margin, not two.
 */
package com.fensaria.cloud.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensaria.cloud.util.AppHelper;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private float margin;

    public SpaceItemDecoration(float margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

        int value = AppHelper.dpToPx(margin);
        outRect.right = value;
        outRect.left = value;
        outRect.top = value;

        // This needs a non-null adapter, and the last item is the one at position itemCount - 1.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = value;
        }
    }

}
