/*
 * Binds AboutUsActivity's version text and update row to their layout views by id, and clears them
 * again on unbind. Each lookup throws if the view is missing or of another type, and the message
 * names the field.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mLlCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_check_update, "field 'mLlCheckUpdate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding keeps no hold on the activity afterwards.
    this.target = null;

    target.mTvVersion = null;
    target.mLlCheckUpdate = null;
  }
}
