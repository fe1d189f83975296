/*
 * Connects TradeAddDepositActivity's four annotated view fields to views found under the given
 * root when constructed, and sets them back to null on unbind. Butter Knife's
 * findRequiredViewAsType throws if an id is missing from the layout or the view has another type.
 * Unbinding is allowed only once, because target is cleared first and a second call finds it null.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeAddDepositActivity_ViewBinding implements Unbinder {

    private TradeAddDepositActivity target;

    @UiThread
    public TradeAddDepositActivity_ViewBinding(TradeAddDepositActivity target, View source) {
        this.target = target;

        // The strings name the field in the exception message if this lookup fails.
        target.mTvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'mTvCashAmount'", TextView.class);
        target.mEtAddMargin = Utils.findRequiredViewAsType(source, R.id.et_add_margin, "field 'mEtAddMargin'", EditText.class);
        target.mTvLeastMargin = Utils.findRequiredViewAsType(source, R.id.tv_least_margin, "field 'mTvLeastMargin'", MultiFormatTextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeAddDepositActivity target = this.target;
        if (target == null) {
            // A repeated unbind lands here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing the view references keeps the binding from holding on to the activity's views
        // after unbind.
        target.mTvCashAmount = null;
        target.mEtAddMargin = null;
        target.mTvLeastMargin = null;
        target.mBtnConfirm = null;
    }

}
