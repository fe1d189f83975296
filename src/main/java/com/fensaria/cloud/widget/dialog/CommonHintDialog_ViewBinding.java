/*
 * Fills and clears the four view fields of a CommonHintDialog. The constructor looks up the title,
 * content, cancel and confirm views by id under source and assigns them to the target. unbind
 * nulls the fields so the dialog stops holding its views.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class CommonHintDialog_ViewBinding implements Unbinder {
  private CommonHintDialog target;

  @UiThread
  public CommonHintDialog_ViewBinding(CommonHintDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
    // field name appears in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMftvHintContent = Utils.findRequiredViewAsType(source, R.id.mftv_hint_content, "field 'mMftvHintContent'", MultiFormatTextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonHintDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mMftvHintContent = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
