/*
 * Adds dp-based spacing around RecyclerView items by adapter position. mMode picks which sides get
 * the space: gaps between items only; space above the first item and below each item; or that plus
 * left and right space on every item.
 */
package com.fensaria.cloud.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensaria.cloud.util.AppHelper;

public class PositionSpaceDecoration extends RecyclerView.ItemDecoration {

    private float mSpace, mMode;  //mMode 为0时第一项没间距  为1上下有间距  其他四边都有间距 如果不传值
    // 默认为0

    public PositionSpaceDecoration(float space) {
        this(space, 0);
    }

    public PositionSpaceDecoration(float space, int mode) {
        mSpace = space;
        mMode = mode;
    }

    /**
     * Each side is AppHelper.dpToPx(mSpace). With mode 1 and three items, item 0 gets top and
     * bottom space and items 1 and 2 get bottom only, so neighbours are one space apart.
     */
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        if (mMode == 0) {
            // Position 0 and NO_POSITION (-1) get no top space, so only the gaps between items are
            // filled.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = AppHelper.dpToPx(mSpace);
            }
        } else if (mMode == 1) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = AppHelper.dpToPx(mSpace);
            }

            outRect.bottom = AppHelper.dpToPx(mSpace);
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = AppHelper.dpToPx(mSpace);
            }

            outRect.left = AppHelper.dpToPx(mSpace);
            outRect.right = AppHelper.dpToPx(mSpace);
            outRect.bottom = AppHelper.dpToPx(mSpace);
        }
    }

}
