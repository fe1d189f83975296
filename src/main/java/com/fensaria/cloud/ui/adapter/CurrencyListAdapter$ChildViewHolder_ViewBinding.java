/*
 * Connects the tv_currency TextView of a currency child row to its holder and releases it again.
 */
package com.fensaria.cloud.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class CurrencyListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CurrencyListAdapter.ChildViewHolder target;

  /**
   * Looks up the view by id in the row and casts it to TextView, naming the field in the error if
   * the view is absent.
   */
  @UiThread
  public CurrencyListAdapter$ChildViewHolder_ViewBinding(CurrencyListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
  }

  /**
   * Can be called only once: a second call throws IllegalStateException because target is already
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrencyListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrency = null;
  }
}
