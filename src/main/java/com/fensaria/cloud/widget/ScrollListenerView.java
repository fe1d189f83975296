/*
 * A NestedScrollView that hands mostly horizontal drags to its children and reports its vertical
 * position to an OnScrollListener. Scroll changes, over-scrolls and a lifted finger each post a
 * message to a weakly bound handler. onMessage reads scrollY, reports it, and posts again while
 * the value keeps changing, so reports continue through a fling until the position settles.
 * Pending messages are dropped when the view is detached.
 */
package com.fensaria.cloud.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollListenerView extends NestedScrollView implements HandlerUtils.MessageListener {

    private HandlerUtils.WeakListenerHandler handler = new HandlerUtils.WeakListenerHandler(this);
    /**
     * The previous touch position, used to sum movement on each axis since the latest DOWN.
     */
    private float lastX, lastY;
    private float verticalDistance; //竖向距离
    private float horizontalDistance; //水平距离

    /**
     * The position last seen; onMessage keeps polling while getScrollY differs from it.
     */
    private int lastScrollY;
    private OnScrollListener scrollListener;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public ScrollListenerView(Context context) {
        this(context, null);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public ScrollListenerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX(), y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //重置实例
                verticalDistance = horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //判定滑动轴向
                horizontalDistance += Math.abs(x - lastX);
                verticalDistance += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Once the summed horizontal movement beats the vertical, interception is declined
                // so a child gets the drag: moves of (8,3) then (2,4) sum to 10 against 7. The
                // test repeats on each move.
                if (horizontalDistance > verticalDistance) {
                    return false;
                }
                break;
        }
        // Otherwise NestedScrollView decides as usual.
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            // Reports the position before super handles the event.
            lastScrollY = getScrollY();
            scrollListener.onScrollPositionChanged(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A message on lift starts the polling that follows any fling.
            handler.sendMessage(handler.obtainMessage());
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is passed on only when scrollY is nonzero; the message below is sent either
        // way.
        if (scrollY != 0) {
            if (scrollListener != null) {
                scrollListener.onOverScrollChanged(clampedY);
            }
        }
        handler.sendMessage(handler.obtainMessage());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        handler.sendMessage(handler.obtainMessage());
    }

    @Override
    public void onMessage(Message msg) {
        int scrollY = getScrollY();
        // Posting again only on a change means polling stops after one unchanged read.
        if (lastScrollY != scrollY) {
            lastScrollY = scrollY;
            handler.sendMessage(handler.obtainMessage());
        }
        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(scrollY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removes every pending message, so polling stops with the view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface OnScrollListener {
        /**
         * 滑动位置变化
         */
        void onScrollPositionChanged(int position);

        /**
         * 超过滑动
         */
        void onOverScrollChanged(boolean clamped);
    }
}
