/*
 * Draws a ring gauge: a filled outer disc in roundColor, a white centre disc, an optional title
 * with a bold value beneath it, and a gradient progress arc that starts at the top. Unless
 * profit-ratio mode is on, a second ring inside holds a secondary arc that starts at the bottom.
 * setProgress and setSecondaryProgress limit the value to max and start a thread that raises the
 * shown value by one every 10 ms and posts redraws, and onDraw turns that value into an arc angle.
 * A newer animation replaces the thread field, and the older thread exits at its next step.
 */
package com.fensaria.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.fensaria.cloud.R;
import com.sobot.chat.utils.LogUtils;

public class RoundProgressBar extends View {

    /**
     * 画笔对象
     */
    private Paint paint = new Paint();
    /**
     * 画笔背景色
     */
    private int roundColor;
    /**
     * 画笔前景色
     */
    private int roundProgressColor;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 文字大小
     */
    private float textSize;
    /**
     * 画笔宽度
     */
    private float roundWidth;
    /**
     * 数据最大值
     */
    private int max;
    /**
     * 内圈当前进度
     */
    private int secondaryProgress;
    /**
     * 外圈当前进度
     */
    private int progress;
    /**
     * 是否显示中间的文字
     */
    private boolean showText;
    /**
     * 底部显示的数字
     */
    private String textBottom = "0.00";
    /**
     * 是否显示盈亏比例
     */
    private boolean showProfitRatio = false;
    /**
     * 文字显示模式, 为0时绘制中间文字
     */
    private int textMode;
    /**
     * 正在执行的外圈、内圈动画线程, 新动画开始后旧线程停止
     */
    private volatile Thread progressThread;
    private volatile Thread secondaryProgressThread;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public void setShowProfitRatio(boolean showProfitRatio) {
        this.showProfitRatio = showProfitRatio;
        invalidate();
    }

    /**
     * Does not redraw; the new value appears at the next onDraw.
     */
    public void setTextBottom(String textBottom) {
        this.textBottom = textBottom;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_roundColor, getResources().getColor(R.color.textDark));
        roundProgressColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_roundProgressColor, getResources().getColor(R.color.redBase));
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_textColor, getResources().getColor(R.color.redBase));
        // The default text size and ring width are raw pixel values, 15 and 20, not dp.
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_textSize, 15);
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_roundWidth, 20);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_rpb_max, 100);
        showText = typedArray.getBoolean(R.styleable.RoundProgressBar_rpb_showText, true);
        // Only mode 0 draws the centre text.
        textMode = typedArray.getInt(R.styleable.RoundProgressBar_rpb_textMode, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * 画布的中心坐标
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标

        /**
         * 圆半径,去掉一半画笔宽度
         */
        int radius = (int) (centre - roundWidth / 2);

        // Both centre coordinates come from the width. radius pulls the ring in by half the stroke
        // so it stays inside: width 200 and roundWidth 20 give centre 100 and radius 90, and
        // FILL_AND_STROKE paints a disc out to 100.
        paint.setAntiAlias(true);     // 消除锯齿
        paint.setColor(roundColor);   // 画笔颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 画笔风格,描边
        paint.setStrokeWidth(roundWidth); // 描边的宽度
        canvas.drawCircle(centre, centre, radius, paint); // 画圆圈,空心圆边描边

        /**
         * 画实心圆
         */
        int whiteRadius = (int) (radius * 0.7);

        // The white disc covers 70% of radius, or 90% in profit-ratio mode, which is 63 or 81 for
        // radius 90.
        if (showProfitRatio) {
            whiteRadius = (int) (radius * 0.9);
        }

        paint.setColor(Color.WHITE);   // 画笔颜色
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centre, centre, whiteRadius, paint);

        paint.setStrokeWidth(0);

        String title = "总资产";

        if (showProfitRatio) {
            title = "盈亏比例";
        }

        // The title uses 60% of textSize. Its bounds centre it horizontally and put its baseline
        // above the centre by 1.1 times its height, while the value below is placed under the
        // centre by 1.1 times its own height.
        paint.setTextSize(textSize * 0.6f);
        Rect bounds = new Rect();
        paint.getTextBounds(title, 0, title.length(), bounds);

        if (showText && textMode == 0) {
            paint.setColor(Color.BLACK); // 设置标题颜色
            canvas.drawText(title, centre - (bounds.right - bounds.left) / 2
                    , centre - ((bounds.bottom - bounds.top) * 1.1f)
                    , paint);

            paint.setTextSize(textSize);
            paint.getTextBounds(textBottom, 0, textBottom.length(), bounds);

            // 底部数字显示
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
            paint.setTextSize(textSize);
            paint.setColor(textColor); // 设置底部数字颜色
            canvas.drawText(textBottom, centre - (bounds.right - bounds.left) / 2
                    , centre + ((bounds.bottom - bounds.top) * 1.1f)
                    , paint); // 画出底部数字

        }

        // In normal mode a thin white line marks the middle of the ring; in profit-ratio mode the
        // arc radius shrinks to 90% instead.
        if (!showProfitRatio) {
            paint.setColor(Color.WHITE);   // 画笔颜色
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centre, centre, radius, paint); // 画圆圈,空心圆边描边
        } else {
            radius = (int) (radius * 0.9);
        }

        /**
         * 画圆弧 ,画圆环的进度
         */

        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        LinearGradient lg;

        // The gradient is chosen by comparing textColor with pure green. Once a shader is set it
        // supplies the arc's colours, and the paint colour set after it adds only its alpha.
        if (textColor == Color.GREEN) {
            lg = new LinearGradient(0, 0, getWidth(), getHeight(), android.graphics.Color.parseColor("#278122"), android.graphics.Color.parseColor("#5cce56"), Shader.TileMode.CLAMP);
            paint.setShader(lg);
            paint.setColor(Color.GREEN); // 设置进度颜色
        } else {
            lg = new LinearGradient(0, 0, getWidth(), getHeight(), android.graphics.Color.parseColor("#d94338"), android.graphics.Color.parseColor("#ff0000"), Shader.TileMode.CLAMP);
            paint.setShader(lg);
            paint.setColor(Color.RED); // 设置进度颜色
        }

        paint.setShader(lg);
        paint.setColor(roundProgressColor); // 设置进度颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each end of the arc by half the stroke width.
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The arc starts at 270 degrees, the top, and sweeps clockwise by progress / max of a
        // turn: progress 25 with max 100 sweeps 90 degrees.
        canvas.drawArc(oval, 270, progress * 360f / getMax() * 1f, false, paint); // 根据进度画圆弧
        // Clearing the shader lets the grey ring below be drawn in its own colour.
        paint.setShader(null);

        /**
         * 画第2个圈的圆弧
         */
        if (!showProfitRatio) {
            // The inner ring uses 80% of the arc radius, 72 for radius 90. The paint still has the
            // STROKE style and roundWidth, so the grey circle is drawn as a ring, not a disc.
            int innerRadius = (int) (radius * 0.8);

            paint.setColor(Color.parseColor("#d0d0e3"));
            canvas.drawCircle(centre, centre, innerRadius, paint);

            LinearGradient innerGradient;
            innerGradient = new LinearGradient(0, 0, getWidth(), getHeight(), Color.GREEN
                    , android.graphics.Color.parseColor("#3d7d2d")
                    , Shader.TileMode.CLAMP);
            paint.setShader(innerGradient);
            paint.setStrokeWidth(roundWidth);
            paint.setColor(Color.GREEN); // 设置进度颜色
            RectF innerOval = new RectF(centre - innerRadius, centre - innerRadius, centre + innerRadius, centre
                    + innerRadius); // 用于定义的圆弧的形状和大小的界限
            // The secondary arc starts at 90 degrees, the bottom.
            canvas.drawArc(innerOval, 90, secondaryProgress * 360f / getMax() * 1f, false, paint);  //根据进度画圆弧
            paint.setShader(null);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Negative values are rejected. Changing max does not redraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative input is logged and treated as 0, and anything above max becomes max. The animation
     * restarts from 1 rather than from the value shown, and a fractional target rounds up: 42.5
     * runs 43 steps, about 430 ms. A target of 0 runs no steps and leaves the shown value
     * unchanged.
     */
    public synchronized void setProgress(float percent) {

        if (percent < 0) {
            LogUtils.e(getClass().getName() + "--> setProgress()--> percent小于0");
            percent = 0;
        }

        // 如果大于最大值
        if (percent > max) {
            percent = max;
        }

        if (percent <= max) {

            final float target = percent;
            progressThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < target; i++) {
                        try {
                            Thread.sleep(10);
                            // Checked after the sleep, so a thread replaced by a newer call stops
                            // without writing its value.
                            if (progressThread != Thread.currentThread()) return;
                            progress = i + 1;
                            // postInvalidate lets this worker thread request a redraw on the UI
                            // thread.
                            postInvalidate();
                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop goes on to the next step.
                            e.printStackTrace();
                        }
                    }
                }
            });
            progressThread.start();
        }
    }

    /**
     * Runs the same animation as setProgress, but negative input throws instead of being treated
     * as 0.
     */
    public synchronized void setSecondaryProgress(float percent) {

        if (percent < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        // 如果大于最大值
        if (percent > max) {
            percent = max;
        }

        if (percent <= max) {

            final float target = percent;
            secondaryProgressThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < target; i++) {
                        try {
                            Thread.sleep(10);
                            if (secondaryProgressThread != Thread.currentThread()) return;
                            secondaryProgress = i + 1;
                            postInvalidate();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            secondaryProgressThread.start();
        }
    }

    public int getRoundColor() {
        return roundColor;
    }

    /**
     * These setters do not redraw; new values show at the next onDraw.
     */
    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
