/*
 * Attaches WelfareActivity's view fields to views found in a source layout and later detaches
 * them. The constructor looks up each id in source and writes the typed view into the matching
 * field on the target. unbind clears the same fields and drops the target. Each binding object can
 * be unbound only once, and a second unbind throws.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class WelfareActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null once the binding has been cleared.
   */
  private WelfareActivity target;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not the named
    // class, and the quoted field text goes into that failure message.
    target.mMftvDesc = Utils.findRequiredViewAsType(source, R.id.mftv_desc, "field 'mMftvDesc'", MultiFormatTextView.class);
    target.mFlSignIn = Utils.findRequiredViewAsType(source, R.id.fl_sign_in, "field 'mFlSignIn'", FrameLayout.class);
    target.mTvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'mTvSignStatus'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    // Seven image and text pairs follow the same pattern, one pair for each day index from 1 to 7,
    // and each pair needs both ids in the layout.
    target.mIvDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day_1, "field 'mIvDay1'", ImageView.class);
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'mTvDay1'", TextView.class);
    target.mIvDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day_2, "field 'mIvDay2'", ImageView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'mTvDay2'", TextView.class);
    target.mIvDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day_3, "field 'mIvDay3'", ImageView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'mTvDay3'", TextView.class);
    target.mIvDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day_4, "field 'mIvDay4'", ImageView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'mTvDay4'", TextView.class);
    target.mIvDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day_5, "field 'mIvDay5'", ImageView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'mTvDay5'", TextView.class);
    target.mIvDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day_6, "field 'mIvDay6'", ImageView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'mTvDay6'", TextView.class);
    target.mIvDay7 = Utils.findRequiredViewAsType(source, R.id.iv_day_7, "field 'mIvDay7'", ImageView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'mTvDay7'", TextView.class);
    // The field mRvNoviceList is bound to the id rl_novice_list, so renaming either the id or the
    // field means changing this line.
    target.mRvNoviceList = Utils.findRequiredViewAsType(source, R.id.rl_novice_list, "field 'mRvNoviceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // The target is copied to a local before the reference is dropped, so the fields below can
    // still be cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is nulled before the fields are cleared, any repeat call stops at the
    // guard above.
    this.target = null;

    target.mMftvDesc = null;
    target.mFlSignIn = null;
    target.mTvSignStatus = null;
    target.mPb = null;
    target.mIvDay1 = null;
    target.mTvDay1 = null;
    target.mIvDay2 = null;
    target.mTvDay2 = null;
    target.mIvDay3 = null;
    target.mTvDay3 = null;
    target.mIvDay4 = null;
    target.mTvDay4 = null;
    target.mIvDay5 = null;
    target.mTvDay5 = null;
    target.mIvDay6 = null;
    target.mTvDay6 = null;
    target.mIvDay7 = null;
    target.mTvDay7 = null;
    target.mRvNoviceList = null;
  }
}
