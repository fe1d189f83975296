/*
 * Shows a progress dialog that cannot be cancelled, using the dialog_progress layout and binding
 * its views with ButterKnife in onCreate. updateProgress pushes a progress value and preformatted
 * percent and size strings into those views. showSafely and dismissIfShowing guard show and
 * dismiss against repeated or late calls.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaria.cloud.R;

public class ProgressDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.tv_byte_size)
    TextView mTvByteSize;

    /**
     * Kept so that showSafely can check isFinishing before showing.
     */
    private Activity mActivity;

    public ProgressDialog(Activity activity) {
        this(activity, R.style.DialogTheme);
    }

    public ProgressDialog(@NonNull final Activity context, @StyleRes final int themeResId) {
        super(context, themeResId);

        mActivity = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);

        ButterKnife.bind(this);

        // The window is full width, wraps its height, is centred and has a light dim. Back presses
        // and outside taps do not close it, so the caller must dismiss it.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.2f);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void updateProgress(final int progress, final String percent, final String byteSize) {
        // Each view stays null until onCreate has bound it, so updates made before the first show
        // are dropped.
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }

        if (mTvPercent != null) {
            mTvPercent.setText(percent);
        }

        if (mTvByteSize != null) {
            mTvByteSize.setText(byteSize);
        }
    }

    public void showSafely() {
        // show() is skipped when the dialog is already visible or the owning activity is
        // finishing.
        if (!isShowing() && !mActivity.isFinishing()) {
            show();
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
