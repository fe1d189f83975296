/*
 * Joins the BaseView callbacks for coupons, coupon models, the exchange result and points with
 * four void requests. CouponExchangePresenter adds nothing to View.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.model.bean.CouponModelBean;
import com.fensaria.cloud.model.bean.ExchangeCouponResp;
import com.fensaria.cloud.model.bean.IntegralBean;

import java.util.List;

/**
 * My coupons, the points balance and exchanging points for coupons. The screen implements
 * CouponExchangePresenter, which is the View role under the screen's name.
 */
public interface CouponExchangeContract {

    interface View extends BaseView {
        void showCoupons(List<CouponBean> coupons);

        void showCouponModels(List<CouponModelBean> couponModels);

        /**
         * The exchange reply is handed over whole, so the receiver decides what counts as success.
         */
        void showExchangeResult(ExchangeCouponResp resp);

        void showIntegral(IntegralBean integral);
    }

    interface CouponExchangePresenter extends View {
    }

    interface Presenter {
        void loadCoupons();

        void loadCouponModels();

        /**
         * id is typed Object, so the compiler checks nothing about what is passed.
         */
        void exchangeCoupon(Object id);

        void loadIntegral();
    }
}
