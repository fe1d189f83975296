/*
 * Butter Knife binding for the enlarge screen. The constructor looks up nineteen views in the
 * given root by id and stores each in the matching activity field, including two
 * MultiFormatTextView widgets and one SwitchCompat. unbind sets all of those fields back to null
 * and marks the binding as used, so it runs once only.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeEnlargeActivity_ViewBinding implements Unbinder {
    private TradeEnlargeActivity target;

    @UiThread
    public TradeEnlargeActivity_ViewBinding(TradeEnlargeActivity target, View source) {
        this.target = target;

        target.mEtAddLeverAmount = Utils.findRequiredViewAsType(source, R.id.et_add_lever_amount, "field 'mEtAddLeverAmount'", EditText.class);
        target.mSwitchUseProfit = Utils.findRequiredViewAsType(source, R.id.switch_use_profit, "field 'mSwitchUseProfit'", SwitchCompat.class);
        target.mRlUseProfit = Utils.findRequiredViewAsType(source, R.id.rl_use_profit, "field 'mRlUseProfit'", RelativeLayout.class);
        // This lookup and the one for tv_extra_insurance check for the app's own
        // MultiFormatTextView class, not a plain TextView.
        target.mMftvMaxAddAmount = Utils.findRequiredViewAsType(source, R.id.mftv_max_add_amount, "field 'mMftvMaxAddAmount'", MultiFormatTextView.class);
        target.mTvContractAmountBefore = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount_before, "field 'mTvContractAmountBefore'", TextView.class);
        target.mTvContractAmountAfter = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount_after, "field 'mTvContractAmountAfter'", TextView.class);
        target.mTvBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_stock_limit, "field 'mTvBuyStockLimit'", TextView.class);
        target.mTvLeverCapitalBefore = Utils.findRequiredViewAsType(source, R.id.tv_lever_capital_before, "field 'mTvLeverCapitalBefore'", TextView.class);
        target.mTvLeverCapitalAfter = Utils.findRequiredViewAsType(source, R.id.tv_lever_capital_after, "field 'mTvLeverCapitalAfter'", TextView.class);
        target.mTvBorrowAmountBefore = Utils.findRequiredViewAsType(source, R.id.tv_borrow_amount_before, "field 'mTvBorrowAmountBefore'", TextView.class);
        target.mTvBorrowAmountAfter = Utils.findRequiredViewAsType(source, R.id.tv_borrow_amount_after, "field 'mTvBorrowAmountAfter'", TextView.class);
        target.mTvCordonLineBefore = Utils.findRequiredViewAsType(source, R.id.tv_cordon_line_before, "field 'mTvCordonLineBefore'", TextView.class);
        target.mTvCordonLineAfter = Utils.findRequiredViewAsType(source, R.id.tv_cordon_line_after, "field 'mTvCordonLineAfter'", TextView.class);
        target.mTvOpenLineBefore = Utils.findRequiredViewAsType(source, R.id.tv_open_line_before, "field 'mTvOpenLineBefore'", TextView.class);
        target.mTvOpenLineAfter = Utils.findRequiredViewAsType(source, R.id.tv_open_line_after, "field 'mTvOpenLineAfter'", TextView.class);
        target.mTvManageFeeBefore = Utils.findRequiredViewAsType(source, R.id.tv_manage_fee_before, "field 'mTvManageFeeBefore'", TextView.class);
        target.mTvManageFeeAfter = Utils.findRequiredViewAsType(source, R.id.tv_manage_fee_after, "field 'mTvManageFeeAfter'", TextView.class);
        target.mTvExtraInsurance = Utils.findRequiredViewAsType(source, R.id.tv_extra_insurance, "field 'mTvExtraInsurance'", MultiFormatTextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind call throw
        // IllegalStateException.
        TradeEnlargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this runs, the activity's view fields are null. Of the activity's methods, only
        // onProfitUnavailable checks its field for null before use.
        target.mEtAddLeverAmount = null;
        target.mSwitchUseProfit = null;
        target.mRlUseProfit = null;
        target.mMftvMaxAddAmount = null;
        target.mTvContractAmountBefore = null;
        target.mTvContractAmountAfter = null;
        target.mTvBuyStockLimit = null;
        target.mTvLeverCapitalBefore = null;
        target.mTvLeverCapitalAfter = null;
        target.mTvBorrowAmountBefore = null;
        target.mTvBorrowAmountAfter = null;
        target.mTvCordonLineBefore = null;
        target.mTvCordonLineAfter = null;
        target.mTvOpenLineBefore = null;
        target.mTvOpenLineAfter = null;
        target.mTvManageFeeBefore = null;
        target.mTvManageFeeAfter = null;
        target.mTvExtraInsurance = null;
        target.mBtnConfirm = null;
    }
}
