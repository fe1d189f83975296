/*
 * Connects a SelectPhotoDialog's pick, take and cancel text fields to views found by id in a
 * source view, and clears them on unbind. Missing ids or wrong view types make
 * findRequiredViewAsType throw, with the field named in the message.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  @UiThread
  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target, View source) {
    this.target = target;

    target.mTvPickPhoto = Utils.findRequiredViewAsType(source, R.id.tv_pick_photo, "field 'mTvPickPhoto'", TextView.class);
    target.mTvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoDialog target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPickPhoto = null;
    target.mTvTakePhoto = null;
    target.mTvCancel = null;
  }
}
