/*
 * Shows the dialog_image layout with no view wiring, keeping BaseDialog's defaults except that
 * touching outside the dialog cancels it.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.fensaria.cloud.R;

public class ImageDialog extends BaseDialog {
    public ImageDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image;
    }

    @Override
    protected void initViews(View v) {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
}
