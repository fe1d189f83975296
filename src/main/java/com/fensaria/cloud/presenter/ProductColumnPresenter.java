/*
 * Loads product columns for a view and runs a trade pre-calculation. Top-level and child columns
 * come from separate DataManager calls. Both arrive as ProductColumnResp and differ only in which
 * view method receives the list. The trade request forwards the caller's parameter map and hands
 * the whole TradeResp to the view.
 */
package com.fensaria.cloud.presenter;

import android.support.v4.util.ArrayMap;

import com.fensaria.cloud.a.ProductColumnContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.ProductColumnResp;
import com.fensaria.cloud.model.bean.TradeResp;

public class ProductColumnPresenter extends BasePresenter<ProductColumnContract.ColumnPresenter>
        implements ProductColumnContract.ProductColumnView {
    /**
     * Data source for all three requests; set once in the constructor.
     */
    private DataManager dataManager;

    public ProductColumnPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadProductColumns() {
        subscribe(dataManager.getProductColumn(),
                new HttpSubscriber() {

                    @Override
                    public void onSuccess(BaseResp result) {
                        handleColumns((ProductColumnResp) result);
                    }

                    private void handleColumns(ProductColumnResp resp) {
                        view.showColumns(resp.getList());
                    }

                    @Override
                    public String hintMsg() {
                        return "获取产品栏目失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * Requests the columns under productId and passes their list to showMoreColumns rather than
     * showColumns.
     */
    @Override
    public void loadChildProductColumns(long productId) {
        subscribe(dataManager.getChildProductColumn(productId),
                new HttpSubscriber() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        handleChildColumns((ProductColumnResp) result);
                    }

                    private void handleChildColumns(ProductColumnResp resp) {
                        view.showMoreColumns(resp.getList());
                    }

                    @Override
                    public String hintMsg() {
                        return "获取产品栏目失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    public void calculateTrade(ArrayMap<String, Object> params) {
        subscribe(dataManager.calTrade(params),
                new HttpSubscriber() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        // The result is cast to TradeResp, and the view gets the full response,
                        // not a single field.
                        handleTrade((TradeResp) result);
                    }

                    private void handleTrade(TradeResp resp) {
                        view.showTradeResult(resp);
                    }

                    @Override
                    public String hintMsg() {
                        return "预计算失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }
}
