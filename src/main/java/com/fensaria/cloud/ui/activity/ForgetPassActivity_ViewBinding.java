/*
 * Finds the four views of the forgot-password screen inside a source view and assigns them to the
 * activity's fields, and sets them back to null on unbind. A second unbind throws, because the
 * target reference is cleared on the first one.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mBtnSmsVerification = Utils.findRequiredViewAsType(source, R.id.btn_sms_verification, "field 'mBtnSmsVerification'", Button.class);
    target.mBtnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the guard above catches a repeated unbind.
    this.target = null;

    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mBtnSmsVerification = null;
    target.mBtnNextStep = null;
  }
}
