/*
 * ButterKnife binding for IntegralCouponActivity. The constructor assigns its two lists and its
 * balance text from the view tree, and unbind() sets them back to null.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class IntegralCouponActivity_ViewBinding implements Unbinder {
  private IntegralCouponActivity target;

  @UiThread
  public IntegralCouponActivity_ViewBinding(IntegralCouponActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw during binding, not later when
    // the fields are used.
    target.mRvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'mRvMyCoupon'", RecyclerView.class);
    target.mMftvMyIntegral = Utils.findRequiredViewAsType(source, R.id.mftv_my_integral, "field 'mMftvMyIntegral'", MultiFormatTextView.class);
    target.mRvCouponStore = Utils.findRequiredViewAsType(source, R.id.rv_coupon_store, "field 'mRvCouponStore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCouponActivity target = this.target;
    // A second unbind() throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyCoupon = null;
    target.mMftvMyIntegral = null;
    target.mRvCouponStore = null;
  }
}
