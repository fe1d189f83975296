/*
 * Converts a trade onto a suspend product. loadData fetches product columns and expands them into
 * one ProductSuspendBean per column and multiple option. calculateConvertFee asks for the fee of a
 * chosen conversion and convertProduct submits it; both take the same trade id, multiple, cycle,
 * stock codes and product id, and convertProduct adds datVer. loadData runs an RxJava pipeline
 * inside the HTTP success callback and registers it with addDisposable, the same holder used by
 * the direct Rx calls elsewhere in these presenters.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.a.TradeConvertContract;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.model.bean.ProductColumnResp;
import com.fensaria.cloud.model.bean.ProductSuspendBean;
import com.fensaria.cloud.model.bean.TradeConvertResp;

import java.util.List;

public class TradeConvertPresenter extends
    BasePresenter<TradeConvertContract.View> implements TradeConvertContract.Presenter {
    private DataManager dataManager;

    public TradeConvertPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadData() {
        subscribe(dataManager.querySuspendProduct(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                handleSuccess((ProductColumnResp) baseResp);
            }

            public void handleSuccess(final ProductColumnResp productColumnResp) {
                // Observable.fromIterable rejects a null source, so getList must return a list. An
                // empty list gives an empty result list, and showSuspendedProducts still runs with
                // it.
                final List<ProductColumnBean> columns = productColumnResp.getList();
                // Expand every column into one suspend product per multiple option
                TradeConvertPresenter.this.addDisposable(
                    io.reactivex.Observable.fromIterable(columns)
                        .flatMap(columnBean -> {
                            // multipleOptions is a comma-separated list of integers. Example:
                            // "1,2,5" on column id 7 gives beans (7, 1), (7, 2) and (7, 5). Each
                            // piece goes to Integer.parseInt untrimmed, so it must be a plain
                            // integer with no spaces.
                            String multipleOptions = columnBean.getMultipleOptions();
                            String[] multiples = multipleOptions.split(",");
                            final long columnId = columnBean.getId();
                            // Every inner source here is synchronous, so flatMap keeps the order:
                            // column by column, then option by option within a column.
                            return io.reactivex.Observable.fromArray(multiples)
                                .flatMap(multiple -> io.reactivex.Observable.just(
                                    new ProductSuspendBean(columnId, Integer.parseInt(
                                        multiple))));
                        }).toList().subscribe(suspends -> {
                            view.showSuspendedProducts(suspends);
                        })
                );
            }

            @Override
            public String hintMsg() {
                return "获取停牌股产品失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void calculateConvertFee(String tradeId, int multiple, int cycle,
                                    String stockCds, long productId, final boolean isConvert) {
        subscribe(
            dataManager.tradeCalConvert(tradeId, multiple, cycle, stockCds, productId),
            new HttpSubscriber() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    handleSuccess((TradeConvertResp) baseResp);
                }

                public void handleSuccess(TradeConvertResp convertResp) {
                    // The new trade from the calculation is shown on every reply. With isConvert
                    // true the whole response also goes to showConvertResult, after showTradeInfo.
                    view.showTradeInfo(convertResp.getConvertTrade().getNewTrade());
                    if (isConvert) {
                        view.showConvertResult(convertResp);
                    }
                }

                @Override
                public String hintMsg() {
                    return "计算停牌费用失败,请稍后重试";
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
    }

    @Override
    public void convertProduct(String tradeId, int multiple, int cycle,
                               String stockCds, long productId, long datVer) {
        // datVer is sent as given; nothing here takes it from calculateConvertFee.
        subscribe(
            dataManager.tradeConvert(tradeId, multiple, cycle, stockCds, productId,
                datVer),
            new HttpSubscriber<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    // Success carries no data to the view; the response body is not read.
                    view.onConvertSuccess();
                }

                @Override
                public String hintMsg() {
                    return "转换失败,请稍后重试";
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
    }
}
