/*
 * Connects ApplyTradeActivity's annotated fields to views in its layout. The constructor finds
 * each view by id, checks its type and writes it into the activity. unbind() drops the activity
 * reference and sets every one of those fields back to null. The two lists must cover the same
 * fields, and unbind may run only once per instance.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

/**
 * Holds the activity between binding and unbinding. A null value marks an instance that is already
 * unbound.
 */
public class ApplyTradeActivity_ViewBinding implements Unbinder {
  private ApplyTradeActivity target;

  /**
   * Needs a source view that contains every id below. Butter Knife's findRequired methods throw
   * IllegalStateException when a view is missing or has the wrong type, naming the field from the
   * description string.
   */
  @UiThread
  public ApplyTradeActivity_ViewBinding(ApplyTradeActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so changing a field's type in the activity
    // needs the matching class argument here.
    target.mTvTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'mTvTotalAsset'", MultiFormatTextView.class);
    target.mTvBenefitAllocation = Utils.findRequiredViewAsType(source, R.id.tv_benefit_allocation, "field 'mTvBenefitAllocation'", TextView.class);
    target.mSpMultiple = Utils.findRequiredViewAsType(source, R.id.sp_multiple, "field 'mSpMultiple'", Spinner.class);
    target.mLlMultiple = Utils.findRequiredViewAsType(source, R.id.ll_multiple, "field 'mLlMultiple'", LinearLayout.class);
    target.mTvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'mTvInsuranceMoney'", TextView.class);
    target.mTvManagerDuration = Utils.findRequiredViewAsType(source, R.id.tv_manager_duraion, "field 'mTvManagerDuration'", TextView.class);
    target.mTvManageMoney = Utils.findRequiredViewAsType(source, R.id.tv_manage_money, "field 'mTvManageMoney'", TextView.class);
    target.mLlDangerLine = Utils.findRequiredViewAsType(source, R.id.ll_danger_line, "field 'mLlDangerLine'", LinearLayout.class);
    target.mTvDangerLine = Utils.findRequiredViewAsType(source, R.id.tv_danger_line, "field 'mTvDangerLine'", TextView.class);
    target.mLlClearLine = Utils.findRequiredViewAsType(source, R.id.ll_clear_line, "field 'mLlClearLine'", LinearLayout.class);
    target.mTvClearLine = Utils.findRequiredViewAsType(source, R.id.tv_clear_line, "field 'mTvClearLine'", TextView.class);
    target.mTvBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_stock_limit, "field 'mTvBuyStockLimit'", TextView.class);
    target.mLlBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.ll_buy_stock_limit, "field 'mLlBuyStockLimit'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvPosTime = Utils.findRequiredViewAsType(source, R.id.tv_pos_time, "field 'mTvPosTime'", TextView.class);
    // The divider is stored as a plain View, so there is no type check and no cast.
    target.mDividerAboveCoupon = Utils.findRequiredView(source, R.id.divider_above_coupon, "field 'mDividerAboveCoupon'");
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", MultiFormatTextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mTvIAgree = Utils.findRequiredViewAsType(source, R.id.tv_i_agree, "field 'mTvIAgree'", MultiFormatTextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The toolbar is bound last, but initStatusBar and initViews in the activity use it. Any code
    // needing it must run after this constructor returns.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTradeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the instance counts as unbound even if a
    // later assignment fails.
    this.target = null;

    // After this point the activity's view fields are null. Listeners or callbacks that still
    // touch them would hit a NullPointerException.
    target.mTvTotalAsset = null;
    target.mTvBenefitAllocation = null;
    target.mSpMultiple = null;
    target.mLlMultiple = null;
    target.mTvInsuranceMoney = null;
    target.mTvManagerDuration = null;
    target.mTvManageMoney = null;
    target.mLlDangerLine = null;
    target.mTvDangerLine = null;
    target.mLlClearLine = null;
    target.mTvClearLine = null;
    target.mTvBuyStockLimit = null;
    target.mLlBuyStockLimit = null;
    target.mTvStartTime = null;
    target.mTvPosTime = null;
    target.mDividerAboveCoupon = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mTvIAgree = null;
    target.mBtnConfirm = null;
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
