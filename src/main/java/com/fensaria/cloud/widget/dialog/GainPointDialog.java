/*
 * Shows a point-gain message that closes on an outside tap or after a 3-second delay, and calls
 * the ActionCallback's onAction on each dismiss(). The message is applied in initViews, and
 * scheduleAutoDismiss needs tvPoint to be bound before it does anything.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.ActionCallback;
import com.fensaria.cloud.util.LogUtils;

public class GainPointDialog extends BaseDialog {

    @BindView(R.id.tv_point)
    TextView tvPoint;
    private String mMessage;
    private ActionCallback mListener;

    public GainPointDialog(final Activity activity, final String content, final ActionCallback
            listener) {
        super(activity);
        mMessage = content;
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gain_point_layout;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews(final View contentView) {
        if (!TextUtils.isEmpty(mMessage)) {
            tvPoint.setText(mMessage);
        }
    }

    public void scheduleAutoDismiss() {
        LogUtils.logError("第一步");
        // The method bails out if the view is unbound, since postDelayed needs a view, or if the
        // activity is finishing.
        if (tvPoint == null || activity.isFinishing()) {
            return;
        }
        LogUtils.logError("第二步");
        tvPoint.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.logError("第三步");
                // The state is checked again after 3000 ms because the dialog may have closed or
                // the activity finished meanwhile; in that case neither dismiss() nor onAction
                // runs.
                if (activity.isFinishing() || !isShowing()) {
                    return;
                }
                LogUtils.logError("第四步");
                dismiss();
            }
        }, 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (mListener != null) {
            mListener.onAction();
        }
    }
}
