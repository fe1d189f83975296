/*
 * Shows a hint dialog whose title, content and optional cancel and confirm labels are stored by
 * setters and applied in initViews. A button tap calls onConfirm or onClose on a DialogCallback.
 * The boolean that callback returns decides whether the following dismiss() also calls onDismiss.
 * The content is a CharSequence that scrolls inside its view, and tapping outside closes the
 * dialog.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class CommonHintDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mftv_hint_content)
    MultiFormatTextView mMftvHintContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;


    private String mTitle;

    private CharSequence mContent;

    private DialogCallback mListener;

    private String mConfirmText;

    private String mCancelText;

    /**
     * This stays false until a button callback returns true, so a dismissal before any tap skips
     * onDismiss; once it is true it stays true for later dismissals.
     */
    private boolean mResult = false;

    public CommonHintDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews(final View contentView) {

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mMftvHintContent.setText(mContent);
        }

        // ScrollingMovementMethod lets long content scroll within the text view's own bounds.
        mMftvHintContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mTvConfirm.setOnClickListener((v) -> {
            if (mListener != null) {
                // The result is stored before dismiss() so the override can read it; for example,
                // onConfirm returning false closes the dialog without onDismiss.
                mResult = mListener.onConfirm();
            }
            dismiss();
        });

        mTvCancel.setOnClickListener((v) -> {
            if (mListener != null) {
                mResult = mListener.onClose();
            }
            dismiss();
        });

        // A button with no label is hidden, so setting only a confirm text gives a single-button
        // dialog.
        if (TextUtils.isEmpty(mCancelText)) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mTvCancel.setText(mCancelText);
        }

        if (TextUtils.isEmpty(mConfirmText)) {
            mTvConfirm.setVisibility(View.GONE);
        } else {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText(mConfirmText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_hint;
    }

    public void setTitle(String title) {
        // The setters only store values, which initViews then applies to the views.
        setTitle(title, 0, -1);
    }

    public void setTitle(String title, int resId, int color) {

        mTitle = title;
    }

    public void setContent(CharSequence content) {
        setContent(content, 0, -1);
    }

    public void setContent(CharSequence content, int resId, int color) {

        mContent = content;
    }

    public void setCancelText(String cancelText) {
        setCancelText(cancelText, 0, -1);
    }

    public void setCancelText(String cancelText, int resId, int color) {
        mCancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        setConfirmText(confirmText, 0, -1);
    }

    public void setConfirmText(String confirmText, int resId, int color) {
        mConfirmText = confirmText;
    }

    public void setListener(final DialogCallback listener) {
        mListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window is already gone when onDismiss runs.
        if (mListener != null && mResult) {
            mListener.onDismiss();
        }
    }
}
