/*
 * Binds HomeFragment's thirteen view fields to views in the inflated layout, then clears them
 * again. The constructor looks up each id in source and casts it. unbind can run once and nulls
 * the same fields, so later use must check for null, as HomeFragment.hideLoading does for mSrl.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Kept so unbind knows which fragment to clear; null afterwards marks the binding as
        // already used.
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has another type, naming the field in the message, so the layout must contain all
        // thirteen ids.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
        target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
        target.mLlBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'mLlBannerIndicator'", LinearLayout.class);
        target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'mTvWelfare'", TextView.class);
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        target.mTvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'mTvOnlineService'", TextView.class);
        target.mTvMessageCenter = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'mTvMessageCenter'", TextView.class);
        target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", LinearLayout.class);
        target.mRvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'mRvStep'", RecyclerView.class);
        target.mTvExperienceQuota = Utils.findRequiredViewAsType(source, R.id.tv_experience_quota, "field 'mTvExperienceQuota'", TextView.class);
        target.mBtApplyExperience = Utils.findRequiredViewAsType(source, R.id.bt_apply_experience, "field 'mBtApplyExperience'", Button.class);
        target.mIvProductAd = Utils.findRequiredViewAsType(source, R.id.iv_product_ad, "field 'mIvProductAd'", ImageView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws IllegalStateException rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops references to the old view tree, and it must cover each field
        // set in the constructor.
        target.mSrl = null;
        target.mVpBanner = null;
        target.mLlBannerIndicator = null;
        target.mTvWelfare = null;
        target.mTvCoupons = null;
        target.mTvOnlineService = null;
        target.mTvMessageCenter = null;
        target.mLlTask = null;
        target.mRvStep = null;
        target.mTvExperienceQuota = null;
        target.mBtApplyExperience = null;
        target.mIvProductAd = null;
        target.mRvProduct = null;
    }
}
