/*
 * Finds the five views TradeFragment uses by id in its inflated view and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  @UiThread
  public TradeFragment_ViewBinding(TradeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so fragment_trade must
    // contain all five ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTlTradeType = Utils.findRequiredViewAsType(source, R.id.tl_trade_type, "field 'mTlTradeType'", TabLayout.class);
    target.mVpTrade = Utils.findRequiredViewAsType(source, R.id.vp_trade, "field 'mVpTrade'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that touches them must run only
    // while bound.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTlTradeType = null;
    target.mVpTrade = null;
    target.mRootView = null;
  }
}
