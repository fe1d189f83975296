/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method names an HTTP verb and a
 * path, and binds its arguments to path segments, query strings, form fields, multipart parts or a
 * request body. Every method returns an RxJava Flowable of a response bean, so nothing is sent
 * until a subscriber such as an HttpSubscriber subscribes, and each subscription sends its own
 * request. Paths that start with "/" resolve against the host of the Retrofit base URL.
 * getExchangeRate uses a full URL, and the @Url methods take theirs at call time.
 */
package com.fensaria.cloud.http;

import com.fensaria.cloud.model.bean.AccountResp;
import com.fensaria.cloud.model.bean.AdParamBean;
import com.fensaria.cloud.model.bean.AdResp;
import com.fensaria.cloud.model.bean.BalanceResp;
import com.fensaria.cloud.model.bean.BankResp;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.CMSResp;
import com.fensaria.cloud.model.bean.CapitalFlowBean;
import com.fensaria.cloud.model.bean.CityResp;
import com.fensaria.cloud.model.bean.CouponModelBean;
import com.fensaria.cloud.model.bean.CouponResp;
import com.fensaria.cloud.model.bean.ExchangeCouponResp;
import com.fensaria.cloud.model.bean.ExperienceProductListResp;
import com.fensaria.cloud.model.bean.ExperienceQuotaResp;
import com.fensaria.cloud.model.bean.ExperienceTradeListResp;
import com.fensaria.cloud.model.bean.H5Resp;
import com.fensaria.cloud.model.bean.HistoryTradeListResp;
import com.fensaria.cloud.model.bean.HuilvResp;
import com.fensaria.cloud.model.bean.IntegralFlowBean;
import com.fensaria.cloud.model.bean.IntegralResp;
import com.fensaria.cloud.model.bean.IsSignedResp;
import com.fensaria.cloud.model.bean.LimitStockResp;
import com.fensaria.cloud.model.bean.LoginResp;
import com.fensaria.cloud.model.bean.ManagerFlowBean;
import com.fensaria.cloud.model.bean.MessageDetailResp;
import com.fensaria.cloud.model.bean.MessageGroupResp;
import com.fensaria.cloud.model.bean.MessageListResp;
import com.fensaria.cloud.model.bean.MessageResp;
import com.fensaria.cloud.model.bean.MsgTypeResp;
import com.fensaria.cloud.model.bean.OrderResp;
import com.fensaria.cloud.model.bean.ProductColumnResp;
import com.fensaria.cloud.model.bean.QuotaFlowBean;
import com.fensaria.cloud.model.bean.RechargeLimitResp;
import com.fensaria.cloud.model.bean.RechargeRecordResp;
import com.fensaria.cloud.model.bean.SignInResp;
import com.fensaria.cloud.model.bean.StockResp;
import com.fensaria.cloud.model.bean.TaskResp;
import com.fensaria.cloud.model.bean.TradFlowBean;
import com.fensaria.cloud.model.bean.TradeCanUseProfitResp;
import com.fensaria.cloud.model.bean.TradeConvertResp;
import com.fensaria.cloud.model.bean.TradeEnlargeResp;
import com.fensaria.cloud.model.bean.TradeListResp;
import com.fensaria.cloud.model.bean.TradeRenewResp;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.model.bean.TradeShrinkResp;
import com.fensaria.cloud.model.bean.UploadImageResp;
import com.fensaria.cloud.model.bean.UploadResp;
import com.fensaria.cloud.model.bean.UserBankResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.model.bean.VersionResp;
import com.fensaria.cloud.model.request.CMSParm;
import com.torlador.library.bean.ExecutionOrderBean;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CloudApi {
    /**
     * 获取账户报表
     */
    @GET("/V1.0/user/accountrpt")
    Flowable<AccountResp> getAccountReport();

    /**
     * 获取积分
     */
    @GET("/V1.0/user/integral")
    Flowable<IntegralResp> getIntegral();

    /**
     * 消息组信息
     */
    @GET("/V1.0/message/group")
    Flowable<MessageGroupResp> getMessageGroups();

    /**
     * 按类型获取消息列表
     */
    @GET("/V1.0/message/listType")
    Flowable<MessageListResp> getMessageList(@Query("messageType") int messageType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 消息类型
     */
    @GET("/V1.0/user/msgType")
    Flowable<MsgTypeResp> getMessageTypes();

    /**
     * 修改头像
     * fn    图片的文件名字
     */
    @FormUrlEncoded
    @POST("/V1.0/user/uploadHeader")
    Flowable<UploadImageResp> uploadHeader(@Field("fn") String fn);

    /**
     * 根据日期查询是否签到
     */
    @GET("/V1.0/user/isSigned")
    Flowable<IsSignedResp> checkSignedToday(@Query("signDate") String signDate);

    /**
     * 挂起合约信息
     */
    @GET("/V1.0/tradeclient/suspPosition")
    Flowable<StockResp> getSuspendedPosition(@Query("tradeId") String tradeId);

    /**
     * 查询委托成交明细
     */
    @GET("/V1.0/tradeclient/queryAllExecution")
    Flowable<OrderResp<ExecutionOrderBean>> getExecutionOrders(
            @QueryMap Map<String, Object> params);

    /**
     * 根据合约id获取交易信息
     */
    @GET("/V1.0/trade/{tradeId}")
    Flowable<TradeResp> getTrade(@Path("tradeId") Object tradeId);

    /**
     * 测试付款
     */
    @GET("/V1.0/pay/payCheck")
    Flowable<BaseResp> checkPayment(@Query("deltaAmount") BigDecimal deltaAmount);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/V1.0/pay/encrypt/draw")
    Flowable<BaseResp> encryptedDraw(@FieldMap Map<String, String> params);

    /**
     * 设置开户网点名称
     */
    @FormUrlEncoded
    @POST("/V1.0/pay/setOutletsName")
    Flowable<BaseResp> setOutletsName(@Field("outletsName") String outletsName, @Field("cardNo") String cardNo);

    /**
     * 获取用户银行卡信息
     */
    @GET("/V1.0/user/bank")
    Flowable<UserBankResp> getUserBank();

    /**
     * 获取充值配置
     */
    @GET("/V1.0/pay/limit")
    Flowable<RechargeLimitResp> getRechargeLimit();

    /**
     * 获取H5信息
     */
    @GET
    Flowable<H5Resp> getH5Page(@Url String url);

    /**
     * 获取版本信息
     */
    @GET("/app/version")
    Flowable<VersionResp> getVersion(@Query("appName") String appName);

    /**
     * 查询提示信息
     */
    @GET("/V1.0/user/notice/{flag}")
    Flowable<BaseListBean> getNotices(@Path("flag") String flag);

    /**
     * 修改提示信息标志
     *
     * @param flag 提示标志
     */
    @FormUrlEncoded
    @POST("/V1.0/user/notice")
    Flowable<BaseResp> postNotice(@Field("flag") String flag);

    /**
     * 签到
     *
     * @param signDate 日期
     */
    @FormUrlEncoded
    @POST("/V1.0/user/signin")
    Flowable<SignInResp> signIn(@Field("signDate") String signDate);

    /**
     * 获取银行列表
     */
    @GET("/V1.0/pay/banks")
    Flowable<BankResp> getBanks();

    /**
     * 获取当前在挂合约信息
     */
    @GET("/V1.0/product/querySuspendProduct")
    Flowable<ProductColumnResp> getSuspendedProducts();

    /**
     * 确认合约
     */
    @FormUrlEncoded
    @POST("/V1.0/product/createTrade")
    Flowable<TradeResp> createProductTrade(@FieldMap Map<String, Object> params);

    /**
     * 优惠码兑换(兑换提示)
     */
    @FormUrlEncoded
    @POST("/V1.0/user/coupon/exchange")
    Flowable<ExchangeCouponResp> exchangeCoupon(@Field("id") Object id);

    /**
     * 保存留言
     */
    @FormUrlEncoded
    @POST("/V1.0/user/savemsg")
    Flowable<BaseResp> saveMessage(@Field("msgType") Object msgType,
                            @Field("content") Object content,
                            @Field("contactWay") Object contactWay);

    /**
     * 获取未读信息数
     */
    @GET("/V1.0/user/unReadMessage")
    Flowable<MessageResp> getUnreadMessage();

    /**
     * 获取消息详情
     */
    @GET("/V1.0/message/{msgId}")
    Flowable<MessageDetailResp> getMessageDetail(@Path("msgId") long msgId);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/V1.0/user/regsave")
    Flowable<LoginResp> register(@FieldMap Map<String, String> params);

    /**
     * 异常注册
     */
    @FormUrlEncoded
    @POST("/V1.0/user/abnormalRegister")
    Flowable<BaseResp> registerAbnormal(@Field("phone") String phone);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("/V1.0/user/bindbank")
    Flowable<BaseResp> bindBank(@FieldMap Map<String, String> params);

    /**
     * 获取市、区
     */
    @GET("/V1.0/user/getcity")
    Flowable<CityResp> getCities(@Query("parentId") String parentId);

    /**
     * 获取优惠券
     */
    @GET("/V1.0/user/coupon")
    Flowable<CouponResp> getCoupons();

    /**
     * 根据广告产品标识获取对应的产品
     */
    @GET("/V1.0/product/advertProducts")
    Flowable<ProductColumnResp> getAdvertProducts(@Query("advertproductId") long productColumnId);

    /**
     * 获取广告产品
     */
    @GET("/V1.0/product/advertProduct")
    Flowable<ProductColumnResp> getAdvertProduct();

    /**
     * 获取合约列表
     */
    @GET("/V1.0/trade")
    Flowable<TradeListResp> getTradeList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取历史单列表
     */
    @GET("/V1.0/trade/historical")
    Flowable<HistoryTradeListResp> getHistoricalTrades(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取优惠券模型
     */
    @GET("/V1.0/user/couponModel")
    Flowable<BaseListBean<CouponModelBean>> getCouponModels();

    /**
     * 获取体验金配额
     */
    @GET("/V1.0/activity/{activityNo}/quota")
    Flowable<ExperienceQuotaResp> getExperienceQuota(@Path("activityNo") String activityNo);

    /**
     * 获取配额列表
     */
    @GET("/V1.0/activity/{activityId}/quotaList")
    Flowable<BaseListBean<QuotaFlowBean>> getQuotaList(@Path("activityId") Object activityId,
                                                @Query("page") Object page, @Query("pageSize") Object pageSize);

    /**
     * 获取体验产品列表
     */
    @GET("/V1.0/activity/{activityNo}/product")
    Flowable<ExperienceProductListResp> getExperienceProducts(@Path("activityNo") String activityNo);

    /**
     * 创建体验合约
     */
    @FormUrlEncoded
    @POST("/V1.0/activity/createTrade")
    Flowable<TradeResp> createActivityTrade(@Field("activityId") Object activityId,
                                     @Field("borrowAmount") Object borrowAmount,
                                     @Field("datVer") Object datVer,
                                     @Field("pzMultiple") Object pzMultiple);

    /**
     * 获取体验合约列表
     */
    @GET("/V1.0/activity/{activityNo}/trade")
    Flowable<ExperienceTradeListResp> getExperienceTrades(@Path("activityNo") String activityNo, @Query("flag") int flag, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取实时汇率
     */
    @GET("https://op.juhe.cn/onebox/exchange/currency")
    Flowable<HuilvResp> getExchangeRate(@Query("key") Object key, @Query("from") Object from, @Query("to") Object to);

    /**
     * 获取资金流向
     */
    @GET("/V1.0/user/iolist")
    Flowable<BaseListBean<CapitalFlowBean>> getCapitalFlow(@Query("page") Object page, @Query("pageSize") Object pageSize, @Query("ioType") Object ioType, @Query("rangeType") Object rangeType);

    /**
     * 获取积分流向
     */
    @GET("/V1.0/user/integraliolist")
    Flowable<BaseListBean<IntegralFlowBean>> getIntegralFlow(@Query("page") Object page, @Query("pageSize") Object pageSize);

    /**
     * 忘记登录密码
     */
    @FormUrlEncoded
    @POST("/V1.0/user/forgetLoginPwd")
    Flowable<BaseResp> resetLoginPassword(
            @Field("telephone") String telephone,
            @Field("verifyCode") String verifyCode,
            @Field("pwd") String pwd,
            @Field("pwd2") String pwd2);

    /**
     * 用户登录
     *
     * @param username 用户名
     * @param password 密码（用户登录密码）
     */
    @FormUrlEncoded
    @POST("/V1.0/user/login")
    Flowable<LoginResp> login(@Field("username") String username, @Field("password") String password);

    /**
     * 获取用户信息
     */
    @GET("/V1.0/user")
    Flowable<UserResp> getUser();

    /**
     * Takes no arguments, so the request is a bare GET whose result depends only on what the
     * shared client attaches. The Flowable emits a single BalanceResp and then completes. A
     * non-2xx status arrives instead as an HttpException through onError, which HttpSubscriber
     * reports with code "8001".
     */
    @GET("/V1.0/user/balance")
    Flowable<BalanceResp> getBalance();

    /**
     * 获取合约详情
     */
    @GET("/V1.0/product/calTrade")
    Flowable<TradeResp> calcTrade(@QueryMap Map<String, Object> params);

    /**
     * 删除合约
     */
    @DELETE("/V1.0/trade/{tradeId}")
    Flowable<BaseResp> deleteTrade(@Path("tradeId") String tradeId);

    /**
     * 获取充值记录
     */
    @GET("/V1.0/user/deltaorder")
    Flowable<RechargeRecordResp> getRechargeRecords(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 线下转账
     */
    @FormUrlEncoded
    @POST("/V1.0/pay/offline")
    Flowable<BaseResp> offlinePay(
            @Field("deltaAmount") double money,
            @Field("attachment") String attachment,
            @Field("remark") String remark,
            @Field("terminal") String terminal);

    /**
     * 获取划拨记录
     */
    @GET("/V1.0/trade/{tradeId}/changes")
    Flowable<BaseListBean<TradFlowBean>> getTradeChanges(@Path("tradeId") String tradeId, @Query("contain") boolean contain, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取管理费记录
     */
    @GET("/V1.0/trade/{tradeId}/manageFees")
    Flowable<BaseListBean<ManagerFlowBean>> getManageFees(@Path("tradeId") String tradeId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询是否可使用盈利
     */
    @GET("/V1.0/trade/{tradeId}/isUsedProfit")
    Flowable<TradeCanUseProfitResp> isProfitUsed(@Path("tradeId") String tradeId);

    /**
     * 合约递延
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/paidRenew")
    Flowable<BaseResp> renewPaidTrade(@Path("tradeId") String tradeId, @Field("usedDays") int usedDays, @Field("dataver") long dataver);

    /**
     * 计算递延天数
     */
    @GET("/V1.0/trade/{tradeId}/calPaidDay")
    Flowable<TradeRenewResp> calcPaidDays(@Path("tradeId") String tradeId);

    /**
     * 根据天数计算所需金额
     */
    @GET("/V1.0/trade/{tradeId}/calPaidCash")
    Flowable<TradeRenewResp> calcPaidCash(@Path("tradeId") String tradeId, @Query("usedDays") int usedDays);

    /**
     * 追加杠杆资金
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/addLeverCapital")
    Flowable<BaseResp> addLeverCapital(@Path("tradeId") String tradeId, @Field("borrowAmount") double borrowAmount, @Field("profitDeduction") boolean profitDeduction, @Field("datVer") long datVer);

    /**
     * 计算追加杠杆资金
     */
    @GET("/V1.0/trade/{tradeId}/calLeverCapital")
    Flowable<TradeEnlargeResp> calcLeverCapital(@Path("tradeId") String tradeId, @Query("borrowAmount") double borrowAmount, @Query("flag") boolean flag);

    /**
     * 减少借款金额
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/reduceTrade")
    Flowable<BaseResp> reduceTradeAmount(@Path("tradeId") String tradeId, @Field("borrowAmount") double borrowAmount, @Field("datVer") long datVer);

    /**
     * 追加非杠杆资金
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/addUnLeverCapital")
    Flowable<BaseResp> addUnLeverCapital(@Path("tradeId") String tradeId, @Field("unLeverCapital") double unLeverCapital);

    /**
     * 计算减少借款
     */
    @GET("/V1.0/trade/{tradeId}/calReduce")
    Flowable<TradeShrinkResp> calcReduce(@Path("tradeId") String tradeId, @Query("borrowAmount") double borrowAmount);

    /**
     * 提取资金
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/fetchCash")
    Flowable<BaseResp> fetchCash(@Path("tradeId") String tradeId, @Field("amount") double amount, @Field("flag") boolean flag);

    /**
     * 计算合约转换
     */
    @GET("/V1.0/trade/{tradeId}/calConvertTrade")
    Flowable<TradeConvertResp> calcConvertTrade(@Path("tradeId") String tradeId, @Query("multiple") int multiple, @Query("cycle") int cycle, @Query("stockCds") String stockCds, @Query("productId") long productId);

    /**
     * 转换合约
     */
    @FormUrlEncoded
    @POST("/V1.0/trade/{tradeId}/convertTrade")
    Flowable<BaseResp> convertTrade(@Path("tradeId") String tradeId, @Field("multiple") int multiple, @Field("cycle") int cycle, @Query("stockCds") String stockCds, @Field("productId") long productId, @Field("datVer") long datVer);

    /**
     * 查询限制交易股票
     */
    @GET("/V1.0/trade/stockLimits")
    Flowable<LimitStockResp> getStockLimits(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询新手任务
     */
    @GET("/V1.0/task/noviceList")
    Flowable<TaskResp> getNoviceTasks();

    /**
     * 用户修改手机号码
     */
    @FormUrlEncoded
    @POST("/V1.0/user/modifytel")
    Flowable<BaseResp> modifyTelephone(@Field("telephone") String telephone, @Field("verifyCode") String verifyCode);

    /**
     * 密码设置
     */
    @FormUrlEncoded
    @POST("/V1.0/user/forgetDrawPwd")
    Flowable<BaseResp> resetDrawPassword(@FieldMap Map<String, String> params);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/upload")
    Flowable<UploadResp> uploadFile(@Part("file") RequestBody keyValue, @Part MultipartBody.Part file);

    /**
     * 发送验证码
     */
    @GET("/V1.0/user/appverifycode")
    Flowable<BaseResp> getAppVerifyCode(@Query("key") String key, @Query("type") String type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("/V1.0/user/checkverifycode")
    Flowable<BaseResp> checkVerifyCode(@Field("key") String key, @Field("type") String type, @Field("verifyCode") String code);

    /**
     * 提交广告参数
     */
    @POST
    Flowable<AdResp> postAd(@Url String url, @Body AdParamBean bean);


    @POST
    Flowable<CMSResp> postCms(@Url String url, @Body CMSParm bean);


    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("/V1.0/user/modifyLoginPwd")
    Flowable<BaseResp> modifyLoginPassword(@FieldMap Map<String, String> params);

    /**
     * 修改交易密码
     */
    @FormUrlEncoded
    @POST("/V1.0/user/modifydrawpwd")
    Flowable<BaseResp> modifyDrawPassword(@FieldMap Map<String, String> params);

    /**
     * 实名绑定
     */
    @FormUrlEncoded
    @POST("/V1.0/user/modifyrealname")
    Flowable<BaseResp> modifyRealName(@Field("realName") String realName, @Field("idCard") String idCard);
}
