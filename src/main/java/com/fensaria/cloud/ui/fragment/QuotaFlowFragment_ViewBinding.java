/*
 * Binds QuotaFlowFragment's list and refresh layout to views under the inflated root, then nulls
 * them on unbind(). A missing or mistyped view aborts construction, and a second unbind() throws.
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

public class QuotaFlowFragment_ViewBinding implements Unbinder {
  private QuotaFlowFragment target;

  @UiThread
  public QuotaFlowFragment_ViewBinding(QuotaFlowFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotaFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
  }
}
