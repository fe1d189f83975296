/*
 * Connects the views of PersonalFragment's inflated layout to the fragment's fields and later
 * releases them. The constructor looks up each id under the given source view with Butter Knife's
 * findRequiredViewAsType and assigns the typed result to the matching field. unbind() nulls those
 * same fields and forgets the target. The object is meant to be built once after the layout exists
 * and unbound once. A second unbind() throws.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.PersonalInfoView;
import com.fensaria.cloud.widget.ScrollListenerView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). Null afterwards, which is how a repeated
   * unbind() is detected.
   */
  private PersonalFragment target;

  /**
   * Must run on the UI thread. The source must be the inflated root that contains every id below.
   * findRequiredViewAsType throws when an id is absent or its view has another type, which aborts
   * the whole binding.
   */
  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Fields are assigned one after another. If a lookup fails partway, the fields bound before it
    // stay set on the fragment.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mLlPersonalSetting = Utils.findRequiredViewAsType(source, R.id.ll_personal_setting, "field 'mLlPersonalSetting'", LinearLayout.class);
    target.mMftvStockAmount = Utils.findRequiredViewAsType(source, R.id.mftv_stock_amount, "field 'mMftvStockAmount'", MultiFormatTextView.class);
    target.mLlStockAsset = Utils.findRequiredViewAsType(source, R.id.ll_stock_asset, "field 'mLlStockAsset'", LinearLayout.class);
    target.mMftvBalance = Utils.findRequiredViewAsType(source, R.id.mftv_balance, "field 'mMftvBalance'", MultiFormatTextView.class);
    target.mLlBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);
    target.mBtnDrawCash = Utils.findRequiredViewAsType(source, R.id.btn_draw_cash, "field 'mBtnDrawCash'", Button.class);
    target.mBtnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    target.mRlPersonalProfile = Utils.findRequiredViewAsType(source, R.id.rl_personal_profile, "field 'mRlPersonalProfile'", RelativeLayout.class);
    // The five PersonalInfoView entries below are bound separately from mPivInterests at the end.
    // All six share the same widget type.
    target.mPivTaskcenter = Utils.findRequiredViewAsType(source, R.id.piv_taskcenter, "field 'mPivTaskcenter'", PersonalInfoView.class);
    target.mPivWallet = Utils.findRequiredViewAsType(source, R.id.piv_wallet, "field 'mPivWallet'", PersonalInfoView.class);
    target.mPivIntegralCoupon = Utils.findRequiredViewAsType(source, R.id.piv_integral_coupon, "field 'mPivIntegralCoupon'", PersonalInfoView.class);
    target.mPivHelpAndCustomService = Utils.findRequiredViewAsType(source, R.id.piv_help_and_custom_service, "field 'mPivHelpAndCustomService'", PersonalInfoView.class);
    target.mPivAbutUs = Utils.findRequiredViewAsType(source, R.id.piv_abut_us, "field 'mPivAbutUs'", PersonalInfoView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mSvPersonal = Utils.findRequiredViewAsType(source, R.id.sv_personal, "field 'mSvPersonal'", ScrollListenerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPivInterests = Utils.findRequiredViewAsType(source, R.id.piv_interests, "field 'mPivInterests'", PersonalInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call, or a call after the target was released, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above already rejects any later call
    // even while the fields are being nulled.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references to the views of the
    // layout it was bound to.
    target.mIvAvatar = null;
    target.mTvPhoneNum = null;
    target.mLlPersonalSetting = null;
    target.mMftvStockAmount = null;
    target.mLlStockAsset = null;
    target.mMftvBalance = null;
    target.mLlBalance = null;
    target.mTvAccountBalance = null;
    target.mBtnDrawCash = null;
    target.mBtnRecharge = null;
    target.mRlPersonalProfile = null;
    target.mPivTaskcenter = null;
    target.mPivWallet = null;
    target.mPivIntegralCoupon = null;
    target.mPivHelpAndCustomService = null;
    target.mPivAbutUs = null;
    target.mLlContent = null;
    target.mSvPersonal = null;
    target.mSwipe = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mPivInterests = null;
  }
}
