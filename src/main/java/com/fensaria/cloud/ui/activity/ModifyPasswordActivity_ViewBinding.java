/*
 * Fills ModifyPasswordActivity's eleven view fields from a root view, and later clears them. Every
 * field except one is looked up with findRequiredViewAsType, which also checks the view's class.
 * The divider is fetched with findRequiredView as a plain View, so any widget type with that id is
 * accepted. unbind drops the target first and then nulls every field in the same set. A second
 * unbind therefore throws instead of clearing an activity twice. Both methods must cover exactly
 * the fields the activity declares with @BindView.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mTvOriginPass = Utils.findRequiredViewAsType(source, R.id.tv_origin_pass, "field 'mTvOriginPass'", TextView.class);
    target.mEtOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'mEtOldPass'", EditText.class);
    target.mTvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_new_pass, "field 'mTvNewPass'", TextView.class);
    target.mEtNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'mEtNewPass'", EditText.class);
    target.mTvRepeatNewPass = Utils.findRequiredViewAsType(source, R.id.tv_repeat_new_pass, "field 'mTvRepeatNewPass'", TextView.class);
    target.mEtRepeatNewPass = Utils.findRequiredViewAsType(source, R.id.et_repeat_new_pass, "field 'mEtRepeatNewPass'", EditText.class);
    target.mTvPassHint = Utils.findRequiredViewAsType(source, R.id.tv_pass_hint, "field 'mTvPassHint'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    // The forget-password link must be a MultiFormatTextView, because the activity calls
    // setTextMulti on it.
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", MultiFormatTextView.class);
    target.mLlOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'mLlOldPassword'", LinearLayout.class);
    // The divider is bound to the generic id R.id.view, and only its visibility is ever changed.
    target.mDividerBelowOldPassword = Utils.findRequiredView(source, R.id.view, "field 'mDividerBelowOldPassword'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views would get a NullPointerException.
    target.mTvOriginPass = null;
    target.mEtOldPass = null;
    target.mTvNewPass = null;
    target.mEtNewPass = null;
    target.mTvRepeatNewPass = null;
    target.mEtRepeatNewPass = null;
    target.mTvPassHint = null;
    target.mBtnConfirm = null;
    target.mTvForgetPassword = null;
    target.mLlOldPassword = null;
    target.mDividerBelowOldPassword = null;
  }
}
