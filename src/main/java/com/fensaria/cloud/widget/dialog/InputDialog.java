/*
 * Shows a text-input dialog whose confirm button closes it only when an InputValidator accepts the
 * trimmed input. Fluent setters store the title, hint, help colour, input type and help gravity.
 * applyAndShow shows the dialog and then writes those values into the bound views, so it replaces
 * a plain show(). setHelpText, by contrast, writes directly into the help view.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.InputValidator;
import com.fensaria.cloud.callback.RefreshCallback;

public class InputDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    private String mTitle;

    private String mHint;

    /**
     * When this is null, the confirm button does nothing and only cancel closes the dialog.
     */
    private InputValidator mListener;

    private int mHelpColor;

    private int mConfirmColor;

    private int mInputType;

    private String mConfirmText;

    //帮助文字默认靠右
    private int mGravity = Gravity.END;

    public InputDialog(Activity activity, final InputValidator listener) {
        super(activity);
        mListener = listener;
    }

    @Override
    protected void initViews(final View contentView) {

        mBtCancel.setOnClickListener((v) -> dismiss());

        mBtConfirm.setOnClickListener((v) -> {
            if (mListener != null) {
                // The input is trimmed first, so "  abc " is validated as "abc", and a false
                // result keeps the dialog open.
                if (mListener.validate(mEtInput.getText().toString().trim())) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    public InputDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public InputDialog setHint(String hint) {
        mHint = hint;
        return this;
    }

    public InputDialog setHelpColor(int color) {
        mHelpColor = color;
        return this;
    }

    public InputDialog setInputType(int inputType) {
        mInputType = inputType;
        return this;
    }

    public InputDialog setGravity(int gravity){
        mGravity = gravity;
        return this;
    }

    /**
     * Values are applied after show(). Zero colours, a zero input type and empty strings count as
     * unset and keep the layout's values.
     */
    public void applyAndShow() {
        show();

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mHint)) {
            mEtInput.setHint(mHint);
        }

        if (mHelpColor != 0) {
            mTvHelp.setTextColor(mHelpColor);
        }

        if (mConfirmColor != 0) {
            mBtConfirm.setTextColor(mConfirmColor);
        }

        if (!TextUtils.isEmpty(mConfirmText)) {
            mBtConfirm.setText(mConfirmText);
        }

        // Without setInputType the field keeps the input type from the layout.
        if (mInputType != 0) {
            mEtInput.setInputType(mInputType);
        }

        mTvHelp.setGravity(mGravity);
    }

    /**
     * This writes to mTvHelp at once instead of storing the text, so the view must already be
     * bound. It makes the help line visible, and a tap on it calls refreshCallback when one is
     * given.
     */
    public void setHelpText(final String helpText, final RefreshCallback refreshCallback) {

        mTvHelp.setVisibility(View.VISIBLE);
        mTvHelp.setText(helpText);
        mTvHelp.setOnClickListener((v) -> {
            if (refreshCallback != null) {
                refreshCallback.onRefresh();
            }
        });

    }
}
