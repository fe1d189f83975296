/*
 * Assigns the three row layouts of the help screen from a source view to the activity's fields and
 * nulls them on unbind. The constructor must finish before the activity sets its click listeners
 * on them. unbind throws if it is called after the bindings are already cleared.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is missing or the view is not a LinearLayout.
    target.mLlSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'mLlSuggestion'", LinearLayout.class);
    target.mLlOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'mLlOnlineService'", LinearLayout.class);
    target.mLlConcernWechat = Utils.findRequiredViewAsType(source, R.id.ll_concern_wechat, "field 'mLlConcernWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the guard and throws.
    this.target = null;

    target.mLlSuggestion = null;
    target.mLlOnlineService = null;
    target.mLlConcernWechat = null;
  }
}
