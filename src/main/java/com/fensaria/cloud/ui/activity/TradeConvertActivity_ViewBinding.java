/*
 * Binds the 21 views of the trade-convert screen into TradeConvertActivity's fields, and clears
 * them again on unbind. Each lookup is required. A missing id, or a view of the wrong type, throws
 * while binding, and the quoted field name appears in the error. Three of the text fields must be
 * MultiFormatTextView in the layout, and the rest are plain TextView, Spinner, LinearLayout or
 * Button. The divider above the coupon row is taken as a plain View with no type check. unbind
 * drops the activity reference first and then nulls every field in the same order, so after unbind
 * the activity holds none of the views and this binder holds no activity.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeConvertActivity_ViewBinding implements Unbinder {
  private TradeConvertActivity target;

  @UiThread
  public TradeConvertActivity_ViewBinding(TradeConvertActivity target, View source) {
    // Kept so that unbind can reach the activity's fields later and detect a repeated call.
    this.target = target;

    // The layout must declare this view as MultiFormatTextView; a plain TextView under this id
    // fails the type check.
    target.mTvTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'mTvTotalAsset'", MultiFormatTextView.class);
    target.mTvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'mTvInsuranceMoney'", TextView.class);
    target.mTvManageMoney = Utils.findRequiredViewAsType(source, R.id.tv_manage_money, "field 'mTvManageMoney'", TextView.class);
    // A field name and its id need not match: this field is filled from the id tv_manager_duraion,
    // which must stay exactly as it is in the layout.
    target.mTvManagerDuration = Utils.findRequiredViewAsType(source, R.id.tv_manager_duraion, "field 'mTvManagerDuration'", TextView.class);
    target.mTvPosTime = Utils.findRequiredViewAsType(source, R.id.tv_pos_time, "field 'mTvPosTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvDangerLine = Utils.findRequiredViewAsType(source, R.id.tv_danger_line, "field 'mTvDangerLine'", TextView.class);
    target.mTvClearLine = Utils.findRequiredViewAsType(source, R.id.tv_clear_line, "field 'mTvClearLine'", TextView.class);
    target.mTvBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_stock_limit, "field 'mTvBuyStockLimit'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", MultiFormatTextView.class);
    target.mTvBenefitAllocation = Utils.findRequiredViewAsType(source, R.id.tv_benefit_allocation, "field 'mTvBenefitAllocation'", TextView.class);
    // The spinner for the multiple is bound here; its items and listener are set up elsewhere.
    target.mSpMultiple = Utils.findRequiredViewAsType(source, R.id.sp_multiple, "field 'mSpMultiple'", Spinner.class);
    target.mLlMultiple = Utils.findRequiredViewAsType(source, R.id.ll_multiple, "field 'mLlMultiple'", LinearLayout.class);
    target.mMftvTurnHint = Utils.findRequiredViewAsType(source, R.id.mftv_turn_hint, "field 'mMftvTurnHint'", MultiFormatTextView.class);
    target.mLlDangerLine = Utils.findRequiredViewAsType(source, R.id.ll_danger_line, "field 'mLlDangerLine'", LinearLayout.class);
    target.mLlClearLine = Utils.findRequiredViewAsType(source, R.id.ll_clear_line, "field 'mLlClearLine'", LinearLayout.class);
    target.mLlBuyStockLimit = Utils.findRequiredViewAsType(source, R.id.ll_buy_stock_limit, "field 'mLlBuyStockLimit'", LinearLayout.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    // findRequiredView only checks that the view exists, so any View subclass under this id is
    // accepted.
    target.mDividerAboveCoupon = Utils.findRequiredView(source, R.id.divider_above_coupon, "field 'mDividerAboveCoupon'");
    // Bound as Button, so the layout view must be a Button or a subclass of it.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLlConvertGone = Utils.findRequiredViewAsType(source, R.id.ll_convert_gone, "field 'mLlConvertGone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeConvertActivity target = this.target;
    // Reached when unbind is called a second time, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure while nulling them still leaves this binder unusable
    // for another unbind.
    this.target = null;

    // From here on, code in the activity that reads one of these fields after unbind gets null.
    target.mTvTotalAsset = null;
    target.mTvInsuranceMoney = null;
    target.mTvManageMoney = null;
    target.mTvManagerDuration = null;
    target.mTvPosTime = null;
    target.mTvStartTime = null;
    target.mTvDangerLine = null;
    target.mTvClearLine = null;
    target.mTvBuyStockLimit = null;
    target.mTvCoupon = null;
    target.mTvBenefitAllocation = null;
    target.mSpMultiple = null;
    target.mLlMultiple = null;
    target.mMftvTurnHint = null;
    target.mLlDangerLine = null;
    target.mLlClearLine = null;
    target.mLlBuyStockLimit = null;
    target.mLlCoupon = null;
    target.mDividerAboveCoupon = null;
    target.mBtnConfirm = null;
    target.mLlConvertGone = null;
  }
}
