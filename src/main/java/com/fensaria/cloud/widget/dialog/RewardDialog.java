/*
 * Shows a reward dialog with a point text, a use button and a close icon, and reports taps to a
 * DialogCallback. The boolean returned by onConfirm or onClose decides whether the following
 * dismiss() also calls onDismiss. An outside tap closes the dialog.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class RewardDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_point)
    MultiFormatTextView mTvPoint;
    @BindView(R.id.btn_use)
    Button mBtnUse;

    /**
     * This starts true, so a dismiss() that follows no button tap still calls onDismiss. A
     * callback that returns false suppresses onDismiss.
     */
    private boolean mClickedConfirm = true;
    private DialogCallback mListener;

    private String mPoint;

    public RewardDialog(Activity activity, String point, final DialogCallback listener) {
        super(activity);
        mListener = listener;
        mPoint = point;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_layout;
    }

    @Override
    protected void initViews(final View contentView) {

        mBtnUse.setOnClickListener((v) -> {
            if (mListener != null) {
                // The result is stored before dismiss() so that the override reads it.
                mClickedConfirm = mListener.onConfirm();
            }
            dismiss();
        });
        mIvClose.setOnClickListener((v) -> {
            if (mListener != null) {
                mClickedConfirm = mListener.onClose();
            }
            dismiss();
        });

        // An empty point string keeps the layout's text.
        if (!TextUtils.isEmpty(mPoint)) {
            mTvPoint.setTextMulti(mPoint);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onDismiss runs after the window has closed.
        if (mListener != null && mClickedConfirm) {
            mListener.onDismiss();
        }
    }
}
