/*
 * Connects ResetPasswordActivity's view fields to the views in its layout. The constructor looks
 * up each required view by ID and stores it in the matching field; unbind sets those fields back
 * to null and can be called only once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or of another type.
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    target.mEtNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'mEtNewPass'", EditText.class);
    target.mEtNewPassAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pass_again, "field 'mEtNewPassAgain'", EditText.class);
    target.mTvPassHint = Utils.findRequiredViewAsType(source, R.id.tv_pass_hint, "field 'mTvPassHint'", TextView.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPassword = null;
    target.mEtNewPass = null;
    target.mEtNewPassAgain = null;
    target.mTvPassHint = null;
    target.mBtnComplete = null;
  }
}
