/*
 * Fills RequestH5Activity's progress bar and WebView fields from the inflated view, and sets them
 * back to null on unbind.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class RequestH5Activity_ViewBinding implements Unbinder {
  private RequestH5Activity target;

  @UiThread
  public RequestH5Activity_ViewBinding(RequestH5Activity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view is not a ProgressBar.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestH5Activity target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPb = null;
    target.mWebview = null;
  }
}
