/*
 * Attaches WithdrawActivity's seven view fields to views found in a source layout and detaches
 * them on unbind. Each lookup fails when the id is missing or the view is a different class.
 * unbind clears every field and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    // The amount field is bound to the id et_recharge_amount, so the withdraw layout has to keep
    // that id.
    target.mEtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'mEtWithdrawAmount'", EditText.class);
    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", MultiFormatTextView.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    target.mTvGetHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'mTvGetHelp'", MultiFormatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A null target marks a binding that is already cleared, and copying it to a local first lets
    // the fields be nulled after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvCardNumber = null;
    target.mEtWithdrawAmount = null;
    target.mTvCurrentBalance = null;
    target.mBtnWithdraw = null;
    target.mTvGetHelp = null;
  }
}
