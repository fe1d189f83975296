/*
 * Connects BankCardActivity's four annotated fields to views in its layout. The constructor finds
 * each view by id with a type check, and unbind() sets the fields back to null. unbind may run
 * only once per instance.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if a view is missing from source or has the
    // wrong type.
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mTvContactCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer_service, "field 'mTvContactCustomerService'", MultiFormatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so later access to them fails.
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvCardNumber = null;
    target.mTvContactCustomerService = null;
  }
}
