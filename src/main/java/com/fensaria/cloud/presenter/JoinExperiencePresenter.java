/*
 * Drives a screen for joining an experience product: it loads the available quota and the
 * experience product list, and runs a trade calculation from a parameter map, reporting each to
 * ExperienceContract.View. Quota and list requests use the two-argument subscribe; calculateTrade
 * passes its showResult flag as a third argument. The list handler shows only the first product.
 * calculateTrade refreshes the trade through showTradeBean on every non-null reply and adds
 * showTradeResult only when showResult is true, so one request serves both a plain refresh and a
 * call that also shows the result.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.ExperienceContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.ExperienceProductBean;
import com.fensaria.cloud.model.bean.ExperienceProductListResp;
import com.fensaria.cloud.model.bean.ExperienceQuotaResp;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.NumberUtils;

import java.util.Map;

public class JoinExperiencePresenter extends
        BasePresenter<ExperienceContract.View> implements ExperienceContract.Presenter {
    private DataManager dataManager;

    public JoinExperiencePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadExperienceQuota(String identify) {
        // Same quota flow as the home screen: the available quota is formatted with
        // NumberUtils.formatAmount before showQuota.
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
    public void loadExperienceList(String identify) {
        // identify is passed unchanged to getExperienceList; showExperienceList decides which
        // entry is shown.
        subscribe(dataManager.getExperienceList(identify), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((ExperienceProductListResp) baseResp);
            }

            public void handleSuccess(ExperienceProductListResp listResp) {
                showExperienceList(listResp);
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
    public void calculateTrade(Map<String, Object> params, final boolean showResult) {
        // showResult goes both to subscribe as the loading flag and to the success branch, so one flag
        // controls both.
        subscribe(dataManager.calTrade(params), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((TradeResp) baseResp);
            }

            public void handleSuccess(TradeResp tradeResp) {
                if (tradeResp == null) {
                    return;
                }
                // showTradeBean runs on every non-null reply. With showResult true the same trade
                // then also goes to showTradeResult, so the view gets two calls in that order.
                view.showTradeBean(tradeResp.getTrade());
                if (showResult) {
                    view.showTradeResult(tradeResp.getTrade());
                }
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }, showResult);
    }

    private void showExperienceQuota(ExperienceQuotaResp exQuotaResp) {
        if (exQuotaResp == null) {
            return;
        }
        view.showQuota(NumberUtils.formatAmount(exQuotaResp.getAvailableQuota()));
    }

    private void showExperienceList(ExperienceProductListResp listResp) {
        if (listResp == null) {
            return;
        }
        // A null or empty list ends here, and the view receives no call for this load.
        if (ListUtils.isListEmpty(listResp.getList())) {
            return;
        }
        // Only the first product is used; a list of three shows entry 0 and ignores the other two.
        // A null first entry also ends without a view call.
        ExperienceProductBean productBean = listResp.getList().get(0);
        if (productBean == null) {
            return;
        }
        view.showExperienceProduct(productBean);
    }
}
