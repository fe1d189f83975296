/*
 * Connects TradeChangesActivity's seven annotated fields, the five amount text views plus the tab
 * strip and pager, to views found under the given root. unbind sets them back to null.
 * findRequiredViewAsType throws if an id is missing or the view is not of the requested class, so
 * the layout must contain all seven. Unbinding is allowed only once: the first call clears target,
 * and any later call throws IllegalStateException.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeChangesActivity_ViewBinding implements Unbinder {

    private TradeChangesActivity target;

    @UiThread
    public TradeChangesActivity_ViewBinding(TradeChangesActivity target, View view) {
        this.target = target;

        // The string argument names the field in the error raised when the lookup fails.
        target.mTvCouponMount = Utils.findRequiredViewAsType(view, R.id.tv_coupon_mount, "field 'mTvCouponMount'", TextView.class);
        target.mTvPrincipal = Utils.findRequiredViewAsType(view, R.id.tv_principal, "field 'mTvPrincipal'", MultiFormatTextView.class);
        target.mTvBorrowAmount = Utils.findRequiredViewAsType(view, R.id.tv_borrow_amount, "field 'mTvBorrowAmount'", MultiFormatTextView.class);
        target.mTvContractAmount = Utils.findRequiredViewAsType(view, R.id.tv_contract_amount, "field 'mTvContractAmount'", MultiFormatTextView.class);
        target.mTvTradeAmount = Utils.findRequiredViewAsType(view, R.id.tv_trade_amount, "field 'mTvTradeAmount'", MultiFormatTextView.class);
        // The tab strip and pager are bound here so initViews can attach the adapter and call
        // setupWithViewPager.
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpTrade = Utils.findRequiredViewAsType(view, R.id.vp_trade, "field 'mVpTrade'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeChangesActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, since target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the binding no longer points at the activity even
        // while its views are being released.
        this.target = null;

        // Every bound field is set to null, so the activity holds no view references after
        // unbinding.
        target.mTvCouponMount = null;
        target.mTvPrincipal = null;
        target.mTvBorrowAmount = null;
        target.mTvContractAmount = null;
        target.mTvTradeAmount = null;
        target.mTabLayout = null;
        target.mVpTrade = null;
    }

}
