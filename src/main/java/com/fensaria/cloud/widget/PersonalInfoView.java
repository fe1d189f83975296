/*
 * Builds a settings-style row: it inflates item_personal into itself, reads its piv_ attributes in
 * the constructor and applies them to the child views in onFinishInflate. The constructor only
 * stores values. The child views are looked up and configured once inflation of this view
 * finishes, and the setters work on the views found then, so they can be used only after
 * onFinishInflate has run. The only constructor takes an AttributeSet.
 */
package com.fensaria.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.cloud.R;

/**
 * 通用个人信息页
 */
public class PersonalInfoView extends LinearLayout {

    private String title;
    private float titleSize;
    private int titleColor;
    private Boolean showIcon;
    private Boolean showHot;
    private Boolean showRedDot;
    private int iconRes;
    private Boolean showDescribe;
    private String describeText;
    private int describeBackgroundRes;
    private float describeSize;
    private int describeColor;
    private ImageView redDotView;
    private TextView describeView;
    private ImageView arrowView;
    private Boolean showArrow;

    public PersonalInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.item_personal, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalInfoView);
        showIcon = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_showIcon, true);
        iconRes = typedArray.getResourceId(R.styleable.PersonalInfoView_piv_icon, 0);
        title = typedArray.getString(R.styleable.PersonalInfoView_piv_title);
        // Sizes are read in pixels, and the 14sp default is converted to pixels with the screen
        // metrics, so both cases share one unit.
        titleSize = typedArray.getDimension(R.styleable.PersonalInfoView_piv_titleSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
        titleColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_titleColor, getResources().getColor(R.color.textDark));
        showHot = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_showHot, false);
        showRedDot = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_showRedDot, false);
        describeText = typedArray.getString(R.styleable.PersonalInfoView_piv_describeText);
        describeSize = typedArray.getDimension(R.styleable.PersonalInfoView_piv_describeSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
        describeColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_describeColor, getResources().getColor(R.color.textHint));
        // A resource id of 0 means no background, and setBackgroundResource(0) removes any that is
        // set.
        describeBackgroundRes = typedArray.getResourceId(R.styleable.PersonalInfoView_piv_describeBackground, 0);
        showDescribe = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_showDescribe, false);
        showArrow = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_showArrow, true);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout redLinear = findViewById(R.id.ll_red_group);
        ImageView icon = findViewById(R.id.iv_icon);
        TextView titleView = findViewById(R.id.tv_title);
        TextView hot = findViewById(R.id.tv_hot);
        redDotView = findViewById(R.id.iv_red_dot);
        describeView = findViewById(R.id.tv_describe);
        arrowView = findViewById(R.id.iv_arrow);
        // When the icon is shown and iconRes is 0, it has no background image.
        if (showIcon) {
            icon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // The stored size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if (showHot) {
            hot.setVisibility(View.VISIBLE);
        } else {
            hot.setVisibility(View.GONE);
        }
        if (showRedDot) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
        }
        // The description text, colour, size and background are applied only when it is shown.
        // Showing it later through the setters leaves the XML colour and size unapplied.
        if (showDescribe) {
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(describeText);
            describeView.setTextColor(describeColor);
            describeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, describeSize);
            describeView.setBackgroundResource(describeBackgroundRes);
        } else {
            describeView.setVisibility(View.GONE);
        }
        // Hiding the arrow from XML also hides the ll_red_group container.
        if (showArrow) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
            redLinear.setVisibility(View.GONE);
        }
    }

    public void setDescribeText(String str) {
        describeView.setText(str);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it here.
     */
    public void setDescribeTextColor(int color) {
        describeView.setTextColor(getResources().getColor(color));
    }

    public void setDescribeBackgroundRes(int bg) {
        describeView.setBackgroundResource(bg);
    }

    public void setRedDot(boolean show) {
        if (show) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the XML attribute, hiding here uses INVISIBLE, so the arrow keeps its space, and
     * ll_red_group is left as it is.
     */
    public void setShowArrow(boolean showArrow) {
        if (showArrow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(View.INVISIBLE);
        }
    }
}
