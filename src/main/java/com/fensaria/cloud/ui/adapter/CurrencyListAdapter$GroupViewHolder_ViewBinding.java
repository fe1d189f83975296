/*
 * Connects the tv_group_name TextView of a currency group header to its holder and releases it
 * again.
 */
package com.fensaria.cloud.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class CurrencyListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CurrencyListAdapter.GroupViewHolder target;

  /**
   * Looks up the header view by id and casts it to TextView, naming the field in the error if the
   * view is absent.
   */
  @UiThread
  public CurrencyListAdapter$GroupViewHolder_ViewBinding(CurrencyListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  /**
   * Can be called only once: a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrencyListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
