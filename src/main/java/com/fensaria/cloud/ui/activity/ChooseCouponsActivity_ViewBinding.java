/*
 * Assigns ChooseCouponsActivity's coupon list and refresh layout from the root view, and sets them
 * back to null on unbind.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ChooseCouponsActivity_ViewBinding implements Unbinder {
  private ChooseCouponsActivity target;

  @UiThread
  public ChooseCouponsActivity_ViewBinding(ChooseCouponsActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or holds another view type.
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponsActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoupon = null;
    target.mSrlRefresh = null;
  }
}
