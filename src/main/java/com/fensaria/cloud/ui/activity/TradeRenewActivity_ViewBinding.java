/*
 * Binds TradeRenewActivity's ten view fields by id when constructed and sets each of them to null
 * in unbind. The first unbind clears the stored activity, so calling unbind twice throws
 * IllegalStateException.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeRenewActivity_ViewBinding implements Unbinder {
    private TradeRenewActivity activity;

    @UiThread
    public TradeRenewActivity_ViewBinding(TradeRenewActivity activity, View view) {
        this.activity = activity;

        activity.mMftvContractInfo = Utils.findRequiredViewAsType(view, R.id.mftv_contract_info, "field 'mMftvContractInfo'", MultiFormatTextView.class);
        // tv_operation_fund and tv_invest_fund are bound as MultiFormatTextView despite their tv_
        // ids. The layout must declare that class for both, or the typed lookup fails.
        activity.mTvOperationFund = Utils.findRequiredViewAsType(view, R.id.tv_operation_fund, "field 'mTvOperationFund'", MultiFormatTextView.class);
        activity.mMftvBorrowAmount = Utils.findRequiredViewAsType(view, R.id.mftv_borrow_amount, "field 'mMftvBorrowAmount'", MultiFormatTextView.class);
        activity.mTvInvestFund = Utils.findRequiredViewAsType(view, R.id.tv_invest_fund, "field 'mTvInvestFund'", MultiFormatTextView.class);
        activity.mMftvTradeAmount = Utils.findRequiredViewAsType(view, R.id.mftv_trade_amount, "field 'mMftvTradeAmount'", MultiFormatTextView.class);
        // The spinner is required as well; TradeRenewActivity attaches its item listener and
        // adapter to this instance.
        activity.mSpRenewTime = Utils.findRequiredViewAsType(view, R.id.sp_renew_time, "field 'mSpRenewTime'", Spinner.class);
        activity.mTvExpireTime = Utils.findRequiredViewAsType(view, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
        activity.mTvExpireCost = Utils.findRequiredViewAsType(view, R.id.tv_expire_cost, "field 'mTvExpireCost'", TextView.class);
        activity.mMftvRenewHint = Utils.findRequiredViewAsType(view, R.id.mftv_renew_hint, "field 'mMftvRenewHint'", MultiFormatTextView.class);
        activity.mBtnRenew = Utils.findRequiredViewAsType(view, R.id.btn_renew, "field 'mBtnRenew'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRenewActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored activity before the fields marks the binding as used, which is what
        // the null check above depends on.
        this.activity = null;

        activity.mMftvContractInfo = null;
        activity.mTvOperationFund = null;
        activity.mMftvBorrowAmount = null;
        activity.mTvInvestFund = null;
        activity.mMftvTradeAmount = null;
        activity.mSpRenewTime = null;
        activity.mTvExpireTime = null;
        activity.mTvExpireCost = null;
        activity.mMftvRenewHint = null;
        activity.mBtnRenew = null;
    }
}
