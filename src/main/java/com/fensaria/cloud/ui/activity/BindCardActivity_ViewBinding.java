/*
 * Assigns BindCardActivity's view fields from views found by id under the given root, and sets
 * them back to null on unbind.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // Butter Knife's lookup throws when no view has this id or the view is not of the requested
    // type, so every field here is required in the layout.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mLlBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'mLlBank'", LinearLayout.class);
    target.mSpProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'mSpProvince'", Spinner.class);
    target.mSpCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
    target.mEtBankCardLocation = Utils.findRequiredViewAsType(source, R.id.et_bank_card_location, "field 'mEtBankCardLocation'", EditText.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared.
    this.target = null;

    // After unbind the fields are null, so the activity must not touch its views past this point.
    target.mTvName = null;
    target.mTvBankName = null;
    target.mLlBank = null;
    target.mSpProvince = null;
    target.mSpCity = null;
    target.mEtBankCardLocation = null;
    target.mEtBankCardNum = null;
    target.mEtPhoneNum = null;
    target.mBtnConfirm = null;
  }
}
