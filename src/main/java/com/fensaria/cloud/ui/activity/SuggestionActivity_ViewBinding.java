/*
 * Connects SuggestionActivity's type label, contact field, content field and submit button to
 * their layout views. The constructor binds each by ID; unbind clears them and throws on a second
 * call.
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

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SuggestionActivity target;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has a different type.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'mEtContactInfo'", EditText.class);
    target.mEtMsgContent = Utils.findRequiredViewAsType(source, R.id.et_msg_content, "field 'mEtMsgContent'", EditText.class);
    // The submit field mBtnSubmit is bound to the btn_login ID.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mEtContactInfo = null;
    target.mEtMsgContent = null;
    target.mBtnSubmit = null;
  }
}
