/*
 * Connects TradeActivity's tab strip and pager to their layout views. The constructor binds both
 * by ID; unbind clears them and can run only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class TradeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks the bindings as released.
   */
  private TradeActivity target;

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view is missing or has another type.
    target.mTlTradeType = Utils.findRequiredViewAsType(source, R.id.tl_trade_type, "field 'mTlTradeType'", TabLayout.class);
    target.mVpTrade = Utils.findRequiredViewAsType(source, R.id.vp_trade, "field 'mVpTrade'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTradeType = null;
    target.mVpTrade = null;
  }
}
