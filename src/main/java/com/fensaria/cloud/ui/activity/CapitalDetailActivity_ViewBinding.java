/*
 * Assigns the tab layout and pager fields of CapitalDetailActivity from the root view, and sets
 * them back to null on unbind.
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

public class CapitalDetailActivity_ViewBinding implements Unbinder {
  private CapitalDetailActivity target;

  @UiThread
  public CapitalDetailActivity_ViewBinding(CapitalDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or holds a different view type there.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;
  }
}
