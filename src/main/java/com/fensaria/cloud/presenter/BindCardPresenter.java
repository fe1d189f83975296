/*
 * Presenter for a bank-card binding screen: it fetches the bank list and the cities of one
 * province through DataManager, submits a binding request, and pushes each result to the
 * BankCityContract.View held by BasePresenter. Each call hands a DataManager stream and an
 * anonymous HttpSubscriber to BasePresenter.subscribe. The subscriber casts the BaseResp to the
 * expected response type and forwards the data to the view. Failure callbacks are empty, and each
 * subscriber only supplies a hint text through hintMsg.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.a.BankCityContract;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BankResp;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CityResp;

import java.util.Map;

public class BindCardPresenter extends BasePresenter<BankCityContract.View> implements BankCityContract.Presenter {
    private DataManager dataManager;

    public BindCardPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadBanks() {
        // The reply is cast to BankResp, so the getBanks stream must emit that subtype or the cast
        // throws ClassCastException before the view is reached.
        subscribe(dataManager.getBanks(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((BankResp) baseResp);
            }

            public void handleSuccess(BankResp bankResp) {
                view.showBanks(bankResp.getBanks());
            }

            @Override
            public String hintMsg() {
                return "获取银行卡列表失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void loadCity(String provinceCode) {
        // provinceCode is captured by the subscriber and handed back with the cities, so each
        // showCities call tells the view which province the list belongs to.
        subscribe(dataManager.getCity(provinceCode),
            new HttpSubscriber() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    handleSuccess((CityResp) baseResp);
                }

                public void handleSuccess(CityResp cityResp) {
                    view.showCities(cityResp.getCity(), provinceCode);
                }

                @Override
                public String hintMsg() {
                    return "获取城市信息失败,请稍后重试";
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
    }

    @Override
    public void bindBank(Map<String, String> params) {
        // Only success is reported, and the response body is not read, so onBindBankSuccess
        // carries no data from the server.
        subscribe(dataManager.bindBank(params), new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                view.onBindBankSuccess();
            }

            @Override
            public String hintMsg() {
                return "绑卡失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }
}
