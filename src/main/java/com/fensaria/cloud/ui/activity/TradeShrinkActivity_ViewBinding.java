/*
 * Butter Knife view binding for TradeShrinkActivity. The constructor looks up each bound view id
 * in the given root view and assigns it to the matching activity field. unbind reverses this by
 * nulling every field and the stored activity. The activity's views are usable only between
 * construction and unbind, and unbind works once.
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

public class TradeShrinkActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. Null marks the bindings as cleared.
     */
    private TradeShrinkActivity activity;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
     * class. The quoted field name appears in that error message.
     */
    @UiThread
    public TradeShrinkActivity_ViewBinding(TradeShrinkActivity target, View source) {
        this.activity = target;

        target.mEtShrinkAmount = Utils.findRequiredViewAsType(source, R.id.et_shrink_amount, "field 'mEtShrinkAmount'", EditText.class);
        // The only view bound as the custom MultiFormatTextView. The layout's view with this id
        // must be that type.
        target.mMftvMaxShrinkAmount = Utils.findRequiredViewAsType(source, R.id.mftv_max_shrink_amount, "field 'mMftvMaxShrinkAmount'", MultiFormatTextView.class);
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
        // Every bound field is assigned here, and each assignment has a matching reset in unbind.
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeShrinkActivity target = this.activity;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder drops its own reference even though the target fields are
        // reset afterwards.
        this.activity = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mEtShrinkAmount = null;
        target.mMftvMaxShrinkAmount = null;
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
        target.mBtnConfirm = null;
    }
}
