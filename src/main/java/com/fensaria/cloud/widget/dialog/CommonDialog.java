/*
 * Shows a two-button confirmation dialog built on BaseDialog with the dialog_common layout. The
 * constructor stores the title, message, confirm-button text and a ConfirmListener. initViews
 * copies any non-empty strings into the bound views and wires both buttons to notify the listener
 * and then dismiss.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.ConfirmListener;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class CommonDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mftv_message)
    MultiFormatTextView mMftvMessage;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    private String mTitle;

    private String mMessage;

    /**
     * This may be null, and the buttons then only close the dialog.
     */
    private ConfirmListener mListener;

    private String mConfirmText;

    @Override
    protected void initViews(final View contentView) {

        // A null or empty value leaves the text defined in the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mMessage)) {
            mMftvMessage.setTextMulti(mMessage);
        }

        if (!TextUtils.isEmpty(mConfirmText)) {
            mBtConfirm.setText(mConfirmText);
        }

        // The listener is called before dismiss(), while the dialog is still on screen.
        mBtConfirm.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onConfirm();
            }
            dismiss();
        });

        // Cancel follows the same order: onCancel runs first, then the dialog closes.
        mBtCancel.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    public CommonDialog(Activity activity, String title, String message, String confirmText,
                        ConfirmListener listener) {
        super(activity);
        mTitle = title;
        mMessage = message;
        mConfirmText = confirmText;
        mListener = listener;
    }
}
