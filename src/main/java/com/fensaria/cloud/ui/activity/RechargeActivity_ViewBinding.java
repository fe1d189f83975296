/*
 * Binds the six views of the recharge screen (balance, amount field, tips, recharge button and the
 * two links) from a source view into the activity's fields, and clears them on unbind. The
 * constructor runs before the activity's initViews and listeners use the fields. unbind throws
 * when it is repeated.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the stated class, so
    // layout mismatches fail when the screen binds.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mEtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'", EditText.class);
    target.mTvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'mTvRechargeTips'", TextView.class);
    target.mBtnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    target.mTvOfflineRecharge = Utils.findRequiredViewAsType(source, R.id.tv_offline_recharge, "field 'mTvOfflineRecharge'", TextView.class);
    target.mTvRechargeRecord = Utils.findRequiredViewAsType(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the guard rejects any later unbind.
    this.target = null;

    target.mTvBalance = null;
    target.mEtRechargeMoney = null;
    target.mTvRechargeTips = null;
    target.mBtnRecharge = null;
    target.mTvOfflineRecharge = null;
    target.mTvRechargeRecord = null;
  }
}
