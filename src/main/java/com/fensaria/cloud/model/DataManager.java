package com.fensaria.cloud.model;

import com.fensaria.cloud.http.CloudApi;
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

/*
 * descrption：数据管理者
 */

public class DataManager {

    /**
     * The only dependency. Every method forwards its arguments to it in the same order and returns
     * its result unchanged. There is no caching, mapping or thread switching here; callers apply
     * schedulers themselves.
     */
    private CloudApi mHelper;

    /**
     * Nothing is validated here, so null or empty arguments reach CloudApi as given.
     */
    public DataManager(CloudApi helper) {
        this.mHelper = helper;
    }


    public Flowable<LoginResp> register(Map<String, String> params) {
        return mHelper.register(params);
    }

    public Flowable<BaseResp> getSmsCode(String phone, String operation) {
        return mHelper.getAppVerifyCode(phone, operation);
    }

    public Flowable<UserResp> user() {
        return mHelper.getUser();
    }

    public Flowable<LoginResp> login(String loginName, String password) {
        return mHelper.login(loginName, password);
    }

    public Flowable<BaseResp> modifyRealName(String realName, String plateNumber) {
        return mHelper.modifyRealName(realName, plateNumber);
    }

    public Flowable<BaseResp> bindBank(Map<String, String> options) {
        return mHelper.bindBank(options);
    }

    /**
     * Object-typed parameters here and elsewhere are forwarded without conversion.
     */
    public Flowable<HuilvResp> getExchange(Object balanceType, Object amount, Object productCode) {
        return mHelper.getExchangeRate(balanceType, amount, productCode);
    }

    public Flowable<BaseResp> checkVerifyCode(String phone, String verifyCode, String type) {
        return mHelper.checkVerifyCode(phone, verifyCode, type);
    }

    /**
     * Both new passwords are forwarded; whether they match is not checked here.
     */
    public Flowable<BaseResp> forgetLoginPwd(String phone, String verifyCode, String newLoginPwd, String reLoginPwd) {
        return mHelper.resetLoginPassword(phone, verifyCode, newLoginPwd, reLoginPwd);
    }

    public Flowable<BaseResp> forgetDrawPwd(Map<String, String> options) {
        return mHelper.resetDrawPassword(options);
    }

    public Flowable<CouponResp> getCoupons() {
        return mHelper.getCoupons();
    }

    public Flowable<BaseListBean<CouponModelBean>> getCouponModels() {
        return mHelper.getCouponModels();
    }

    public Flowable<ExchangeCouponResp> exchangeCoupon(Object couponModelId) {
        return mHelper.exchangeCoupon(couponModelId);
    }

    public Flowable<TaskResp> getNoviceList() {
        return mHelper.getNoviceTasks();
    }

    public Flowable<ExperienceQuotaResp> getExperienceQuota(String type) {
        return mHelper.getExperienceQuota(type);
    }

    public Flowable<ProductColumnResp> getProductColumn() {
        return mHelper.getAdvertProduct();
    }
    /**
     * Unlike getProductColumn, this takes a productId and calls getAdvertProducts.
     */
    public Flowable<ProductColumnResp> getChildProductColumn(long productId) {
        return mHelper.getAdvertProducts(productId);
    }

    /**
     * The endpoint url comes from the caller and is not fixed here.
     */
    public Flowable<AdResp> getCMS(String url, AdParamBean params) {
        return mHelper.postAd(url, params);
    }

    public Flowable<MessageResp> unreadMessage() {
        return mHelper.getUnreadMessage();
    }

    public Flowable<BaseResp> modifyPhoneNumber(String phoneNum, String verifyCode) {
        return mHelper.modifyTelephone(phoneNum, verifyCode);
    }

    public Flowable<BankResp> getBanks() {
        return mHelper.getBanks();
    }

    public Flowable<CityResp> getCity(String province) {
        return mHelper.getCities(province);
    }

    public Flowable<BaseResp> modifyWithDraw(Map<String, String> options) {
        return mHelper.modifyDrawPassword(options);
    }

    public Flowable<BaseResp> modifyLoginPwd(Map<String, String> options) {
        return mHelper.modifyLoginPassword(options);
    }

    public Flowable<BalanceResp> getBalance() {
        return mHelper.getBalance();
    }

    public Flowable<RechargeLimitResp> rechargeLimit() {
        return mHelper.getRechargeLimit();
    }

    public Flowable<BaseResp> setOutletsName(String firstKey, String outletsName) {
        return mHelper.setOutletsName(firstKey, outletsName);
    }

    /**
     * Forwards to encryptedDraw; this class applies no encryption itself.
     */
    public Flowable<BaseResp> withDraw(Map<String, String> options) {
        return mHelper.encryptedDraw(options);
    }

    /**
     * The amount stays a BigDecimal here, while other amounts in this class are double.
     */
    public Flowable<BaseResp> payCheck(BigDecimal payAmount) {
        return mHelper.checkPayment(payAmount);
    }

    public Flowable<UserBankResp> getMyBanks() {
        return mHelper.getUserBank();
    }

    public Flowable<TradeResp> getTrade(Object tradeId) {
        return mHelper.getTrade(tradeId);
    }

    /**
     * Returns orders of the library type ExecutionOrderBean.
     */
    public Flowable<OrderResp<ExecutionOrderBean>> getHisTradeBill(Map<String, Object> options) {
        return mHelper.getExecutionOrders(options);
    }

    public Flowable<SignInResp> sign(String uuid) {
        return mHelper.signIn(uuid);
    }

    public Flowable<IsSignedResp> isSigned(String date) {
        return mHelper.checkSignedToday(date);
    }

    public Flowable<ExperienceProductListResp> getExperienceList(String couponCodeType) {
        return mHelper.getExperienceProducts(couponCodeType);
    }

    public Flowable<TradeResp> calTrade(Map<String, Object> options) {
        return mHelper.calcTrade(options);
    }

    public Flowable<TradeResp> createExperienceTrade(Object buyNumber, Object lever, Object productCode, Object enterpriseCode) {
        return mHelper.createActivityTrade(buyNumber, lever, productCode, enterpriseCode);
    }

    /**
     * Argument order is couponCodeType, pageSize, pageNum, status.
     */
    public Flowable<ExperienceTradeListResp> getExperienceTrades(String couponCodeType, int pageSize, int pageNum, int status) {
        return mHelper.getExperienceTrades(couponCodeType, pageSize, pageNum, status);
    }

    /**
     * Page size comes first, then page number.
     */
    public Flowable<RechargeRecordResp> rechargeRecord(int pageSize, int pageNum) {
        return mHelper.getRechargeRecords(pageSize, pageNum);
    }

    public Flowable<UploadResp> upLoad(RequestBody description, MultipartBody.Part body) {
        return mHelper.uploadFile(description, body);
    }

    public Flowable<BaseResp> offLine(double amount, String payTime, String path, String payWay) {
        return mHelper.offlinePay(amount, payTime, path, payWay);
    }

    public Flowable<AccountResp> account() {
        return mHelper.getAccountReport();
    }

    /**
     * Returns BaseListBean with no element type, unlike the typed list methods below.
     */
    public Flowable<BaseListBean> getNotice(String channelCode) {
        return mHelper.getNotices(channelCode);
    }

    public Flowable<BaseResp> notice(String noticeId) {
        return mHelper.postNotice(noticeId);
    }

    public Flowable<CMSResp> CMSContent(String channelCode, CMSParm cmsSize) {
        return mHelper.postCms(channelCode, cmsSize);
    }

    public Flowable<TradeResp> createTrade(Map<String, Object> options) {
        return mHelper.createProductTrade(options);
    }

    /**
     * Page number comes first here, the reverse of rechargeRecord.
     */
    public Flowable<BaseListBean<IntegralFlowBean>> getIntegrals(Object pageNum, Object pageSize) {
        return mHelper.getIntegralFlow(pageNum, pageSize);
    }

    public Flowable<BaseListBean<QuotaFlowBean>> getQuotas(Object pageNum, Object pageSize, Object type) {
        return mHelper.getQuotaList(pageNum, pageSize, type);
    }

    public Flowable<BaseListBean<CapitalFlowBean>> getCapitalFlow(Object pageNum, Object pageSize, Object beginTime, Object endTime) {
        return mHelper.getCapitalFlow(pageNum, pageSize, beginTime, endTime);
    }

    /**
     * Takes page then rows, as do tradeHistorical and stockLimits.
     */
    public Flowable<TradeListResp> trade(int page, int rows) {
        return mHelper.getTradeList(page, rows);
    }

    public Flowable<HistoryTradeListResp> tradeHistorical(int page, int rows) {
        return mHelper.getHistoricalTrades(page, rows);
    }

    public Flowable<LimitStockResp> stockLimits(int page, int rows) {
        return mHelper.getStockLimits(page, rows);
    }

    /**
     * Passes isFirst before the paging values.
     */
    public Flowable<BaseListBean<TradFlowBean>> tradeChange(String tradeCode, boolean isFirst, int page, int rows) {
        return mHelper.getTradeChanges(tradeCode, isFirst, page, rows);
    }

    public Flowable<BaseListBean<ManagerFlowBean>> getManagerFlow(String tradeCode, int pageNum, int pageSize) {
        return mHelper.getManageFees(tradeCode, pageNum, pageSize);
    }

    /**
     * Forwards to addUnLeverCapital.
     */
    public Flowable<BaseResp> tradeAddDeposit(String tradeCode, double addDeposit) {
        return mHelper.addUnLeverCapital(tradeCode, addDeposit);
    }

    public Flowable<TradeEnlargeResp> tradeCALEnlarge(String tradeCode, double addDeposit, boolean isAuto) {
        return mHelper.calcLeverCapital(tradeCode, addDeposit, isAuto);
    }

    public Flowable<TradeCanUseProfitResp> canUseProfit(String tradeCode) {
        return mHelper.isProfitUsed(tradeCode);
    }

    public Flowable<IntegralResp> getIntegral() {
        return mHelper.getIntegral();
    }

    /**
     * money is a double and autoStopPrice a long; neither is converted here.
     */
    public Flowable<BaseResp> tradeEnlarge(String tradeCode, double money, boolean isSell, long autoStopPrice) {
        return mHelper.addLeverCapital(tradeCode, money, isSell, autoStopPrice);
    }

    public Flowable<TradeShrinkResp> tradeCALShrink(String tradeCode, double susMoney) {
        return mHelper.calcReduce(tradeCode, susMoney);
    }

    /**
     * expectPrice is a long, passed as given.
     */
    public Flowable<BaseResp> tradeShrink(String tradeCode, double susMoney, long expectPrice) {
        return mHelper.reduceTradeAmount(tradeCode, susMoney, expectPrice);
    }

    public Flowable<TradeRenewResp> tradeCalRenewDays(String tradeCode) {
        return mHelper.calcPaidDays(tradeCode);
    }

    public Flowable<TradeRenewResp> tradeCalRenewCost(String tradeCode, int product) {
        return mHelper.calcPaidCash(tradeCode, product);
    }

    /**
     * days and fee are forwarded as given, with no check against tradeCalRenewCost.
     */
    public Flowable<BaseResp> tradeRenew(String tradeCode, int days, long fee) {
        return mHelper.renewPaidTrade(tradeCode, days, fee);
    }

    /**
     * Ending a trade calls deleteTrade.
     */
    public Flowable<BaseResp> tradeEnd(String tradeCode) {
        return mHelper.deleteTrade(tradeCode);
    }

    public Flowable<H5Resp> getH5Url(String paramValue) {
        return mHelper.getH5Page(paramValue);
    }

    public Flowable<MsgTypeResp> getMsgType() {
        return mHelper.getMessageTypes();
    }

    public Flowable<BaseResp> saveMsg(Object pageNum, Object pageSize, Object messageType) {
        return mHelper.saveMessage(pageNum, pageSize, messageType);
    }

    /**
     * Asks for the suspended position of the given trade.
     */
    public Flowable<StockResp> getStock(String tradeCode){
        return mHelper.getSuspendedPosition(tradeCode);
    }

    public Flowable<ProductColumnResp> querySuspendProduct(){
        return mHelper.getSuspendedProducts();
    }

    public Flowable<UploadImageResp> uploadHeader(String ccfileid){
        return mHelper.uploadHeader(ccfileid);
    }

    /**
     * Arguments go to calcConvertTrade in the declared order, so the two signatures must stay in
     * step.
     */
    public Flowable<TradeConvertResp> tradeCalConvert(String dayGuid,int bysm,int bsnum,String productCode,long price){
        return mHelper.calcConvertTrade(dayGuid, bysm, bsnum, productCode, price);
    }

    /**
     * Parameter names are used as they stand and forwarded in order to convertTrade.
     */
    public Flowable<BaseResp> tradeConvert(String dayGuid, int dbsl, int dbfdl, String dbcpdm, long dbcjj, long dbzsyj){
        return mHelper.convertTrade(dayGuid, dbsl, dbfdl, dbcpdm, dbcjj, dbzsyj);
    }

    public Flowable<MessageGroupResp> getMessageGroup(){
        return mHelper.getMessageGroups();
    }

    /**
     * The first argument is an offset, not a page number.
     */
    public Flowable<MessageListResp> getMessageList(int offset,int pageSize,int messageType){
        return mHelper.getMessageList(offset,pageSize,messageType);
    }

    public Flowable<BaseResp> drawCash(String guid,double capital,boolean isProfitFetchCash){
        return mHelper.fetchCash(guid,capital,isProfitFetchCash);
    }

    /**
     * AppUpdateManager passes "caiyunAPK" as the product code.
     */
    public Flowable<VersionResp> checkVersion(String productCode){
        return mHelper.getVersion(productCode);
    }

    public Flowable<BaseResp> abnormalRegister(String registerPhone){
        return mHelper.registerAbnormal(registerPhone);
    }

    public Flowable<MessageDetailResp> getMessageDetail(long id){
        return mHelper.getMessageDetail(id);
    }
}
