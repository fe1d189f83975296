/*
 * ButterKnife binding for LimitStockActivity. The constructor fills the grid and the refresh
 * layout from the view tree, throwing if either id is missing or has another type, and unbind()
 * clears both.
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

public class LimitStockActivity_ViewBinding implements Unbinder {
  private LimitStockActivity target;

  @UiThread
  public LimitStockActivity_ViewBinding(LimitStockActivity target, View source) {
    this.target = target;

    target.mRvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'mRvLimit'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitStockActivity target = this.target;
    // unbind() may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLimit = null;
    target.mSrlRefresh = null;
  }
}
