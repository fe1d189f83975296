/*
 * Looks up the ten views of the contract detail screen by resource id inside a source view and
 * stores them in the fields of the target activity, then clears those fields again on unbind. The
 * constructor has to run before the activity reads any of these fields. unbind can run only once:
 * it drops its reference to the target first, so a second call finds the reference null and
 * throws.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ExperienceContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private ExperienceContractDetailActivity target;

  @UiThread
  public ExperienceContractDetailActivity_ViewBinding(ExperienceContractDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source or the
    // view is not of the given class. A layout change that drops or retypes a view therefore fails
    // here, when the screen binds, and not later when the field is used.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'mTvTradeDate'", TextView.class);
    target.mTvAssetValue = Utils.findRequiredViewAsType(source, R.id.tv_asset_value, "field 'mTvAssetValue'", TextView.class);
    target.mTvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss, "field 'mTvProfitLoss'", TextView.class);
    target.mTvLeverCapital = Utils.findRequiredViewAsType(source, R.id.tv_lever_capital, "field 'mTvLeverCapital'", TextView.class);
    target.mTvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'mTvContractAmount'", TextView.class);
    target.mTvAlertLine = Utils.findRequiredViewAsType(source, R.id.tv_alert_line, "field 'mTvAlertLine'", TextView.class);
    target.mTvStopLine = Utils.findRequiredViewAsType(source, R.id.tv_stop_line, "field 'mTvStopLine'", TextView.class);
    target.mBtnOperation = Utils.findRequiredViewAsType(source, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
    target.mBtnEntrust = Utils.findRequiredViewAsType(source, R.id.btn_entrust, "field 'mBtnEntrust'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any further call to unbind.
    this.target = null;

    target.mTvProductName = null;
    target.mTvTradeDate = null;
    target.mTvAssetValue = null;
    target.mTvProfitLoss = null;
    target.mTvLeverCapital = null;
    target.mTvContractAmount = null;
    target.mTvAlertLine = null;
    target.mTvStopLine = null;
    target.mBtnOperation = null;
    target.mBtnEntrust = null;
  }
}
