/*
 * Fills MyExperienceFragment's list and refresh-layout fields from a layout root and nulls them on
 * unbind. A second unbind throws IllegalStateException because the target is already cleared.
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

public class MyExperienceFragment_ViewBinding implements Unbinder {
  private MyExperienceFragment target;

  @UiThread
  public MyExperienceFragment_ViewBinding(MyExperienceFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view class fails here rather than
    // later in initViews.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
  }
}
