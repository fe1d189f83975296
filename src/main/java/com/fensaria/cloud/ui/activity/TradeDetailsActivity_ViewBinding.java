/*
 * Ties TradeDetailsActivity's 16 view fields to the views of the inflated layout and releases them
 * on unbind. The constructor looks up each id with Butter Knife's required lookup, which checks
 * the view's type and throws, naming the quoted field, when the id is missing or the type differs.
 * So the layout must hold a TextView for each value label, a LinearLayout for the restricted-stock
 * row, and Buttons for the operation and entrust actions. unbind clears the stored activity first
 * and then sets every field to null. A second unbind call therefore throws instead of running
 * again. The activity's listeners and showTrade use these fields, so they can run only between
 * binding and unbinding.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class TradeDetailsActivity_ViewBinding implements Unbinder {
  private TradeDetailsActivity target;

  @UiThread
  public TradeDetailsActivity_ViewBinding(TradeDetailsActivity target, View source) {
    // Kept so that unbind can reach the same activity's fields.
    this.target = target;

    // This and the following TextView lookups fail if the layout puts a view of another type under
    // the id.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'mTvContractId'", TextView.class);
    target.mTvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'mTvTradeDate'", TextView.class);
    target.mTvAssetValue = Utils.findRequiredViewAsType(source, R.id.tv_asset_value, "field 'mTvAssetValue'", TextView.class);
    target.mTvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss, "field 'mTvProfitLoss'", TextView.class);
    target.mTvCurrentCash = Utils.findRequiredViewAsType(source, R.id.tv_current_cash, "field 'mTvCurrentCash'", TextView.class);
    target.mTvWfPercent = Utils.findRequiredViewAsType(source, R.id.tv_wf_percent, "field 'mTvWfPercent'", TextView.class);
    target.mTvLeverCapital = Utils.findRequiredViewAsType(source, R.id.tv_lever_capital, "field 'mTvLeverCapital'", TextView.class);
    target.mTvBorrowAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_amount, "field 'mTvBorrowAmount'", TextView.class);
    target.mTvAlertLine = Utils.findRequiredViewAsType(source, R.id.tv_alert_line, "field 'mTvAlertLine'", TextView.class);
    target.mTvStopLine = Utils.findRequiredViewAsType(source, R.id.tv_stop_line, "field 'mTvStopLine'", TextView.class);
    target.mTvManageFee = Utils.findRequiredViewAsType(source, R.id.tv_manage_fee, "field 'mTvManageFee'", TextView.class);
    target.mTvBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_stock_limit, "field 'mTvBuyStockLimit'", TextView.class);
    // The restricted-stock row must be a LinearLayout, because the activity's field has that type.
    target.mLlLimitStock = Utils.findRequiredViewAsType(source, R.id.ll_limit_stock, "field 'mLlLimitStock'", LinearLayout.class);
    // Both action views must be Buttons or Button subclasses.
    target.mBtnOperation = Utils.findRequiredViewAsType(source, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
    target.mBtnEntrust = Utils.findRequiredViewAsType(source, R.id.btn_entrust, "field 'mBtnEntrust'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailsActivity target = this.target;
    // The check works because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's click listeners and showTrade would see null views if they still
    // ran.
    target.mTvProductName = null;
    target.mTvContractId = null;
    target.mTvTradeDate = null;
    target.mTvAssetValue = null;
    target.mTvProfitLoss = null;
    target.mTvCurrentCash = null;
    target.mTvWfPercent = null;
    target.mTvLeverCapital = null;
    target.mTvBorrowAmount = null;
    target.mTvAlertLine = null;
    target.mTvStopLine = null;
    target.mTvManageFee = null;
    target.mTvBuyStockLimit = null;
    target.mLlLimitStock = null;
    target.mBtnOperation = null;
    target.mBtnEntrust = null;
  }
}
