/*
 * Connects StockSuspendedActivity's list and confirm button to their layout views. The constructor
 * looks both up by ID; unbind sets them to null and can run only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class StockSuspendedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private StockSuspendedActivity target;

  @UiThread
  public StockSuspendedActivity_ViewBinding(StockSuspendedActivity target, View source) {
    this.target = target;

    // The list field is bound to the rv_delist_stock ID; findRequiredViewAsType throws if the view
    // is absent or of the wrong type.
    target.mRvSuspendedStock = Utils.findRequiredViewAsType(source, R.id.rv_delist_stock, "field 'mRvSuspendedStock'", RecyclerView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSuspendedActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSuspendedStock = null;
    target.mBtnConfirm = null;
  }
}
