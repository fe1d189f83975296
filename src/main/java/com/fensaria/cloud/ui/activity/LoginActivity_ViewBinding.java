/*
 * Wires the login screen's views into a LoginActivity. The constructor looks up each view by id
 * under the given root and stores it in the matching field of the activity. unbind later sets
 * those same fields back to null. Each lookup is required, so a layout that lacks one of these
 * ids, or holds a view of another type under it, stops the binding with an exception instead of
 * leaving a null field. The binding holds the activity until unbind, which may run only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    target.mBtnSendSmsCode = Utils.findRequiredViewAsType(source, R.id.btn_send_sms_code, "field 'mBtnSendSmsCode'", Button.class);
    target.mLlSmsCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'mLlSmsCode'", LinearLayout.class);
    // The underline is bound as a plain View with no cast, so any widget type under this id is
    // accepted.
    target.mViewSmsUnderline = Utils.findRequiredView(source, R.id.view_sms_underline, "field 'mViewSmsUnderline'");
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
    target.mTvPswdRule = Utils.findRequiredViewAsType(source, R.id.tv_pswd_rule, "field 'mTvPswdRule'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    target.mLlDivider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'mLlDivider'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so that a second unbind call reaches the check above
    // and throws.
    this.target = null;

    target.mTabLayout = null;
    target.mLlTop = null;
    target.mEtPhoneNum = null;
    target.mEtSmsCode = null;
    target.mBtnSendSmsCode = null;
    target.mLlSmsCode = null;
    target.mViewSmsUnderline = null;
    target.mEtPassword = null;
    target.mLlInput = null;
    target.mTvPswdRule = null;
    target.mBtnLogin = null;
    target.mTvForgetPassword = null;
    target.mLlDivider = null;
  }
}
