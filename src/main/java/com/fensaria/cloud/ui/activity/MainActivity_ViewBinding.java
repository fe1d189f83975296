/*
 * Wires the main screen's five tab radio buttons, their radio group and the page container into a
 * MainActivity by id, and unbind sets those fields back to null. Each lookup is required and
 * typed, so a missing id or a view of another type throws an exception during construction.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already released.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'mRbExperience'", RadioButton.class);
    target.mRbFinancing = Utils.findRequiredViewAsType(source, R.id.rb_financing, "field 'mRbFinancing'", RadioButton.class);
    target.mRbDeal = Utils.findRequiredViewAsType(source, R.id.rb_deal, "field 'mRbDeal'", RadioButton.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'mRbMe'", RadioButton.class);
    target.mRgBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'mRgBottomBar'", RadioGroup.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that calling unbind a second time fails on the check above.
    this.target = null;

    target.mRbHome = null;
    target.mRbExperience = null;
    target.mRbFinancing = null;
    target.mRbDeal = null;
    target.mRbMe = null;
    target.mRgBottomBar = null;
    target.mVpContainer = null;
  }
}
