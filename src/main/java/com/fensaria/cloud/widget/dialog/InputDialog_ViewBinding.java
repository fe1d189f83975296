/*
 * Fills and clears the five view fields of an InputDialog: title, input field, help text and the
 * two buttons. The constructor resolves each one by id under source, and unbind sets them back to
 * null.
 */
package com.fensaria.cloud.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The input must be an EditText, otherwise this lookup throws.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    target.mBtCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    target.mBtConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // unbind may run only once, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtInput = null;
    target.mTvHelp = null;
    target.mBtCancel = null;
    target.mBtConfirm = null;
  }
}
