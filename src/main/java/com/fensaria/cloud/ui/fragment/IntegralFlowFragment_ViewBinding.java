/*
 * Binds the list fragment's two views, mRv and mSrl, from the inflated layout; unbind nulls both
 * once and throws if called again.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class IntegralFlowFragment_ViewBinding implements Unbinder {
  private IntegralFlowFragment target;

  @UiThread
  public IntegralFlowFragment_ViewBinding(IntegralFlowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so base_list_layout
    // must hold both ids.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
  }
}
