/*
 * Draws a horizontal ruler of text items with a fixed indicator in the middle, and lets the user
 * drag it to pick the item under that indicator. Item i sits at the view centre plus (i -
 * centerIndex) * itemSpacing plus scrollOffset, so gestures, flings and animations all work by
 * changing scrollOffset and redrawing. Dragging adds finger movement to the offset. On release, a
 * fling starts on the OverScroller, which computeScroll folds in, and snapToNearest animates the
 * offset onto a tick through ScaleAnimation and tells the listener which item was chosen. setItems
 * must be called before any tick is drawn or any item is selected.
 */
package com.fensaria.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.OverScroller;

import com.fensaria.cloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 刻度尺选择控件，水平滑动到中间为选中值
 */
public class ScaleSelectView extends View {

    //当前滑动的偏移量
    private float scrollOffset = 0;
    /**
     * Set in readAttributes from the attribute, or 12dp by default.
     */
    private float textSize = 0;
    private float dragDelta = 0;
    /**
     * X of the previous DOWN or MOVE, so each MOVE adds only the movement since the last event.
     */
    private float lastTouchX;
    //刻度尺刻度之间的距离
    private float itemSpacing = 50;
    //选择项的总数量
    private int itemCount = 0;
    //相对最小索引
    private int firstIndex = 0;
    //默认当前选中的索引值控件中间值
    private int centerIndex = (itemCount + firstIndex) / 2;
    //测量刻度线中长度最长线条的间隔,就是显示文本的刻度线间隔
    private int majorTickInterval = 10;
    //是否显示刻度线
    private boolean showTicks = true;
    // 刻度尺标尺线的颜色
    private int lineColor = Color.GRAY;
    // 刻度尺刻度文本的颜色
    private int textColor = Color.LTGRAY;
    //当前选中刻度的颜色
    private int highlightColor = Color.GRAY;
    // 底部横线宽度
    private float lineWidth = dp2px(1);
    //指示器线颜色
    private int indicatorColor = Color.RED;
    //指示器线高度
    private float indicatorHeight = dp2px(25);
    //测量刻度线中长度最长线条的长度
    private float majorTickLength = dp2px(10);
    //测量刻度线中长度中等线条的长度
    private float mediumTickLength = dp2px(7.5f);
    //测量刻度线中长度最短线条的长度
    private float minorTickLength = dp2px(5);
    //控件内边距
    private float padding = dp2px(0);
    //是滑动过来松开了
    private boolean released = false;
    /**
     * Built in initPaints from the attribute values, so the paints must be created after
     * readAttributes has read them.
     */
    private Paint linePaint;
    private Paint textPaint;
    private Paint indicatorPaint;
    /**
     * Obtained on the first touch and kept afterwards; it collects every touch event for the fling
     * velocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * The current snap animation, cleared before a new one starts and when a new touch begins.
     */
    private ScaleAnimation animation;
    private OverScroller scroller;
    /**
     * System minimum fling speed; releases slower than this only snap.
     */
    private int minFlingVelocity;
    // 刻度尺所需要显示的刻度文本
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener = null;

    public ScaleSelectView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        //滑动器
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        readAttributes(attrs);
    }

    public ScaleSelectView(final Context context) {
        this(context, null);
    }

    public ScaleSelectView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获得重要的参数
     */
    private void readAttributes(AttributeSet attrs) {
        // With null attrs, as in code-built views, the array still yields the defaults given
        // below.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ScaleSelectView);
        if (arr != null) {
            //是否显示刻度线
            showTicks = arr.getBoolean(R.styleable.ScaleSelectView_ssv_showTicks, true);
            //刻度文本的字体大小
            textSize = arr.getDimension(R.styleable.ScaleSelectView_ssv_textSize, dp2px(12));
            //刻度线和底部横线的颜色
            lineColor = arr.getColor(R.styleable.ScaleSelectView_ssv_lineColor, Color.GRAY);
            //刻度文本的字体颜色
            textColor = arr.getColor(R.styleable.ScaleSelectView_ssv_textColor, Color.LTGRAY);
            //测量刻度空间每刻度线之间的间隔
            itemSpacing = arr.getDimension(R.styleable.ScaleSelectView_ssv_itemSpacing, 50);
            //测量刻度线中长度最长线条的间隔
            majorTickInterval = arr.getInteger(R.styleable.ScaleSelectView_ssv_majorTickInterval, 5);
            // 获得居中刻度线的颜色
            highlightColor = arr.getColor(R.styleable.ScaleSelectView_ssv_highlightColor, Color.GRAY);
            // 横线宽度和刻度线的宽度
            lineWidth = arr.getDimension(R.styleable.ScaleSelectView_ssv_lineWidth, dp2px(1));
            //指示线的颜色和尺寸
            indicatorColor = arr.getColor(R.styleable.ScaleSelectView_ssv_indicatorColor, Color.RED);
            indicatorHeight = arr.getDimension(R.styleable.ScaleSelectView_ssv_indicatorHeight, dp2px(25));
            //测量刻度线中长度最长线条的长度
            majorTickLength = arr.getDimension(R.styleable.ScaleSelectView_ssv_majorTickLength, dp2px(10));
            //测量刻度线中长度中等线条的长度
            mediumTickLength = arr.getDimension(R.styleable.ScaleSelectView_ssv_mediumTickLength, dp2px(7.5f));
            //测量刻度线中长度最短线条的长度
            minorTickLength = arr.getDimension(R.styleable.ScaleSelectView_ssv_minorTickLength, dp2px(5));
            //控件内边距
            padding = arr.getDimension(R.styleable.ScaleSelectView_ssv_padding, dp2px(0));
            // The array goes back to the framework here and must not be read after this.
            arr.recycle();
        }
        //初始化画笔
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(lineWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: ticks and labels are drawn over the baseline, and the indicator over
        // both.
        drawBaseline(canvas);
        drawTicks(canvas);
        drawIndicator(canvas);
    }

    /**
     * 绘制底部横线
     */
    private void drawBaseline(Canvas canvas) {
        Path path = new Path();
        // The baseline runs at height minus padding, the y where every tick and the indicator
        // start.
        path.moveTo(padding, getMeasuredHeight() - padding);
        path.lineTo(getMeasuredWidth() - padding, getMeasuredHeight() - padding);
        canvas.drawPath(path, linePaint);
    }

    /**
     * 绘制居中的指示器
     */
    private void drawIndicator(Canvas canvas) {
        Path indicatorPath = new Path();
        indicatorPath.moveTo(getMeasuredWidth() / 2.0f, getMeasuredHeight() - padding);
        indicatorPath.lineTo(getMeasuredWidth() / 2.0f, getMeasuredHeight() - padding - indicatorHeight);
        canvas.drawPath(indicatorPath, indicatorPaint);
    }

    /**
     * 绘制刻度线和文本
     */
    private void drawTicks(Canvas canvas) {
        float x;
        // Whole ticks dragged, rounded to nearest: offset 120 with spacing 50 gives 2, so item
        // centerIndex - 2 is under the indicator.
        int draggedTicks = (int) Math.rint(scrollOffset / itemSpacing);
        for (int i = firstIndex; i < itemCount; i++) {
            int diff = centerIndex - i;
            // Example: width 1000, spacing 50, centerIndex 10, offset 0 puts item 12 at 500 + 100
            // = 600; dragging right by 120 moves it to 720.
            x = getMeasuredWidth() / 2.0f - diff * itemSpacing + scrollOffset;
            // Only ticks strictly between the two paddings are drawn.
            if (x > padding && x < getMeasuredWidth() - padding) {
                float tickEndY;
                //底部文字高度
                float textHeight = getMeasuredHeight() - padding - majorTickLength - dp2px(5);
                // Reset for each tick, because a highlighted label leaves the paint in
                // highlightColor.
                textPaint.setColor(textColor);
                //判断刻度线类型
                if (i % majorTickInterval == 0) {
                    // 处于最中间的位置使用选中颜色
                    if (Math.abs(centerIndex - draggedTicks - i) < (majorTickInterval / 2 + 1)) {
                        // Highlights labels within majorTickInterval / 2 ticks of the selected
                        // item: with interval 5 the test is |selected - i| < 3, so up to two
                        // either side.
                        textPaint.setColor(highlightColor);
                    }
                    //绘制文本
                    String text = items.get(i);
                    float textWidth = measureTextWidth(textPaint, text);
                    canvas.drawText(text, x - textWidth / 2.0f, textHeight, textPaint);
                    // With interval 5, multiples of 5 get long ticks; other even indexes fall to
                    // the medium branch below and also get a label, e.g. 4 is medium, 5 is major
                    // and 7 is minor.
                    tickEndY = getMeasuredHeight() - padding - majorTickLength;
                } else if (i % (majorTickInterval / 2) == 0) {
                    // 处于最中间的位置使用选中颜色
                    if (Math.abs(centerIndex - draggedTicks - i) < (majorTickInterval / 2 + 1)) {
                        textPaint.setColor(highlightColor);
                    }
                    //绘制文本
                    String text = items.get(i);
                    float textWidth = measureTextWidth(textPaint, text);
                    canvas.drawText(text, x - textWidth / 2.0f, textHeight, textPaint);
                    tickEndY = getMeasuredHeight() - padding - mediumTickLength;
                } else {
                    // Minor ticks carry no label.
                    tickEndY = getMeasuredHeight() - padding - minorTickLength;
                }
                // Hiding ticks leaves the labels drawn.
                if (showTicks) {
                    // 绘制底部横线底边的标尺刻度 即处于底部
                    canvas.drawLine(x, getMeasuredHeight() - padding, x, tickEndY, linePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        //一直拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        float currentX = event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels the snap animation and the fling, so the finger takes over
                // at the current offset.
                if (animation != null) {
                    clearAnimation();
                }
                released = false;
                //停止当前滑动
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动控件刻度元素
                released = false;
                // Moving the finger right raises the offset, which moves items right and selects
                // lower indexes.
                dragDelta = currentX - lastTouchX;
                scrollOffset += dragDelta;
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                released = true;
                // The fling starts before the snap, so both run at once; computeScroll adds fling
                // distance each frame and snaps again when the fling ends.
                startFling(event);
                snapToNearest();
                // lastTouchX isn't updated on release; the next DOWN sets it.
                return false;
            default:
                break;
        }
        // Also runs on DOWN, so the first MOVE measures from the touch-down point.
        lastTouchX = currentX;
        return true;
    }

    /**
     * 计算滑动贴近最近的刻度
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int oldX = scroller.getCurrX();
            int newX = scroller.getFinalX();
            // Each frame adds half the distance still left, e.g. currX 100 and finalX 400 add 150.
            scrollOffset += (newX - oldX) * getScrollFactor();
            // Snaps once, when the fling has run out, which also clamps an overshoot past an end;
            // until then each frame asks for the next.
            if (scroller.isFinished()) {
                snapToNearest();
            } else {
                postInvalidate();
            }
            super.computeScroll();
        }
    }

    private float getScrollFactor() {
        return 0.5F;
    }

    /**
     * 开始滑动
     */
    private void startFling(final MotionEvent event) {
        // Velocity is in pixels per 800 ms, capped at 1200 in either direction.
        velocityTracker.computeCurrentVelocity(800, 1200);
        float velocityX = velocityTracker.getXVelocity();
        if (Math.abs(velocityX) > minFlingVelocity) {
            // Starts at 0 with unbounded x and no y range; computeScroll only uses the distance
            // left to the final x.
            scroller.fling(0, 0, (int) (velocityX), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * Rounds to nearest: 7.5dp at density 1.5 is 11.25, plus 0.5 gives 11. Field initializers call
     * this, which works because View's constructor has set the context before they run.
     */
    public int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    public float measureTextWidth(final Paint paint, final String str) {
        return paint.measureText(str);
    }

    /**
     * 贴近最近的刻度
     */
    private void snapToNearest() {
        // The bound is half the ruler, e.g. 21 items at spacing 50 give 525. Past it the ruler
        // springs to the nearer end: index 10 (first item) for a positive offset, 10 - 21 + 1 =
        // -10 (last item) for a negative one.
        if (Math.abs(scrollOffset) > ((itemCount - firstIndex) * itemSpacing / 2)) {
            if (scrollOffset > 0) {
                smoothScrollToIndex(centerIndex - firstIndex, 300);
            } else {
                smoothScrollToIndex(centerIndex - itemCount + 1, 300);
            }
        } else {
            // Inside the ruler, it snaps to the nearest tick: offset 120 with spacing 50 gives
            // index 2, which selects item 8 when centerIndex is 10. With an even count the last
            // item is half a tick inside the bound above, so the index stops there.
            smoothScrollToIndex(Math.max((int) Math.rint(scrollOffset / itemSpacing), centerIndex - itemCount + 1), 200);
        }
    }

    /**
     * 刻度尺停留在哪个位置上，index为相对中间刻度的偏移数量
     */
    public void smoothScrollToIndex(int index, int duration) {
        if (animation != null) {
            clearAnimation();
        }
        // The target offset is index * itemSpacing, where item centerIndex - index sits under the
        // indicator.
        animation = new ScaleAnimation(index * itemSpacing, scrollOffset);
        animation.setDuration(duration);
        startAnimation(animation);
        //回调函数
        if (listener != null) {
            // The listener hears of the choice as the animation starts, not when it ends; index
            // must keep centerIndex - index inside the list, or get throws.
            listener.onItemSelected(items.get(centerIndex - index));
        }
    }

    /**
     * @param itemList 刻度尺刻度文本
     * @param listener 当前选中回调函数
     */
    public void setItems(List<String> itemList, OnItemSelectedListener listener) {
        // Copies the list and centres on size / 2, e.g. 21 or 20 items give 10; scrollOffset is
        // left as it was, and no redraw is requested.
        this.listener = listener;
        this.items.clear();
        items.addAll(itemList);
        itemCount = items.size();
        firstIndex = 0;
        centerIndex = (itemCount + firstIndex) / 2;
    }

    /**
     * 拉动回调函数
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    /**
     * 动画控制控件的滚动
     */
    private class ScaleAnimation extends Animation {
        /**
         * These are scroll offsets: start is where the animation begins and end is the target.
         */
        float start = 0;
        float end = 0;

        public ScaleAnimation(float target, float current) {
            // The animation runs from the current offset to the target.
            this.start = current;
            this.end = target;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Halfway, with start 120 and end 100, the offset is 110.
            scrollOffset = start + (end - start) * interpolatedTime;
            invalidate();
        }
    }
}
