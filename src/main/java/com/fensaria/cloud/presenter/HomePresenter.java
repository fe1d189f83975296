/*
 * Fills a home screen with ads, a coupon count, novice tasks, an experience quota and product
 * columns, each from its own DataManager call, all landing on HomeContract.View. The ad request is
 * built directly on the DataManager stream with RxSchedulers and a DisposableSubscriber registered
 * through addDisposable, and it drives the loading indicator itself. The other four requests go
 * through BasePresenter.subscribe with an HttpSubscriber. Every success path hands the cast
 * response to a private show method that returns early on null, so view methods only receive data
 * from non-null responses. The loads share no state besides dataManager and the view.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.HomeContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.AdParamBean;
import com.fensaria.cloud.model.bean.AdResp;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CouponResp;
import com.fensaria.cloud.model.bean.ExperienceQuotaResp;
import com.fensaria.cloud.model.bean.ProductColumnResp;
import com.fensaria.cloud.model.bean.TaskBean;
import com.fensaria.cloud.model.bean.TaskResp;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private DataManager dataManager;

    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadAds(String url, AdParamBean paramBean) {
        // showLoading is matched by hideLoading in onNext, onError and onComplete, so the
        // indicator is cleared whether the stream emits, fails or ends without a value.
        view.showLoading();
        addDisposable(dataManager.getAds(url,paramBean)
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                @Override
                public void onNext(Object resp) {
                    handleSuccess((AdResp) resp);
                }

                public void handleSuccess(AdResp adResp) {
                    // The ads are shown before the loading indicator is hidden. showAds itself
                    // skips the view when it is destroyed or the reply is null.
                    showAds(adResp);
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the view gets no ad call, only the loading state
                    // cleared.
                    LogUtils.logError(e.toString());
                    view.hideLoading();
                }

                @Override
                public void onComplete() {
                    view.hideLoading();
                }
            }));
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
    public void loadNoviceTasks() {
        subscribe(dataManager.getNoviceList(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((TaskResp) baseResp);
            }

            public void handleSuccess(TaskResp taskResp) {
                showNoviceTasks(taskResp);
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
    public void loadExperienceQuota(String identify) {
        subscribe(dataManager.getExperienceQuota(identify),
            new HttpSubscriber() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    handleSuccess((ExperienceQuotaResp) baseResp);
                }

                public void handleSuccess(ExperienceQuotaResp quotaResp) {
                    showExperienceQuota(quotaResp);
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
    public void loadProductColumn() {
        subscribe(dataManager.getProductColumn(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((ProductColumnResp) baseResp);
            }

            public void handleSuccess(ProductColumnResp productColumnResp) {
                showProductColumn(productColumnResp);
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

    private void showAds(AdResp adsResp) {
        // This check runs before the null check, so a destroyed view gets no call even when data
        // arrived. Only showAds checks isViewDestroyed in this class.
        if (view.isViewDestroyed()) {
            return;
        }
        if (adsResp == null) {
            return;
        }
        view.showAds(adsResp.getJDtos());
    }

    private void showCoupons(CouponResp couponResp) {
        if (couponResp == null) {
            return;
        }
        // Shows the coupon count, with a null list counted as 0. Three coupons give
        // showCouponCount(3).
        view.showCouponCount(
            couponResp.getCoupons() == null ? 0 : couponResp.getCoupons().size());
    }

    private void showNoviceTasks(TaskResp taskResp) {
        if (taskResp == null) {
            return;
        }
        List<TaskBean> tasks = taskResp.getList();
        // A null or empty list still calls showTasks, with null and false, so the view always
        // receives a call for this load.
        if (ListUtils.isListEmpty(tasks)) {
            view.showTasks(null, false);
            return;
        }
        // true while the first-trade task has not been finished yet
        boolean isShowShareRule = false;
        // The loop stops at the first task keyed firstTradeIntegral whose finish count is below 1.
        // orEmpty keeps a null key from failing in equals. Example: that key with finishCount 0
        // sets true; with finishCount 1 it stays false.
        for (TaskBean taskBean : tasks) {
            if (StringUtils.orEmpty(taskBean.getTaskKey())
                .equals("firstTradeIntegral")
                && taskBean.getFinishCount() < 1) {
                isShowShareRule = true;
                break;
            }
        }
        // At most four tasks reach the view. Six tasks give subList(0, 4), a view of the first
        // four; three tasks pass as they are. The flag is computed over the full list, so a
        // matching task in fifth place still sets it.
        view.showTasks(tasks.size() > 4 ? tasks.subList(0, 4) : tasks, isShowShareRule);
    }

    private void showExperienceQuota(ExperienceQuotaResp exQuotaResp) {
        if (exQuotaResp == null) {
            return;
        }
        // formatAmount turns the available quota into the string the view shows; the format itself
        // is set in NumberUtils.
        view.showQuota(NumberUtils.formatAmount(exQuotaResp.getAvailableQuota()));
    }

    private void showProductColumn(ProductColumnResp columnResp) {
        if (columnResp == null) {
            return;
        }
        // The column list is passed on as is, with no empty check.
        view.showColumns(columnResp.getList());
    }
}
