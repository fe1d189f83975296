/*
 * Fills JoinExperienceFragment's nine view fields from a layout root and clears them again on
 * unbind. The constructor does every lookup at once. unbind nulls every field and drops the
 * target, so a second call throws.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.ScaleSelectView;

public class JoinExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private JoinExperienceFragment target;

  @UiThread
  public JoinExperienceFragment_ViewBinding(JoinExperienceFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails right here when the id is missing from the layout or the
    // view is not of the given class. The quoted field name goes into that error message.
    target.mTvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'mTvQuota'", TextView.class);
    target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    target.mTvApplyQuota = Utils.findRequiredViewAsType(source, R.id.tv_apply_quota, "field 'mTvApplyQuota'", TextView.class);
    target.mSsvSelectQuota = Utils.findRequiredViewAsType(source, R.id.ssv_select_quota, "field 'mSsvSelectQuota'", ScaleSelectView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvAlertLine = Utils.findRequiredViewAsType(source, R.id.tv_alert_line, "field 'mTvAlertLine'", TextView.class);
    target.mTvStopLine = Utils.findRequiredViewAsType(source, R.id.tv_stop_line, "field 'mTvStopLine'", TextView.class);
    target.mBtConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so callbacks arriving later must check
    // them, as hideLoading does with mSrl.
    target.mTvQuota = null;
    target.mTvTerm = null;
    target.mTvApplyQuota = null;
    target.mSsvSelectQuota = null;
    target.mTvDeposit = null;
    target.mTvAlertLine = null;
    target.mTvStopLine = null;
    target.mBtConfirm = null;
    target.mSrl = null;
  }
}
