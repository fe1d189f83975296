/*
 * Binds ProductFragment's @BindView fields to views found under the inflated layout root and nulls
 * them again on unbind(). Each lookup throws if its id is absent or the view has another type.
 * unbind() may be called only once, because the cleared target makes a second call throw.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    // Kept until unbind(). Its null value afterwards marks the bindings as released.
    this.target = target;

    // Both tab rows, the amount field, the multiple grid and the confirm button must exist in the
    // layout, or construction fails here.
    target.mTlGroup = Utils.findRequiredViewAsType(source, R.id.tl_group, "field 'mTlGroup'", TabLayout.class);
    target.mTlChild = Utils.findRequiredViewAsType(source, R.id.tl_child, "field 'mTlChild'", TabLayout.class);
    target.mEtApplyMoney = Utils.findRequiredViewAsType(source, R.id.et_apply_money, "field 'mEtApplyMoney'", EditText.class);
    target.mRvMultiples = Utils.findRequiredViewAsType(source, R.id.rv_multiples, "field 'mRvMultiples'", RecyclerView.class);
    target.mLlFreeInterest = Utils.findRequiredViewAsType(source, R.id.ll_free_interest, "field 'mLlFreeInterest'", LinearLayout.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call reaches the exception above.
    this.target = null;

    target.mTlGroup = null;
    target.mTlChild = null;
    target.mEtApplyMoney = null;
    target.mRvMultiples = null;
    target.mLlFreeInterest = null;
    target.mBtnConfirm = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRootView = null;
  }
}
