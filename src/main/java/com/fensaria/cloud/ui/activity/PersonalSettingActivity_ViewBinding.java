/*
 * Looks up the twelve views of the account settings screen (the rows, their value texts, the
 * avatar and the logout button) inside a source view and assigns them to the activity's fields,
 * then nulls them on unbind. initListeners and showUser use these fields, so the constructor must
 * have run before either. unbind clears the target reference first, so it can succeed only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  private PersonalSettingActivity target;

  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if its id is missing from the layout
    // or the view is not of the expected class. A layout edit that renames or retypes any of the
    // twelve views therefore fails when the screen binds.
    target.mLlAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'mLlRealName'", LinearLayout.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mLlBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'mLlBankCard'", LinearLayout.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
    target.mLlLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'mLlLoginPassword'", LinearLayout.class);
    target.mLlDrawPassword = Utils.findRequiredViewAsType(source, R.id.ll_draw_password, "field 'mLlDrawPassword'", LinearLayout.class);
    target.mTvDrawPassword = Utils.findRequiredViewAsType(source, R.id.tv_draw_password, "field 'mTvDrawPassword'", TextView.class);
    // The final lookup; all twelve fields are set once the constructor returns.
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fields can still be cleared after this.target is nulled.
    PersonalSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind meets the null check and throws.
    this.target = null;

    target.mLlAvatar = null;
    target.mIvAvatar = null;
    target.mLlPhone = null;
    target.mTvPhone = null;
    target.mLlRealName = null;
    target.mTvRealName = null;
    target.mLlBankCard = null;
    target.mTvBankCard = null;
    target.mLlLoginPassword = null;
    target.mLlDrawPassword = null;
    target.mTvDrawPassword = null;
    target.mBtnLogout = null;
  }
}
