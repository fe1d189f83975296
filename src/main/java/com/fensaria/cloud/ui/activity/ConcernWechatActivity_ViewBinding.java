/*
 * Binds the image view of ConcernWechatActivity from its layout by id and clears the field again
 * on unbind.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ConcernWechatActivity_ViewBinding implements Unbinder {
  private ConcernWechatActivity target;

  @UiThread
  public ConcernWechatActivity_ViewBinding(ConcernWechatActivity target, View source) {
    this.target = target;

    // Throws immediately if the layout lacks this id or the view is not an ImageView.
    target.mIvSaveImage = Utils.findRequiredViewAsType(source, R.id.iv_save_image, "field 'mIvSaveImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernWechatActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSaveImage = null;
  }
}
