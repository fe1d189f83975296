/*
 * Connects HistoryTradeFragment's list and refresh-layout fields to views in its inflated layout.
 * The constructor looks up rv_trade and swipe as required views of their exact types, and unbind
 * nulls both fields and the target.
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

public class HistoryTradeFragment_ViewBinding implements Unbinder {
  private HistoryTradeFragment target;

  @UiThread
  public HistoryTradeFragment_ViewBinding(HistoryTradeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw instead of leaving the field
    // null.
    target.mRvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'mRvTrade'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTradeFragment target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTrade = null;
    target.mSwipe = null;
  }
}
