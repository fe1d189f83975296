/*
 * Declares the trade endpoints as a Retrofit interface: each method only builds a Call, and
 * nothing goes over the network until the caller runs execute() or enqueue() on it. Most calls
 * POST form fields under tradeclient/, the capital-flow and buy-quantity queries send GET query
 * maps, and the asset query puts the account into the URL path. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.torlador.library.trade;

import com.torlador.library.bean.AssetsBean;
import com.torlador.library.bean.BaseListBean;
import com.torlador.library.bean.BaseResp;
import com.torlador.library.bean.CanBuyAmountBean;
import com.torlador.library.bean.CapitalFlowBean;
import com.torlador.library.bean.EntrustOrderBean;
import com.torlador.library.bean.ExecutionOrderBean;
import com.torlador.library.bean.OrderResp;
import com.torlador.library.bean.QueryAccountResp;
import com.torlador.library.bean.SharesResp;
import com.torlador.library.bean.StockPriceResp;
import com.torlador.library.bean.StockResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TradeApi {

    /**
     * 查询账户
     * @param account 客户端登录账号
     */
    @FormUrlEncoded
    @POST("tradeclient/queryAccount")
    Call<QueryAccountResp> queryAccount(@Field("account") String account);

    /**
     * 查询股票
     */
    @FormUrlEncoded
    @POST("tradeclient/queryStockPrice")
    Call<StockPriceResp> queryStockPrice(@Field("account") String account, @Field("stockCode") String stockCode);

    /**
     * 查询持仓
     * @param account 客户端登录账号
     * @param page    页数
     * @param pageSize    一页大小
     */
    @FormUrlEncoded
    @POST("tradeclient/queryPosition")
    Call<SharesResp> queryPosition(@Field("account") String account, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("tradeclient/sendOrder")
    Call<BaseResp> sendOrder(@FieldMap Map<String, Object> params);

    /**
     * 查询股票
     */
    @FormUrlEncoded
    @POST("tradeclient/queryStock")
    Call<StockResp> queryStock(@Field("stockCode") String stockCode);

    /**
     * 撤单
     * @param account   客户端登录账号
     * @param orderId   系统委托单号
     */
    @FormUrlEncoded
    @POST("tradeclient/cancelOrder")
    Call<BaseResp> cancelOrder(@Field("account") String account, @Field("orderId") String orderId);

    /**
     * 查询委托订单
     */
    @FormUrlEncoded
    @POST("tradeclient/queryEntrust")
    Call<OrderResp<EntrustOrderBean>> queryEntrust(@FieldMap Map<String, String> params);

    /**
     * 查询当前用户资产
     */
    @GET("rest/externalToken/userCntrAsset/{account}")
    Call<AssetsBean> queryUserAssets(@Path("account") String account);

    /**
     * 查询未成交委托订单
     */
    @FormUrlEncoded
    @POST("tradeclient/queryNoneExecution")
    Call<OrderResp<EntrustOrderBean>> queryNoneExecution(@FieldMap Map<String, String> params);

    /**
     * 查询历史委托订单
     */
    @FormUrlEncoded
    @POST("tradeclient/queryHistoryEntrust")
    Call<OrderResp<EntrustOrderBean>> queryHistoryEntrust(@FieldMap Map<String, String> params);

    /**
     * 查询成交订单
     */
    @FormUrlEncoded
    @POST("tradeclient/queryExecution")
    Call<OrderResp<ExecutionOrderBean>> queryExecution(@FieldMap Map<String, String> params);

    /**
     * 查询历史成交订单
     */
    @FormUrlEncoded
    @POST("tradeclient/queryHistoryExecution")
    Call<OrderResp<ExecutionOrderBean>> queryHistoryExecution(@FieldMap Map<String, String> params);

    /**
     * 资金流水
     */
    @GET("tradeclient/queryCapFlw")
    Call<BaseListBean<CapitalFlowBean>> queryCapitalFlow(@QueryMap Map<String, String> params);

    /**
     * 历史资金流水
     */
    @GET("tradeclient/queryHisCapFlw")
    Call<BaseListBean<CapitalFlowBean>> queryHistoryCapitalFlow(@QueryMap Map<String, String> params);

    /**
     * 可买股数
     */
    @GET("tradeclient/queryQty")
    Call<CanBuyAmountBean> queryCanBuyAmount(@QueryMap Map<String, Object> params);
}
