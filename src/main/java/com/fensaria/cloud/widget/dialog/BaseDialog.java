/*
 * Gives dialogs a shared setup. onCreate inflates the layout named by getLayoutId and binds
 * ButterKnife fields to it, then hands that view to initViews. It then applies window width,
 * gravity, animation and the two cancel flags through protected hooks that subclasses override
 * instead of overriding onCreate. Hook results are read once per onCreate, so later changes to
 * what they return have no effect on a created dialog.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.fensaria.cloud.R;

public abstract class BaseDialog extends Dialog {
    /**
     * Hosting activity; it supplies the layout inflater here and lets subclasses start activities
     * for results.
     */
    protected Activity activity;

    public BaseDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = activity.getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(view);
        // Binding must come before initViews so that @BindView fields are already set when
        // subclasses register listeners on them.
        ButterKnife.bind(this, view);
        initViews(view);
        setFullWidthLayout();
        setWindowGravity();
        setWindowAnimation();
        // With the default hooks a touch outside the dialog is ignored, while the back button
        // still cancels it.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCancelable());
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View v);

    protected void setFullWidthLayout() {
        Window window = getWindow();
        if (window != null) {
            //设置水平填充父布局
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void setWindowGravity() {
        //设置显示位置
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    protected void setWindowAnimation() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnim);
        }
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected boolean isCancelable() {
        return true;
    }
}
