/*
 * Five void loads feed the home tab's BaseView callbacks, and HomePresenter only renames View. The
 * ad load needs a URL and a JSON body; the other loads take nothing or an identify string.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.AdBean;
import com.fensaria.cloud.model.bean.AdParamBean;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.model.bean.TaskBean;

import java.util.List;

/**
 * Home tab: ads, coupon count, novice tasks, remaining trial quota and product columns. The
 * screen implements HomePresenter, which is the View role under the screen's name.
 */
public interface HomeContract {

    interface View extends BaseView {
        void showAds(List<AdBean> ads);

        /**
         * Takes the number of usable coupons.
         */
        void showCouponCount(int couponCount);

        /**
         * tasks is null when there are none.
         */
        void showTasks(List<TaskBean> tasks, boolean showShareRule);

        /**
         * The remaining trial quota, already formatted.
         */
        void showQuota(String availableQuota);

        void showColumns(List<ProductColumnBean> columns);
    }

    interface HomePresenter extends View {
    }

    interface Presenter {
        /**
         * The URL is passed in rather than fixed, so ServerUrls.getAdvertisingUrl can be supplied.
         * paramBean carries the ad space id.
         */
        void loadAds(String url, AdParamBean paramBean);

        void loadCoupons();

        void loadNoviceTasks();

        /**
         * Uses the same identify-keyed quota load as ExperienceContract, and the answer comes back
         * as a formatted string rather than a number.
         */
        void loadExperienceQuota(String identify);

        void loadProductColumn();
    }
}
