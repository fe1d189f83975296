/*
 * Runs a trade application flow on CouponContract.View: coupons load on their own, and
 * checkTradeFlag decides between showing a risk notice from CMS and going straight to the trade
 * pre-calculation. A non-empty tradeFlag notice list, a failed notice request or a failed CMS
 * request each lead to calculateTrade with parameters read back from the view through
 * getRequestParams. An empty notice list leads to loadCmsContent, and a successful CMS reply only
 * shows the notice. createTrade submits the trade, and loadNoticeFlag sends a notice request whose
 * reply is not read.
 */
package com.fensaria.cloud.presenter;

import android.support.v4.util.ArrayMap;

import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.a.CouponContract;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CMSResp;
import com.fensaria.cloud.model.bean.CouponResp;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.model.request.CMSParm;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.util.RxSchedulers;

import java.util.ArrayList;

public class TradePresenter extends BasePresenter<CouponContract.View> implements
    CouponContract.Presenter {
    private DataManager dataManager;

    public TradePresenter(DataManager dataManager) {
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
                // The coupons are copied into a new ArrayList, so the view gets its own list
                // rather than the response's. The copy constructor needs a non-null collection, so
                // getCoupons must not return null.
                ArrayList coupons = new ArrayList<>(couponResp.getCoupons());
                view.showCoupons(coupons);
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
    public void checkTradeFlag() {
        // The reply is cast to a raw BaseListBean; only whether its list is empty is used.
        subscribe(dataManager.getNotice("tradeFlag"), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((BaseListBean) baseResp);
            }

            public void handleSuccess(BaseListBean noticeList) {
                // A null or empty list means no tradeFlag notice and leads to the CMS risk notice;
                // a list with even one entry skips the notice and goes to pre-calculation.
                if (ListUtils.isListEmpty(noticeList.getList())) {
                    loadCmsContent();
                } else {
                    calculateTrade(view.getRequestParams());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed notice request still moves on to pre-calculation with the view's
                // current parameters.
                calculateTrade(view.getRequestParams());
            }

            @Override
            public String hintMsg() {
                return null;
            }
        });
    }

    @Override
    public void loadCmsContent() {
        view.showLoading();
        // Like the home ad request, this is built directly on the DataManager stream with
        // RxSchedulers and drives its own loading state instead of using an HttpSubscriber.
        addDisposable(dataManager.CMSContent(ServerUrls.getInstance().getCmsContentUrl(),
            new CMSParm("172", "48874")).compose(
                RxSchedulers.applySchedulers()).subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
            @Override
            public void onNext(Object resp) {
                handleSuccess((CMSResp) resp);
            }

            public void handleSuccess(CMSResp cmsResp) {
                // hideLoading comes first, then the CMS text is passed to the view.
                view.hideLoading();
                // The CMS text goes to showRiskNotice. No pre-calculation runs on this path,
                // unlike the error path below.
                view.showRiskNotice(cmsResp.txt);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                //error,直接进行预计算
                calculateTrade(view.getRequestParams());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void calculateTrade(ArrayMap<String, Object> params) {
        subscribe(dataManager.calTrade(params), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((TradeResp) baseResp);
            }

            public void handleSuccess(TradeResp tradeResp) {
                // The whole TradeResp goes to the view. On the notice and CMS paths, the params
                // come from view.getRequestParams at the moment of the call.
                view.showTradeDetail(tradeResp);
            }

            @Override
            public String hintMsg() {
                return "预计算失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void createTrade(ArrayMap<String, Object> params) {
        subscribe(dataManager.createTrade(params), new HttpSubscriber() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((TradeResp) baseResp);
            }

            public void handleSuccess(TradeResp tradeResp) {
                // The whole TradeResp from createTrade goes to showTradeSubmitResult.
                view.showTradeSubmitResult(tradeResp);
            }

            @Override
            public String hintMsg() {
                return "申请合约失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void loadNoticeFlag() {
        // This uses DataManager.notice, not getNotice as in checkTradeFlag, with the same key, and
        // nothing is read from its reply.
        subscribe(dataManager.notice("tradeFlag"),
            new HttpSubscriber<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {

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
}
