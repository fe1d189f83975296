/*
 * Draws a line between RecyclerView items, either under each item (orientation 0) or as a vertical
 * bar to the right of each item (orientation 1). The constructor fixes the orientation and loads
 * the theme's listDivider drawable, and the four-argument constructor adds a filled Paint and a
 * thickness. getItemOffsets reserves the gap and onDraw paints into it. Both branch on the same
 * mOrientation, so the space reserved and the space drawn sit on the same side of each child.
 */
package com.fensaria.cloud.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of both the reserved gap and the drawn divider; it stays 1 unless the
     * custom constructor sets it.
     */
    private int mDividerSize = 1;

    private Drawable mDivider;

    private Paint mPaint;

    private int mOrientation;           // 分割线方向 1 横向 0 竖向

    /**
     * A single-attribute array, so index 0 of the TypedArray read in the constructor is
     * listDivider.
     */
    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Rect mPadding;              //分割线 左,上,右,下内移的间距

    /**
     * 默认分割线：使用系统 listDivider
     *
     * @param orientation 列表方向
     */
    public DividerItemDecoration2(Context context, int orientation) {
        // Only 0 and 1 are accepted, because getItemOffsets and onDraw treat every value other
        // than 1 as the vertical case.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme defines no listDivider, and both draw methods then skip the
        // drawable.
        mDivider = a.getDrawable(0);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param orientation   列表方向
     * @param dividerSize   分割线尺寸
     * @param dividerColor  分割线颜色
     */
    public DividerItemDecoration2(Context context, int orientation, int dividerSize, int dividerColor) {
        // The theme drawable is still loaded here, so this constructor draws both the drawable and
        // the paint in each divider rectangle, with the paint drawn last and on top.
        this(context, orientation);
        this.mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves mDividerSize pixels below every item (right of it when horizontal), including
        // the last one.
        if (mOrientation == 1) {
            outRect.set(0, 0, mDividerSize, 0);
        } else {
            outRect.set(0, 0, 0, mDividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == 1) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + (mPadding == null ? 0 : mPadding.left);
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight()
                - (mPadding == null ? 0 : mPadding.right);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The strip starts below the child's bottom margin. For example, bottom 200,
            // bottomMargin 4 and size 2 give a strip from y 204 to 206, across the parent width
            // minus its padding and any mPadding insets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerSize;
            if (mDivider != null) {
                // The drawable is stretched to mDividerSize instead of keeping its own intrinsic
                // height.
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Bars span the parent's height between its top and bottom padding, and mPadding is not
        // applied in this direction.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The bar is placed after the child's right margin, which mirrors drawVertical on the
            // x axis.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerSize;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
