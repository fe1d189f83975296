/*
 * ButterKnife binding for HistoryExperienceContractDetailActivity. The constructor fills the
 * activity's @BindView fields from the inflated view tree, and unbind() clears them again so the
 * activity keeps no view references once it is torn down.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.RoundProgressBar;

public class HistoryExperienceContractDetailActivity_ViewBinding implements Unbinder {
  private HistoryExperienceContractDetailActivity target;

  @UiThread
  public HistoryExperienceContractDetailActivity_ViewBinding(
      HistoryExperienceContractDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from source or
    // the view is not of the given class, and the quoted field name goes into that error message.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvTradeDate = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'mTvTradeDate'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", RoundProgressBar.class);
    target.mTvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'mTvTotalProfit'", MultiFormatTextView.class);
    target.mTvLeverCapital = Utils.findRequiredViewAsType(source, R.id.tv_lever_capital, "field 'mTvLeverCapital'", TextView.class);
    target.mTvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'mTvContractAmount'", TextView.class);
    target.mRlViewHistoryTrade = Utils.findRequiredViewAsType(source, R.id.ll_view_history_trade, "field 'mRlViewHistoryTrade'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind() finds null and throws instead
    // of nulling the fields twice.
    HistoryExperienceContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductName = null;
    target.mTvTradeDate = null;
    target.mChart = null;
    target.mTvTotalProfit = null;
    target.mTvLeverCapital = null;
    target.mTvContractAmount = null;
    target.mRlViewHistoryTrade = null;
  }
}
