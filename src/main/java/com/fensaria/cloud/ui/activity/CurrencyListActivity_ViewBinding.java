/*
 * Binds CurrencyListActivity's expandable list by id and clears it on unbind, which may run only
 * once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class CurrencyListActivity_ViewBinding implements Unbinder {
  private CurrencyListActivity target;

  @UiThread
  public CurrencyListActivity_ViewBinding(CurrencyListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ExpandableListView.
    target.mElvCurrency = Utils.findRequiredViewAsType(source, R.id.elv_currency, "field 'mElvCurrency'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field, so a second unbind stops at the guard.
    this.target = null;

    target.mElvCurrency = null;
  }
}
