/*
 * Binds the fifteen view fields of TradeHistoryDetailActivity to their layout ids when
 * constructed, and sets every one of them back to null in unbind. The activity reference is kept
 * only so that unbind can reach those fields. unbind clears it first, so a second call throws
 * IllegalStateException instead of clearing the fields again.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeHistoryDetailActivity_ViewBinding implements Unbinder {
    private TradeHistoryDetailActivity activity;

    /**
     * Each lookup uses findRequiredViewAsType, so a layout that lacks one of these ids, or holds a
     * different view class for it, fails here with the field name in the message rather than later
     * in showTrade.
     */
    @UiThread
    public TradeHistoryDetailActivity_ViewBinding(TradeHistoryDetailActivity activity, View view) {
        this.activity = activity;

        activity.mTvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        activity.mTvTradeDate = Utils.findRequiredViewAsType(view, R.id.tv_trade_date, "field 'mTvTradeDate'", TextView.class);
        activity.mTvContractId = Utils.findRequiredViewAsType(view, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
        // Fields typed MultiFormatTextView must be that class in the layout, because the lookup
        // casts to it and showTrade calls format and setTextMulti on them.
        activity.mMftvLeverCapital = Utils.findRequiredViewAsType(view, R.id.mftv_lever_capital, "field 'mMftvLeverCapital'", MultiFormatTextView.class);
        activity.mMftvBorrowAmount = Utils.findRequiredViewAsType(view, R.id.mftv_borrow_amount, "field 'mMftvBorrowAmount'", MultiFormatTextView.class);
        activity.mMftvContractAmount = Utils.findRequiredViewAsType(view, R.id.mftv_contract_amount, "field 'mMftvContractAmount'", MultiFormatTextView.class);
        activity.mMftvTradeAmount = Utils.findRequiredViewAsType(view, R.id.mftv_trade_amount, "field 'mMftvTradeAmount'", MultiFormatTextView.class);
        activity.mMftvAssetTotal = Utils.findRequiredViewAsType(view, R.id.mftv_asset_total, "field 'mMftvAssetTotal'", MultiFormatTextView.class);
        activity.mMftvProfitTotal = Utils.findRequiredViewAsType(view, R.id.mftv_profit_total, "field 'mMftvProfitTotal'", MultiFormatTextView.class);
        activity.mTvStatementReturn = Utils.findRequiredViewAsType(view, R.id.tv_statement_return, "field 'mTvStatementReturn'", TextView.class);
        activity.mTvBenefitAllocation = Utils.findRequiredViewAsType(view, R.id.tv_benefit_allocation, "field 'mTvBenefitAllocation'", TextView.class);
        activity.mMftvStatementReturn = Utils.findRequiredViewAsType(view, R.id.mftv_statement_return, "field 'mMftvStatementReturn'", MultiFormatTextView.class);
        // The field name mMftvActualManageCost and the id mftv_actutal_manage_cost are spelled
        // differently, so searching by one name does not find the other.
        activity.mMftvActualManageCost = Utils.findRequiredViewAsType(view, R.id.mftv_actutal_manage_cost, "field 'mMftvActualManageCost'", MultiFormatTextView.class);
        activity.mLlViewContractChange = Utils.findRequiredViewAsType(view, R.id.ll_view_contract_change, "field 'mLlViewContractChange'", LinearLayout.class);
        activity.mLlViewHistoryTrade = Utils.findRequiredViewAsType(view, R.id.ll_view_history_trade, "field 'mLlViewHistoryTrade'", LinearLayout.class);
    }

    /**
     * After this call the activity's view fields stay null until a new binding is made; the
     * activity reference is cleared before the fields, which the null check relies on.
     */
    @Override
    @CallSuper
    public void unbind() {
        TradeHistoryDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mTvProductName = null;
        activity.mTvTradeDate = null;
        activity.mTvContractId = null;
        activity.mMftvLeverCapital = null;
        activity.mMftvBorrowAmount = null;
        activity.mMftvContractAmount = null;
        activity.mMftvTradeAmount = null;
        activity.mMftvAssetTotal = null;
        activity.mMftvProfitTotal = null;
        activity.mTvStatementReturn = null;
        activity.mTvBenefitAllocation = null;
        activity.mMftvStatementReturn = null;
        activity.mMftvActualManageCost = null;
        activity.mLlViewContractChange = null;
        activity.mLlViewHistoryTrade = null;
    }
}
