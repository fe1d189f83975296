package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

/**
 * Assigns ChooseBankActivity's bank list view from the root, and sets it back to null on unbind.
 */
public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target, View source) {
    this.target = target;

    // Throws if rv_banks is missing or is not a RecyclerView.
    target.mRvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'mRvBanks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBanks = null;
  }
}
