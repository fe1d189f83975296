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

import io.reactivex.g;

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


    public g<LoginResp> register(Map<String, String> params) {
        return mHelper.register(params);
    }

    public g<BaseResp> getSmsCode(String phone, String operation) {
        return mHelper.getAppVerifyCode(phone, operation);
    }

    public g<UserResp> user() {
        return mHelper.getUser();
    }

    public g<LoginResp> login(String loginName, String password) {
        return mHelper.login(loginName, password);
    }

    public g<BaseResp> modifyRealName(String realName, String plateNumber) {
        return mHelper.modifyRealName(realName, plateNumber);
    }

    public g<BaseResp> bindBank(Map<String, String> options) {
        return mHelper.bindBank(options);
    }

    /**
     * Object-typed parameters here and elsewhere are forwarded without conversion.
     */
    public g<HuilvResp> getExchange(Object balanceType, Object amount, Object productCode) {
        return mHelper.getExchangeRate(balanceType, amount, productCode);
    }

    public g<BaseResp> checkVerifyCode(String phone, String verifyCode, String type) {
        return mHelper.checkVerifyCode(phone, verifyCode, type);
    }

    /**
     * Both new passwords are forwarded; whether they match is not checked here.
     */
    public g<BaseResp> forgetLoginPwd(String phone, String verifyCode, String newLoginPwd, String reLoginPwd) {
        return mHelper.resetLoginPassword(phone, verifyCode, newLoginPwd, reLoginPwd);
    }

    public g<BaseResp> forgetDrawPwd(Map<String, String> options) {
        return mHelper.resetDrawPassword(options);
    }

    public g<CouponResp> getCoupons() {
        return mHelper.getCoupons();
    }

    public g<BaseListBean<CouponModelBean>> getCouponModels() {
        return mHelper.getCouponModels();
    }

    public g<ExchangeCouponResp> exchangeCoupon(Object couponModelId) {
        return mHelper.exchangeCoupon(couponModelId);
    }

    public g<TaskResp> getNoviceList() {
        return mHelper.getNoviceTasks();
    }

    public g<ExperienceQuotaResp> getExperienceQuota(String type) {
        return mHelper.getExperienceQuota(type);
    }

    public g<ProductColumnResp> getProductColumn() {
        return mHelper.getAdvertProduct();
    }
    /**
     * Unlike getProductColumn, this takes a productId and calls getAdvertProducts.
     */
    public g<ProductColumnResp> getChildProductColumn(long productId) {
        return mHelper.getAdvertProducts(productId);
    }

    /**
     * The endpoint url comes from the caller and is not fixed here.
     */
    public g<AdResp> getCMS(String url, AdParamBean params) {
        return mHelper.postAd(url, params);
    }

    public g<MessageResp> unreadMessage() {
        return mHelper.getUnreadMessage();
    }

    public g<BaseResp> modifyPhoneNumber(String phoneNum, String verifyCode) {
        return mHelper.modifyTelephone(phoneNum, verifyCode);
    }

    public g<BankResp> getBanks() {
        return mHelper.getBanks();
    }

    public g<CityResp> getCity(String province) {
        return mHelper.getCities(province);
    }

    public g<BaseResp> modifyWithDraw(Map<String, String> options) {
        return mHelper.modifyDrawPassword(options);
    }

    public g<BaseResp> modifyLoginPwd(Map<String, String> options) {
        return mHelper.modifyLoginPassword(options);
    }

    public g<BalanceResp> getBalance() {
        return mHelper.getBalance();
    }

    public g<RechargeLimitResp> rechargeLimit() {
        return mHelper.getRechargeLimit();
    }

    public g<BaseResp> setOutletsName(String firstKey, String outletsName) {
        return mHelper.setOutletsName(firstKey, outletsName);
    }

    /**
     * Forwards to encryptedDraw; this class applies no encryption itself.
     */
    public g<BaseResp> withDraw(Map<String, String> options) {
        return mHelper.encryptedDraw(options);
    }

    /**
     * The amount stays a BigDecimal here, while other amounts in this class are double.
     */
    public g<BaseResp> payCheck(BigDecimal payAmount) {
        return mHelper.checkPayment(payAmount);
    }

    public g<UserBankResp> getMyBanks() {
        return mHelper.getUserBank();
    }

    public g<TradeResp> getTrade(Object tradeId) {
        return mHelper.getTrade(tradeId);
    }

    /**
     * Returns orders of the library type ExecutionOrderBean.
     */
    public g<OrderResp<ExecutionOrderBean>> getHisTradeBill(Map<String, Object> options) {
        return mHelper.getExecutionOrders(options);
    }

    public g<SignInResp> sign(String uuid) {
        return mHelper.signIn(uuid);
    }

    public g<IsSignedResp> isSigned(String date) {
        return mHelper.checkSignedToday(date);
    }

    public g<ExperienceProductListResp> getExperienceList(String couponCodeType) {
        return mHelper.getExperienceProducts(couponCodeType);
    }

    public g<TradeResp> calTrade(Map<String, Object> options) {
        return mHelper.calcTrade(options);
    }

    public g<TradeResp> createExperienceTrade(Object buyNumber, Object lever, Object productCode, Object enterpriseCode) {
        return mHelper.createActivityTrade(buyNumber, lever, productCode, enterpriseCode);
    }

    /**
     * Argument order is couponCodeType, pageSize, pageNum, status.
     */
    public g<ExperienceTradeListResp> getExperienceTrades(String couponCodeType, int pageSize, int pageNum, int status) {
        return mHelper.getExperienceTrades(couponCodeType, pageSize, pageNum, status);
    }

    /**
     * Page size comes first, then page number.
     */
    public g<RechargeRecordResp> rechargeRecord(int pageSize, int pageNum) {
        return mHelper.getRechargeRecords(pageSize, pageNum);
    }

    public g<UploadResp> upLoad(RequestBody description, MultipartBody.Part body) {
        return mHelper.uploadFile(description, body);
    }

    public g<BaseResp> offLine(double amount, String payTime, String path, String payWay) {
        return mHelper.offlinePay(amount, payTime, path, payWay);
    }

    public g<AccountResp> account() {
        return mHelper.getAccountReport();
    }

    /**
     * Returns BaseListBean with no element type, unlike the typed list methods below.
     */
    public g<BaseListBean> getNotice(String channelCode) {
        return mHelper.getNotices(channelCode);
    }

    public g<BaseResp> notice(String noticeId) {
        return mHelper.postNotice(noticeId);
    }

    public g<CMSResp> CMSContent(String channelCode, CMSParm cmsSize) {
        return mHelper.postCms(channelCode, cmsSize);
    }

    public g<TradeResp> createTrade(Map<String, Object> options) {
        return mHelper.createProductTrade(options);
    }

    /**
     * Page number comes first here, the reverse of rechargeRecord.
     */
    public g<BaseListBean<IntegralFlowBean>> getIntegrals(Object pageNum, Object pageSize) {
        return mHelper.getIntegralFlow(pageNum, pageSize);
    }

    public g<BaseListBean<QuotaFlowBean>> getQuotas(Object pageNum, Object pageSize, Object type) {
        return mHelper.getQuotaList(pageNum, pageSize, type);
    }

    public g<BaseListBean<CapitalFlowBean>> getCapitalFlow(Object pageNum, Object pageSize, Object beginTime, Object endTime) {
        return mHelper.getCapitalFlow(pageNum, pageSize, beginTime, endTime);
    }

    /**
     * Takes page then rows, as do tradeHistorical and stockLimits.
     */
    public g<TradeListResp> trade(int page, int rows) {
        return mHelper.getTradeList(page, rows);
    }

    public g<HistoryTradeListResp> tradeHistorical(int page, int rows) {
        return mHelper.getHistoricalTrades(page, rows);
    }

    public g<LimitStockResp> stockLimits(int page, int rows) {
        return mHelper.getStockLimits(page, rows);
    }

    /**
     * Passes isFirst before the paging values.
     */
    public g<BaseListBean<TradFlowBean>> tradeChange(String tradeCode, boolean isFirst, int page, int rows) {
        return mHelper.getTradeChanges(tradeCode, isFirst, page, rows);
    }

    public g<BaseListBean<ManagerFlowBean>> getManagerFlow(String tradeCode, int pageNum, int pageSize) {
        return mHelper.getManageFees(tradeCode, pageNum, pageSize);
    }

    /**
     * Forwards to addUnLeverCapital.
     */
    public g<BaseResp> tradeAddDeposit(String tradeCode, double addDeposit) {
        return mHelper.addUnLeverCapital(tradeCode, addDeposit);
    }

    public g<TradeEnlargeResp> tradeCALEnlarge(String tradeCode, double addDeposit, boolean isAuto) {
        return mHelper.calcLeverCapital(tradeCode, addDeposit, isAuto);
    }

    public g<TradeCanUseProfitResp> canUseProfit(String tradeCode) {
        return mHelper.isProfitUsed(tradeCode);
    }

    public g<IntegralResp> getIntegral() {
        return mHelper.getIntegral();
    }

    /**
     * money is a double and autoStopPrice a long; neither is converted here.
     */
    public g<BaseResp> tradeEnlarge(String tradeCode, double money, boolean isSell, long autoStopPrice) {
        return mHelper.addLeverCapital(tradeCode, money, isSell, autoStopPrice);
    }

    public g<TradeShrinkResp> tradeCALShrink(String tradeCode, double susMoney) {
        return mHelper.calcReduce(tradeCode, susMoney);
    }

    /**
     * expectPrice is a long, passed as given.
     */
    public g<BaseResp> tradeShrink(String tradeCode, double susMoney, long expectPrice) {
        return mHelper.reduceTradeAmount(tradeCode, susMoney, expectPrice);
    }

    public g<TradeRenewResp> tradeCalRenewDays(String tradeCode) {
        return mHelper.calcPaidDays(tradeCode);
    }

    public g<TradeRenewResp> tradeCalRenewCost(String tradeCode, int product) {
        return mHelper.calcPaidCash(tradeCode, product);
    }

    /**
     * days and fee are forwarded as given, with no check against tradeCalRenewCost.
     */
    public g<BaseResp> tradeRenew(String tradeCode, int days, long fee) {
        return mHelper.renewPaidTrade(tradeCode, days, fee);
    }

    /**
     * Ending a trade calls deleteTrade.
     */
    public g<BaseResp> tradeEnd(String tradeCode) {
        return mHelper.deleteTrade(tradeCode);
    }

    public g<H5Resp> getH5Url(String paramValue) {
        return mHelper.getH5Page(paramValue);
    }

    public g<MsgTypeResp> getMsgType() {
        return mHelper.getMessageTypes();
    }

    public g<BaseResp> saveMsg(Object pageNum, Object pageSize, Object messageType) {
        return mHelper.saveMessage(pageNum, pageSize, messageType);
    }

    /**
     * Asks for the suspended position of the given trade.
     */
    public g<StockResp> getStock(String tradeCode){
        return mHelper.getSuspendedPosition(tradeCode);
    }

    public g<ProductColumnResp> querySuspendProduct(){
        return mHelper.getSuspendedProducts();
    }

    public g<UploadImageResp> uploadHeader(String ccfileid){
        return mHelper.uploadHeader(ccfileid);
    }

    /**
     * Arguments go to calcConvertTrade in the declared order, so the two signatures must stay in
     * step.
     */
    public g<TradeConvertResp> tradeCalConvert(String dayGuid,int bysm,int bsnum,String productCode,long price){
        return mHelper.calcConvertTrade(dayGuid, bysm, bsnum, productCode, price);
    }

    /**
     * Parameter names are used as they stand and forwarded in order to convertTrade.
     */
    public g<BaseResp> tradeConvert(String dayGuid, int dbsl, int dbfdl, String dbcpdm, long dbcjj, long dbzsyj){
        return mHelper.convertTrade(dayGuid, dbsl, dbfdl, dbcpdm, dbcjj, dbzsyj);
    }

    public g<MessageGroupResp> getMessageGroup(){
        return mHelper.getMessageGroups();
    }

    /**
     * The first argument is an offset, not a page number.
     */
    public g<MessageListResp> getMessageList(int offset,int pageSize,int messageType){
        return mHelper.getMessageList(offset,pageSize,messageType);
    }

    public g<BaseResp> drawCash(String guid,double capital,boolean isProfitFetchCash){
        return mHelper.fetchCash(guid,capital,isProfitFetchCash);
    }

    /**
     * AppUpdateManager passes "caiyunAPK" as the product code.
     */
    public g<VersionResp> checkVersion(String productCode){
        return mHelper.getAppVersion(productCode);
    }

    public g<BaseResp> abnormalRegister(String registerPhone){
        return mHelper.registerAbnormal(registerPhone);
    }

    public g<MessageDetailResp> getMessageDetail(long id){
        return mHelper.getMessageDetail(id);
    }
}
