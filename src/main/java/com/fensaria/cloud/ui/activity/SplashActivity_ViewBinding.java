/*
 * Connects SplashActivity's view fields to the views in its layout. The constructor looks up the
 * splash image, the three environment buttons, the panel, the root frame and the host field by ID.
 * unbind sets every field back to null and throws if it is called again.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as released.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the view is missing or has another type.
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.mBtClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'mBtClear'", Button.class);
    target.mBtFormal = Utils.findRequiredViewAsType(source, R.id.bt_formal, "field 'mBtFormal'", Button.class);
    target.mBtTest = Utils.findRequiredViewAsType(source, R.id.bt_test, "field 'mBtTest'", Button.class);
    target.mLlChangeEnvironment = Utils.findRequiredViewAsType(source, R.id.ll_change_environment, "field 'mLlChangeEnvironment'", LinearLayout.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    target.mEtInputIp = Utils.findRequiredViewAsType(source, R.id.et_input_ip, "field 'mEtInputIp'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A repeated unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after the target reference is cleared, so the activity no longer holds its
    // views.
    target.mIvSplash = null;
    target.mBtClear = null;
    target.mBtFormal = null;
    target.mBtTest = null;
    target.mLlChangeEnvironment = null;
    target.mFlRoot = null;
    target.mEtInputIp = null;
  }
}
