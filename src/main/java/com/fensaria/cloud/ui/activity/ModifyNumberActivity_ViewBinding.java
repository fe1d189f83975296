/*
 * Fills ModifyNumberActivity's six view fields from a root view, and later clears them. The
 * constructor looks up each id with findRequiredViewAsType, which fails when a view is missing or
 * has the wrong type. unbind drops the target first and then nulls every field, so the activity
 * stops holding its views.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ModifyNumberActivity_ViewBinding implements Unbinder {
  private ModifyNumberActivity target;

  @UiThread
  public ModifyNumberActivity_ViewBinding(ModifyNumberActivity target, View source) {
    this.target = target;

    target.mTvPhoneDesp = Utils.findRequiredViewAsType(source, R.id.tv_phone_desp, "field 'mTvPhoneDesp'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mBtnSmsVerification = Utils.findRequiredViewAsType(source, R.id.btn_sms_verification, "field 'mBtnSmsVerification'", Button.class);
    target.mBtnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNumberActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object may still be alive.
    target.mTvPhoneDesp = null;
    target.mTvPhoneNum = null;
    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mBtnSmsVerification = null;
    target.mBtnNextStep = null;
  }
}
