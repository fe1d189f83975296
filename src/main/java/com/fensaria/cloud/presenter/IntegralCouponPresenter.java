/*
 * Backs a coupon exchange screen: it loads coupons, the coupon models on offer and the integral
 * value, and sends an exchange request for one id. Each request goes through
 * BasePresenter.subscribe with an HttpSubscriber that casts the BaseResp to its response type and
 * calls a private show method. Each show method returns on null and otherwise forwards one field,
 * or the whole exchange response, to CouponExchangeContract.View. The four calls share no state
 * besides dataManager and the view, and none of them starts another, so the integral value is not
 * reloaded here after an exchange.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.CouponExchangeContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CouponModelBean;
import com.fensaria.cloud.model.bean.CouponResp;
import com.fensaria.cloud.model.bean.ExchangeCouponResp;
import com.fensaria.cloud.model.bean.IntegralResp;

public class IntegralCouponPresenter extends
    BasePresenter<CouponExchangeContract.View> implements CouponExchangeContract.Presenter {
    private DataManager dataManager;

    public IntegralCouponPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadCoupons() {
        subscribe(dataManager.getCoupons(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((CouponResp) baseResp);
            }

            public void handleSuccess(CouponResp couponResp) {
                showCoupons(couponResp);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void loadCouponModels() {
        subscribe(dataManager.getCouponModels(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                // The cast to BaseListBean<CouponModelBean> is unchecked: generics are erased, so
                // a list of another element type passes here and only fails where an element is
                // read as CouponModelBean.
                handleSuccess((BaseListBean<CouponModelBean>) baseResp);
            }

            public void handleSuccess(BaseListBean<CouponModelBean> couponModelList) {
                showCouponModels(couponModelList);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void exchangeCoupon(Object id) {
        subscribe(dataManager.exchangeCoupon(id), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((ExchangeCouponResp) baseResp);
            }

            public void handleSuccess(ExchangeCouponResp exchangeCouponResp) {
                showExchangeResult(exchangeCouponResp);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void loadIntegral() {
        subscribe(dataManager.getIntegral(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((IntegralResp) baseResp);
            }

            public void handleSuccess(IntegralResp integralResp) {
                showIntegral(integralResp);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    private void showCoupons(CouponResp couponResp) {
        if (couponResp == null) {
            return;
        }
        // The coupon list itself is not checked, so a null or empty list reaches the view as it
        // is.
        view.showCoupons(couponResp.getCoupons());
    }

    private void showCouponModels(BaseListBean<CouponModelBean> couponModelList) {
        if (couponModelList == null) {
            return;
        }
        // Only the inner list of the BaseListBean is passed on.
        view.showCouponModels(couponModelList.getList());
    }

    private void showExchangeResult(ExchangeCouponResp exchangeCouponResp) {
        if (exchangeCouponResp == null) {
            return;
        }
        view.showExchangeResult(exchangeCouponResp);
    }

    private void showIntegral(IntegralResp integralResp) {
        if (integralResp == null) {
            return;
        }
        // Only the integral value is passed on; the rest of IntegralResp is not read.
        view.showIntegral(integralResp.getIntegral());
    }
}
