/*
 * Fills and clears the four view fields of a CommonDialog. The constructor looks up each view by
 * id under source and assigns it to the target's package-private field. unbind nulls those fields
 * again so the dialog drops its view references.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMftvMessage = Utils.findRequiredViewAsType(source, R.id.mftv_message, "field 'mMftvMessage'", MultiFormatTextView.class);
    target.mBtCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    target.mBtConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mMftvMessage = null;
    target.mBtCancel = null;
    target.mBtConfirm = null;
  }
}
