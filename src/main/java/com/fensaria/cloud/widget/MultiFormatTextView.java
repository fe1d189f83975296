/*
 * Shows text written in a small markup: the string is split at "//", the first character of each
 * piece may name a colour, size, underline, strikethrough or bold, and the pieces are joined into
 * one Spannable. readAttributes loads up to six preset colours, three preset sizes and an optional
 * template from XML, then renders the XML text or the template, and the hint. format fills the
 * template with String.format before the same rendering, while setTextMulti renders a ready
 * string. parseSegment turns each piece into a TextSegment, and buildSpannable records where each
 * one starts and calls apply to close its span when a later piece of the same kind, or a plain
 * piece, begins.
 */
package com.fensaria.cloud.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import com.fensaria.cloud.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class MultiFormatTextView extends AppCompatTextView {

    private ColorStateList[] colors = new ColorStateList[6];
    /**
     * Preset sizes in pixels picked by "s@n"; "s@4" wraps to the first entry because (4 - 1) % 3
     * is 0.
     */
    private int[] sizes = new int[3];
    /**
     * Template for format(); stays null until XML supplies one, or until readAttributes or the
     * first format() call copies the current text into it.
     */
    String textFormat;

    public MultiFormatTextView(Context context) {
        super(context);
        readAttributes(null);
    }


    public MultiFormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }


    public MultiFormatTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Colours are read by styleable index 0 to 5, so they come from the first six attributes of
     * the styleable, and any unset one takes the view's current text colours. Unset sizes default
     * to 14 pixels. Without attrs the colour entries stay null and the sizes stay 0.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiFormatTextView);
            for (int i = 0; i < colors.length; i++) {
                colors[i] = a.getColorStateList(i);
            }
            for (int i = 0; i < colors.length; i++) {
                if (colors[i] == null)
                    colors[i] = getTextColors();
            }
            sizes[0] = a.getDimensionPixelSize(R.styleable.MultiFormatTextView_mftv_size0, 14);
            sizes[1] = a.getDimensionPixelSize(R.styleable.MultiFormatTextView_mftv_size1, 14);
            sizes[2] = a.getDimensionPixelSize(R.styleable.MultiFormatTextView_mftv_size2, 14);
            textFormat = a.getString(R.styleable.MultiFormatTextView_mftv_textFormat);
            a.recycle();
        }

        CharSequence text = getText();

        // Text from XML wins; the template is shown only when there is no text. Without a template,
        // the XML text with its format codes becomes the template for format().
        if (text != null && text.length() > 0) {
            if (textFormat == null) textFormat = text.toString();
            setTextMulti(text.toString());
        } else if (textFormat != null) {
            setTextMulti(textFormat);
        }

        // The hint goes through the same markup, but only when one was set.
        if (getHint() != null && getHint().length() > 0) {
            setHint(buildSpannable(getHint().toString()));
        }
        requestLayout();
    }

    /**
     * 设置颜色
     */
    public void setColors(int... cs) {
        // Overwrites entries from index 0 in order and leaves the rest. Text already shown keeps
        // its old spans until it is rendered again.
        if (cs == null || cs.length == 0)
            return;
        for (int i = 0; i < cs.length; i++) {
            colors[i] = ColorStateList.valueOf(cs[i]);
        }
    }

    public void setColors(ColorStateList... colorsList) {
        if (colorsList == null || colorsList.length == 0) {
            return;
        }
        // Replaces the whole array rather than copying into it, so a shorter list shrinks the
        // range that "#@n" wraps over.
        this.colors = colorsList;

    }

    /**
     * Falls back in two stages when String.format throws, for example when an argument does not
     * match its conversion.
     */
    private String formatText(Object... objs) {
        try {
            return String.format(textFormat, objs);
        } catch (Exception e) {
            try {
                if (textFormat != null) {
                    // Counts placeholders as the pieces between '%' minus one: "a%db%dc" splits
                    // into three pieces, giving two. Arrays.copyOf pads missing arguments with
                    // null or drops extra ones.
                    int length = textFormat.split("%").length - 1;
                    Object[] params = Arrays.copyOf(objs, length);

                    for (int i = 0; i < length; i++) {
                        // Numbers become strings and %d and %f become %s below, so a value that
                        // does not suit its numeric conversion still prints as text.
                        if (params[i] instanceof Number)
                            params[i] = params[i] + "";
                    }

                    return String.format(textFormat.replace("%d", "%s").replace("%f", "%s"), params);
                }
            } catch (Exception ignored) {
            }
            // If both attempts fail, the unfilled template is shown. With a null template this
            // returns null, which setTextMulti turns into empty text.
            e.printStackTrace();
            return textFormat;
        }
    }

    /**
     * 动态格式化 TextView, 先用 String.format 填入参数, 再按 setTextMulti 的格式显示
     *
     * @param objs 格式化对象
     */
    public void format(Object... objs) {
        // With no template from the layout, the first call captures the current text as the
        // template, so later calls reformat the template rather than already formatted text.
        if (textFormat == null) textFormat = getText().toString();
        setTextMulti(formatText(objs));
    }

    /**
     * 设置TextView, 以//分段, 每段首字符为格式: //#ff0000颜色, //#@1第1个预设颜色, //s14字号, //s@1第1个预设字号,
     * //u下划线, //l删除线, //b加粗, 其他段为普通文字并结束之前的格式
     *
     * @param text 带格式的文字
     */
    public void setTextMulti(String text) {
        if (TextUtils.isEmpty(text)) {
            setText("");
        } else {
            setText(buildSpannable(text));
        }
    }

    /**
     * Works in three passes: parse each "//" piece, give each piece its start offset in the joined
     * text, then open and close spans. Trace "Hello//#ff0000Red//b Bold//End": the pieces become
     * plain "Hello", red "Red", bold " Bold" and plain "End". The joined text is "HelloRed
     * BoldEnd", with starts 0, 5, 8 and 13. The plain piece at 13 closes the colour span 5–13 and
     * the bold span 8–13.
     */
    public Spannable buildSpannable(String text) {
        final ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
        final String[] split = text.split("//");

        for (String segment : split) {
            final TextSegment textSegment = parseSegment(segment);
            segments.add(textSegment);
        }

        // compute string positions
        StringBuilder sb = new StringBuilder();

        for (TextSegment segment : segments) {
            segment.start = sb.length();
            sb.append(segment.text);
        }

        // apply spans
        final Spannable spannable = new SpannableString(sb);

        // Holds at most one open segment per segment class. A plain piece closes all of them and
        // clears the map.
        HashMap<Class<? extends TextSegment>, TextSegment> currentSpans = new HashMap<Class<? extends TextSegment>, TextSegment>();

        for (TextSegment segment : segments) {
            int start = segment.start;

            if (segment instanceof ResetSegment) {
                for (TextSegment endSegment : currentSpans.values()) {
                    endSegment.apply(spannable, start);
                }

                currentSpans.clear();
            } else {

                // A new piece of the same kind ends the open one where the new piece starts, so
                // colours replace rather than stack. This holds even when the new piece parsed no
                // value: the old span then ends and no new one starts.
                final TextSegment oldSegment = currentSpans.get(segment.getClass());
                if (oldSegment != null) {
                    oldSegment.apply(spannable, start);
                }

                currentSpans.put(segment.getClass(), segment);
            }

        }

        // Segments still open after the last piece run to the end of the text.
        final int end = spannable.length();

        for (TextSegment segment : currentSpans.values()) {
            segment.apply(spannable, end);
        }

        return spannable;
    }

    /**
     * Pieces of zero or one character are plain and end formatting. Otherwise the first character
     * picks the format. A piece whose first character is none of '#', 's', 'u', 'l' or 'b' (case
     * ignored for the letters) is plain text kept whole, while plain words that start with one of
     * them, like "bye", are read as formatting.
     */
    private TextSegment parseSegment(String segment) {
        if (segment.length() <= 1)
            return new ResetSegment(segment);

        String style = segment.substring(0, 1);

        String msg = segment.substring(1);
        Integer styleIndex = null;
        // '@' plus one digit selects a preset, so "@1" is index 0. A non-digit after '@' leaves
        // the index null and keeps the '@' in the text.
        if (msg.startsWith("@")) {
            try {
                styleIndex = Integer.parseInt(msg.substring(1, 2)) - 1;
                msg = msg.substring(2);
            } catch (Exception e) {
            }
        }

        boolean isDipSize = true;

        if (style.equals("#")) {
            ColorStateList color = null;
            // A preset index reads the colour array, and a missing entry falls back to the current
            // text colours.
            if (styleIndex != null && colors != null && colors.length > 0) {
                color = colors[styleIndex % colors.length];
                if (color == null) color = getTextColors();
            } else {
                try {
                    // Otherwise the next six characters are read as RRGGBB and removed from the
                    // text. If they do not parse, the colour stays null and the text keeps them.
                    int c = Color.parseColor("#" + msg.substring(0, 6).trim());
                    color = ColorStateList.valueOf(c);
                    msg = msg.substring(6);
                } catch (Exception ignored) {

                }

                if (color == null) {
                    try {
                        int c = Color.parseColor("#" + msg.substring(0, 6).trim());
                        color = ColorStateList.valueOf(c);
                        msg = msg.substring(6);
                    } catch (Exception ignored) {
                    }
                }

            }

            return new ColorText(msg, color);
        }

        if (style.equalsIgnoreCase("s")) {
            Integer size = null;

            if (styleIndex != null && sizes != null && sizes.length > 0) {
                size = sizes[styleIndex % sizes.length];
                // Preset sizes are pixel values, while literal sizes are taken as dip.
                isDipSize = false;
            } else {
                try {
                    // A literal size is exactly two characters: "s14Big" gives 14 dip and the text
                    // "Big". A failed parse leaves size null and the text unchanged.
                    size = Integer.valueOf(msg.substring(0, 2).trim());
                    msg = msg.substring(2);
                } catch (Exception e) {
                }
            }

            return new SizeSegment(msg, size, isDipSize);
        }

        if (style.equalsIgnoreCase("u")) {
            return new UnderlineSegment(msg);
        }

        if (style.equalsIgnoreCase("l")) {
            return new StrikeSegment(msg);
        }

        if (style.equalsIgnoreCase("b")) {
            return new BoldSegment(msg);
        }

        // Re-attaches the first character taken off above, so plain text is shown whole.
        return new ResetSegment(style + msg);
    }

    /**
     * buildSpannable sets start before it calls apply, and apply spans from start to the end it is
     * given.
     */
    private static abstract class TextSegment {
        private static HashSet<TextSegment> instances = new HashSet<MultiFormatTextView.TextSegment>();
        String text;

        int start;

        public TextSegment(String text) {
            this.text = text;
        }

        public abstract void apply(Spannable spannable, int end);
    }

    /**
     * Marks plain text. Its apply does nothing; what matters is that its arrival in buildSpannable
     * closes every open span.
     */
    private static class ResetSegment extends TextSegment {

        public ResetSegment(String text) {
            super(text);
        }

        @Override
        public void apply(Spannable spannable, int end) {
        }
    }

    /**
     * 字体颜色类
     */
    public static class ColorText extends TextSegment {
        ColorStateList colors;

        ColorText(String text, ColorStateList color) {
            super(text);
            this.colors = color;
        }

        @Override
        public void apply(Spannable spannable, int end) {
            // A null colour, from a "#" piece that did not parse, adds no span.
            if (spannable == null || colors == null) {
                return;
            }
            spannable.setSpan(new ForegroundColorListSpan(colors), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Resolves the colour from the paint's drawableState at each draw, so a state-dependent
         * ColorStateList follows the view's state, such as pressed. The default colour is passed
         * to the base span.
         */
        class ForegroundColorListSpan extends ForegroundColorSpan {

            ColorStateList colors;

            public ForegroundColorListSpan(ColorStateList colors) {
                super(colors.getDefaultColor());
                this.colors = colors;
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                if (colors == null)
                    tp.setColor(getForegroundColor());
                else
                    tp.setColor(colors.getColorForState(tp.drawableState, colors.getDefaultColor()));
            }
        }
    }

    /**
     * 字体尺寸类
     */
    public static class SizeSegment extends TextSegment {

        Integer size;
        boolean dip;

        public SizeSegment(String text, Integer size, boolean dip) {
            super(text);
            this.size = size;
            this.dip = dip;
        }

        @Override
        public void apply(Spannable spannable, int end) {
            if (spannable == null || size == null) {
                return;
            }
            // The dip flag tells AbsoluteSizeSpan whether size is in dip or in pixels.
            spannable.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 字体下划线
     */
    public static class UnderlineSegment extends TextSegment {

        public UnderlineSegment(String text) {
            super(text);
        }

        @Override
        public void apply(Spannable spannable, int end) {
            if (spannable == null) {
                return;
            }
            spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 字体删除线
     */
    public static class StrikeSegment extends TextSegment {

        public StrikeSegment(String text) {
            super(text);
        }

        @Override
        public void apply(Spannable spannable, int end) {
            if (spannable == null) {
                return;
            }
            spannable.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 加粗字体
     */
    public static class BoldSegment extends TextSegment {
        public BoldSegment(String text) {
            super(text);
        }

        @Override
        public void apply(Spannable spannable, int end) {
            if (spannable == null) {
                return;
            }
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
