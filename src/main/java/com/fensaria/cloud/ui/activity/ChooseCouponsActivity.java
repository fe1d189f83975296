/*
 * Coupon picker. It loads the user's coupons through DataManager and shows them with the caller's
 * current coupon code marked in the adapter. A tap returns either the tapped CouponBean under
 * selectCoupon or, when the current coupon is tapped again, only COUPONS_COUNT. Either way it
 * closes with RESULT_OK.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.model.bean.CouponResp;
import com.fensaria.cloud.ui.adapter.CouponSelectAdapter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.widget.decoration.SpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ChooseCouponsActivity extends SimpleActivity {

    /**
     * Filled by the component built in initPresenter; initData needs it to fetch the coupons.
     */
    @Inject
    DataManager dataManager;

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout mSrlRefresh;
    private CouponSelectAdapter couponAdapter;

    @Override
    protected void initPresenter() {
        // The activity has no presenter, so it builds the activity component itself to get
        // DataManager injected.
        DaggerActivityComponent.builder().setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        couponAdapter = new CouponSelectAdapter(this, R.layout.item_coupon);
        // The current code comes from the caller's selectCoupon string extra and is null when none
        // was passed.
        couponAdapter.setSelectedCode(getSelectedCouponCode());
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRvCoupon.addItemDecoration(new SpaceItemDecoration(15.0F));

        mRvCoupon.setAdapter(couponAdapter);
    }

    @Override
    protected void initListeners() {
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CouponBean> data = couponAdapter.getData();

            // Taps before any data has loaded return nothing and keep the screen open.
            if (ListUtils.isListEmpty(data)) {
                return;
            }
            Intent intent = new Intent();
            CouponBean bean = data.get(position);
            // Example: the caller passed code "A". Tapping A again returns COUPONS_COUNT with the
            // list size and no selectCoupon, while tapping B returns bean B. In the result,
            // selectCoupon holds a CouponBean, whereas in the incoming intent it holds a string.
            if (bean == null || bean.getCouponCode().equals(getSelectedCouponCode())) {
                intent.putExtra("COUPONS_COUNT", data.size());
            } else {
                intent.putExtra("selectCoupon", bean);
            }
            setResult(RESULT_OK, intent);

            finish();
        });



    }

    @Override
    protected void initData() {
        showLoading();
        // Registering with addDisposable ties the request to this activity's disposable tracking.
        addDisposable(dataManager.getCoupons()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<BaseResp>(this) {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // The cast assumes getCoupons always answers with a CouponResp.
                        showCoupons((CouponResp) resp);
                    }

                    public void showCoupons(CouponResp couponResp) {
                        List<CouponBean> coupons = couponResp.getCoupons();
                        // An empty or missing list leaves the adapter's data unchanged.
                        if (!ListUtils.isListEmpty(coupons)) {
                            couponAdapter.setNewData(coupons);
                        }
                    }

                    @Override
                    public String hintMsg() {
                        // Text returned to HttpSubscriber as this request's failure hint.
                        return "获取优惠券列表失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                })

        );

    }

    private String getSelectedCouponCode() {
        // Read fresh from the intent on each call, both for the adapter and for the tap check.
        return getIntent().getStringExtra("selectCoupon");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected String getTitleText() {
        return "选择抵用券";
    }
}
