/*
 * Binds the seven views of ApplyExperienceActivity by id: five amount lines, the balance text and
 * the confirm button. unbind clears them all and detaches the activity, and it may run only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ApplyExperienceActivity_ViewBinding implements Unbinder {
  private ApplyExperienceActivity target;

  @UiThread
  public ApplyExperienceActivity_ViewBinding(ApplyExperienceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or its view is
    // not a TextView.
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvAlertLine = Utils.findRequiredViewAsType(source, R.id.tv_alert_line, "field 'mTvAlertLine'", TextView.class);
    target.mTvStopLine = Utils.findRequiredViewAsType(source, R.id.tv_stop_line, "field 'mTvStopLine'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // The confirm button is the only view cast to Button.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyExperienceActivity target = this.target;
    // This guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call stops at the guard above.
    this.target = null;

    target.mTvApplyAmount = null;
    target.mTvDeposit = null;
    target.mTvTotalAmount = null;
    target.mTvAlertLine = null;
    target.mTvStopLine = null;
    target.mTvBalance = null;
    target.mBtnConfirm = null;
  }
}
