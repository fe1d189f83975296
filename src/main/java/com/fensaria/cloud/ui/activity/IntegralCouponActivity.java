/*
 * Lets the user see their coupons and integral balance and exchange integral for new coupons.
 * Setup builds two lists, the user's coupons and the coupon models on offer, and asks the
 * presenter for coupons, models and balance; the results come back through showCoupons,
 * showCouponModels and showIntegral. Tapping exchange on a model checks its cost against
 * integralBalance, asks for confirmation and then calls presenter.exchangeCoupon.
 * showExchangeResult subtracts the cost locally and appends the new coupon instead of reloading.
 * Both the empty-list action and the not-enough-integral dialog send the user to MainActivity with
 * tab 2 posted on the event bus.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.CouponExchangeContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.model.bean.CouponModelBean;
import com.fensaria.cloud.model.bean.ExchangeCouponResp;
import com.fensaria.cloud.model.bean.IntegralBean;
import com.fensaria.cloud.presenter.IntegralCouponPresenter;
import com.fensaria.cloud.ui.adapter.CouponAdapter;
import com.fensaria.cloud.ui.adapter.CouponSelectAdapter;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.decoration.PositionSpaceDecoration;

import java.util.List;

/**
 * 积分与优惠券
 */

public class IntegralCouponActivity
        extends BaseActivity<IntegralCouponPresenter>
        implements CouponExchangeContract.CouponExchangePresenter {
    @BindView(R.id.rv_my_coupon)
    RecyclerView mRvMyCoupon;
    @BindView(R.id.mftv_my_integral)
    MultiFormatTextView mMftvMyIntegral;
    @BindView(R.id.rv_coupon_store)
    RecyclerView mRvCouponStore;


    //现有积分
    private int integralBalance;
    private CouponSelectAdapter couponAdapter;
    private CouponAdapter couponModelAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_coupon;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }


    @Override
    protected void initViews() {
        couponAdapter = new CouponSelectAdapter(this,R.layout.item_coupon);
        mRvMyCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRvMyCoupon.addItemDecoration(new PositionSpaceDecoration(14.0F));
        mRvMyCoupon.setNestedScrollingEnabled(false);
        mRvMyCoupon.setAdapter(couponAdapter);
        // When the user has no coupons, the adapter's empty view shows the two hint lines, and
        // tapping it calls goToMarketTab.
        RecyclerHelper.setEmptyView(activity, couponAdapter, v -> {
            goToMarketTab();
        }, "当前没有卡券", "点击前往操盘获得积分进行兑换");


        couponModelAdapter = new CouponAdapter(this,R.layout.item_coupon_model);
        mRvCouponStore.setLayoutManager(new LinearLayoutManager(this));
        mRvCouponStore.addItemDecoration(new PositionSpaceDecoration(14.0F));
        mRvCouponStore.setNestedScrollingEnabled(false);
        mRvCouponStore.setAdapter(couponModelAdapter);
        // The balance text starts blank and is filled by showIntegral; until then integralBalance
        // is 0.
        mMftvMyIntegral.format("");

    }

    @Override
    protected void initData() {

        couponModelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_exchange) {
                CouponModelBean couponModel = (CouponModelBean) adapter.getItem(position);
                if (couponModel == null) {
                    return;
                }
                //判断现有积分够不够
                if (couponModel.getIntegralValue() > integralBalance) {
                    // A model that costs exactly the balance passes the check, e.g. balance 100
                    // and cost 100. Before showIntegral has run the balance is 0, so any model
                    // with a positive cost ends up here.
                    showNotEnoughIntegralDialog();
                    return;
                }
                confirmExchange(couponModel);


            }
        });
    }

    @Override
    protected void initListeners() {
        // Each load answers through its own show method on this activity.
        presenter.loadCoupons();
        presenter.loadCouponModels();
        presenter.loadIntegral();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.integral_coupon);
    }

    @Override
    public void showCoupons(List<CouponBean> couponBeanList) {
        // An empty or missing list returns early, so the adapter keeps its current data; for the
        // user's coupons that means the empty view set up in initViews stays visible.
        if(ListUtils.isListEmpty(couponBeanList)) {
            return;
        }

        couponAdapter.setNewData(couponBeanList);
    }

    @Override
    public void showCouponModels(List<CouponModelBean> couponModels) {
        if(ListUtils.isListEmpty(couponModels)) {
            return;
        }

        couponModelAdapter.setNewData(couponModels);
    }

    @Override
    public void showExchangeResult(ExchangeCouponResp resp) {
        ToastUtils.showToast("兑换成功");
        // The toast is shown before the null check, so success is reported even when the response
        // carries no coupon to add.
        CouponBean coupon = resp.getCoupon();
        if(coupon == null) {
            return;
        }

        if(coupon.getModel() != null) {
            // The balance is updated locally from the model's cost instead of being reloaded, e.g.
            // 300 − 100 leaves 200. With no model, the balance and its text stay unchanged, but
            // the coupon is still added.
            integralBalance -= coupon.getModel().getIntegralValue();
            mMftvMyIntegral.format(String.valueOf(integralBalance));
        }
        couponAdapter.addData(coupon);
    }

    @Override
    public void showIntegral(IntegralBean integralBean) {
        if(integralBean == null) {
            return;
        }
        integralBalance = integralBean.getBalance();
        mMftvMyIntegral.format(String.valueOf(integralBalance));
    }

    private void confirmExchange(CouponModelBean couponModelBean) {

        DialogHelper.showHintDialog(this
                , "确认消耗 " + NumberUtils.formatIntegral(couponModelBean.getIntegralValue()) + " 积分进行兑换？"
                , new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        // The exchange request is sent only after the user confirms; its outcome
                        // comes back through showExchangeResult.
                        presenter.exchangeCoupon(couponModelBean.getId());
                        return false;
                    }
                });
    }

    private void showNotEnoughIntegralDialog() {
        DialogHelper.showCommonHintDialog(this
                , "提示"
                , "积分不足，前往操盘获得积分"
                , "取消"
                , "前往操盘"
                , new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        goToMarketTab();
                        return false;
                    }
                });
    }

    private void goToMarketTab() {
        // The tab index is posted on the event bus before MainActivity is opened. CLEAR_TOP with
        // SINGLE_TOP brings an existing MainActivity to the front and closes the activities above
        // it, including this one.
        EventBus.getInstance().post(2, "MAIN_TAB_CHECK");
        openActivity(new Intent(IntegralCouponActivity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


}
