/*
 * Connects a RewardDialog's point text, use button and close icon fields to views found by id in a
 * source view, and nulls them on unbind. Utils.findRequiredViewAsType throws if an id is missing
 * or the view has another type, naming the field in the message.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target, View source) {
    this.target = target;

    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", MultiFormatTextView.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", Button.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDialog target = this.target;
    // unbind works once; target is cleared first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPoint = null;
    target.mBtnUse = null;
    target.mIvClose = null;
  }
}
