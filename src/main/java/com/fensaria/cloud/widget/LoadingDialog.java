/*
 * Wraps one Dialog, built in the constructor with the loading layout and style, that neither the
 * back key nor an outside touch can cancel. show and dismiss can be called repeatedly, because
 * each checks the dialog's current state first.
 */
package com.fensaria.cloud.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.fensaria.cloud.R;

/**
 * Description: 加载对话框
 */
public class LoadingDialog {

    private Activity activity;
    private Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.LoadingStyle);
        dialog.setContentView(R.layout.layout_loading);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DialogAnim);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void show() {
        // Skips showing while the activity is finishing, so no window is added to an activity that
        // is going away.
        if (dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
