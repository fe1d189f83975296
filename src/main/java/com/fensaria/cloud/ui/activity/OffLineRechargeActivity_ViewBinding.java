/*
 * Fills the receipt image, amount, remark and submit views of the offline-recharge screen from a
 * source view, and clears them on unbind. The activity's listeners and initViews rely on these
 * fields being set by the constructor, and unbind throws if it is called twice.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class OffLineRechargeActivity_ViewBinding implements Unbinder {
  private OffLineRechargeActivity target;

  @UiThread
  public OffLineRechargeActivity_ViewBinding(OffLineRechargeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or its view has another class.
    target.mIvReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'mIvReceipt'", ImageView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a later unbind finds null and throws.
    this.target = null;

    target.mIvReceipt = null;
    target.mEtAmount = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;
  }
}
