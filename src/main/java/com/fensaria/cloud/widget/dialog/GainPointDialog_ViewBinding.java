/*
 * Binds and clears the single tv_point TextView of a GainPointDialog. unbind nulls the field and
 * throws IllegalStateException if it is called a second time.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class GainPointDialog_ViewBinding implements Unbinder {
  private GainPointDialog target;

  @UiThread
  public GainPointDialog_ViewBinding(GainPointDialog target, View source) {
    this.target = target;

    // This throws if tv_point is missing from the view or is not a TextView.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GainPointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
  }
}
