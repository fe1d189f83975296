/*
 * Gives the app a single object for server calls: each public method passes its arguments, in
 * order, to one CloudApi method and returns that call's Flowable unchanged. Nothing here
 * validates, converts, caches or combines values, and nothing subscribes, so threading and error
 * handling are left to callers, as AppUpdateManager does with RxSchedulers and HttpSubscriber.
 * Many method names differ from the CloudApi names they reach, so a search should cover both.
 */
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
     * Set only in the constructor and used by every method; no other state is kept.
     */
    private CloudApi mHelper;

    public DataManager(CloudApi helper) {
        this.mHelper = helper;
    }


    /**
     * The params map is forwarded as given; no keys are added or checked here.
     */
    public Flowable<LoginResp> register(Map<String, String> params) {
        return mHelper.register(params);
    }

    /**
     * Reaches getAppVerifyCode with phone and operation in that order; the phone number is not
     * format-checked.
     */
    public Flowable<BaseResp> getSmsCode(String phone, String operation) {
        return mHelper.getAppVerifyCode(phone, operation);
    }

    public Flowable<UserResp> user() {
        return mHelper.getUser();
    }

    /**
     * The password goes out exactly as received, with no hashing or trimming in this method.
     */
    public Flowable<LoginResp> login(String loginName, String password) {
        return mHelper.login(loginName, password);
    }

    /**
     * realName and idCard are sent together with no format check here.
     */
    public Flowable<BaseResp> modifyRealName(String realName, String idCard) {
        return mHelper.modifyRealName(realName, idCard);
    }

    /**
     * The bank options map is forwarded unchanged.
     */
    public Flowable<BaseResp> bindBank(Map<String, String> options) {
        return mHelper.bindBank(options);
    }

    /**
     * Reaches getExchangeRate; key, from and to are typed Object, so any value compiles and is
     * passed on unconverted.
     */
    public Flowable<HuilvResp> getExchange(Object key, Object from, Object to) {
        return mHelper.getExchangeRate(key, from, to);
    }

    public Flowable<BaseResp> checkVerifyCode(String phone, String type, String verifyCode) {
        return mHelper.checkVerifyCode(phone, type, verifyCode);
    }

    /**
     * newLoginPwd and reLoginPwd are not compared here; both are forwarded with the phone and code
     * to resetLoginPassword.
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

    /**
     * couponModelId is an Object and is passed on untouched, like the other Object-typed values in
     * this class.
     */
    public Flowable<ExchangeCouponResp> exchangeCoupon(Object couponModelId) {
        return mHelper.exchangeCoupon(couponModelId);
    }

    public Flowable<TaskResp> getNoviceList() {
        return mHelper.getNoviceTasks();
    }

    public Flowable<ExperienceQuotaResp> getExperienceQuota(String type) {
        return mHelper.getExperienceQuota(type);
    }

    /**
     * Both product column methods return ProductColumnResp; the child form passes a product id to
     * getAdvertProducts, while this one reaches getAdvertProduct with none.
     */
    public Flowable<ProductColumnResp> getProductColumn() {
        return mHelper.getAdvertProduct();
    }
    public Flowable<ProductColumnResp> getChildProductColumn(long productId) {
        return mHelper.getAdvertProducts(productId);
    }

    /**
     * The target URL comes from the caller rather than being fixed, and is handed to postAd
     * together with the params bean.
     */
    public Flowable<AdResp> getAds(String url, AdParamBean params) {
        return mHelper.postAd(url, params);
    }

    public Flowable<MessageResp> unreadMessage() {
        return mHelper.getUnreadMessage();
    }

    public Flowable<BaseResp> modifyPhoneNumber(String phoneNum, String verifyCode) {
        return mHelper.modifyTelephone(phoneNum, verifyCode);
    }

    /**
     * getBanks takes nothing; getCity takes a province string and reaches getCities.
     */
    public Flowable<BankResp> getBanks() {
        return mHelper.getBanks();
    }

    public Flowable<CityResp> getCity(String province) {
        return mHelper.getCities(province);
    }

    /**
     * Reaches modifyDrawPassword, not encryptedDraw; withDraw is the method that reaches
     * encryptedDraw.
     */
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

    /**
     * outletsName and cardNo go to setOutletsName in that order.
     */
    public Flowable<BaseResp> setOutletsName(String outletsName, String cardNo) {
        return mHelper.setOutletsName(outletsName, cardNo);
    }

    /**
     * The options map is forwarded unchanged, so nothing is encrypted in this method.
     */
    public Flowable<BaseResp> withDraw(Map<String, String> options) {
        return mHelper.encryptedDraw(options);
    }

    /**
     * payAmount stays a BigDecimal on the way through, so no rounding happens here.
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
     * The element type ExecutionOrderBean comes from another package; the option keys are not
     * checked here.
     */
    public Flowable<OrderResp<ExecutionOrderBean>> getHisTradeBill(Map<String, Object> options) {
        return mHelper.getExecutionOrders(options);
    }

    /**
     * sign and isSigned each take a date string with no format enforced here; they reach signIn
     * and checkSignedToday.
     */
    public Flowable<SignInResp> sign(String signDate) {
        return mHelper.signIn(signDate);
    }

    public Flowable<IsSignedResp> isSigned(String date) {
        return mHelper.checkSignedToday(date);
    }

    public Flowable<ExperienceProductListResp> getExperienceList(String activityNo) {
        return mHelper.getExperienceProducts(activityNo);
    }

    /**
     * calTrade and createTrade take the same kind of options map and both return TradeResp,
     * reaching calcTrade and createProductTrade respectively.
     */
    public Flowable<TradeResp> calTrade(Map<String, Object> options) {
        return mHelper.calcTrade(options);
    }

    /**
     * All four values are Object and go to createActivityTrade in the same order.
     */
    public Flowable<TradeResp> createExperienceTrade(Object activityId, Object borrowAmount, Object datVer, Object pzMultiple) {
        return mHelper.createActivityTrade(activityId, borrowAmount, datVer, pzMultiple);
    }

    /**
     * Argument order is activityNo, flag, page, pageSize.
     */
    public Flowable<ExperienceTradeListResp> getExperienceTrades(String activityNo, int flag, int page, int pageSize) {
        return mHelper.getExperienceTrades(activityNo, flag, page, pageSize);
    }

    /**
     * Page number comes first, then page size.
     */
    public Flowable<RechargeRecordResp> rechargeRecord(int pageNum, int pageSize) {
        return mHelper.getRechargeRecords(pageNum, pageSize);
    }

    /**
     * Both multipart pieces are built by the caller; this method adds nothing to the request.
     */
    public Flowable<UploadResp> upLoad(RequestBody description, MultipartBody.Part body) {
        return mHelper.uploadFile(description, body);
    }

    /**
     * Reaches offlinePay with amount, attachment, remark and terminal in the order received.
     */
    public Flowable<BaseResp> offLine(double amount, String attachment, String remark, String terminal) {
        return mHelper.offlinePay(amount, attachment, remark, terminal);
    }

    public Flowable<AccountResp> account() {
        return mHelper.getAccountReport();
    }

    /**
     * Returns the raw BaseListBean type, so the compiler does not check element types and callers
     * must cast.
     */
    public Flowable<BaseListBean> getNotice(String flag) {
        return mHelper.getNotices(flag);
    }

    public Flowable<BaseResp> notice(String flag) {
        return mHelper.postNotice(flag);
    }

    /**
     * As with getAds, the URL is chosen by the caller.
     */
    public Flowable<CMSResp> CMSContent(String url, CMSParm cmsParm) {
        return mHelper.postCms(url, cmsParm);
    }

    public Flowable<TradeResp> createTrade(Map<String, Object> options) {
        return mHelper.createProductTrade(options);
    }

    /**
     * Page number comes first here, as in rechargeRecord.
     */
    public Flowable<BaseListBean<IntegralFlowBean>> getIntegrals(Object pageNum, Object pageSize) {
        return mHelper.getIntegralFlow(pageNum, pageSize);
    }

    /**
     * Unlike getIntegrals, an activity id comes before the page and page size.
     */
    public Flowable<BaseListBean<QuotaFlowBean>> getQuotas(Object activityId, Object page, Object pageSize) {
        return mHelper.getQuotaList(activityId, page, pageSize);
    }

    /**
     * The order is page number, page size, then the ioType and rangeType filters, all typed
     * Object.
     */
    public Flowable<BaseListBean<CapitalFlowBean>> getCapitalFlow(Object pageNum, Object pageSize, Object ioType, Object rangeType) {
        return mHelper.getCapitalFlow(pageNum, pageSize, ioType, rangeType);
    }

    /**
     * page and rows are forwarded as given; whether paging starts at 0 or 1 is not decided here.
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
     * The trade code and isFirst come before the paging values.
     */
    public Flowable<BaseListBean<TradFlowBean>> tradeChange(String tradeCode, boolean isFirst, int page, int rows) {
        return mHelper.getTradeChanges(tradeCode, isFirst, page, rows);
    }

    /**
     * Reaches getManageFees, with the page number before the page size.
     */
    public Flowable<BaseListBean<ManagerFlowBean>> getManagerFlow(String tradeCode, int pageNum, int pageSize) {
        return mHelper.getManageFees(tradeCode, pageNum, pageSize);
    }

    /**
     * Reaches addUnLeverCapital with the deposit as a double.
     */
    public Flowable<BaseResp> tradeAddDeposit(String tradeCode, double addDeposit) {
        return mHelper.addUnLeverCapital(tradeCode, addDeposit);
    }

    /**
     * Reaches calcLeverCapital; tradeEnlarge takes the same three values plus datVer and reaches
     * addLeverCapital.
     */
    public Flowable<TradeEnlargeResp> tradeCALEnlarge(String tradeCode, double borrowAmount, boolean useProfit) {
        return mHelper.calcLeverCapital(tradeCode, borrowAmount, useProfit);
    }

    public Flowable<TradeCanUseProfitResp> canUseProfit(String tradeCode) {
        return mHelper.isProfitUsed(tradeCode);
    }

    public Flowable<IntegralResp> getIntegral() {
        return mHelper.getIntegral();
    }

    /**
     * borrowAmount is a double and datVer a long; neither is converted here.
     */
    public Flowable<BaseResp> tradeEnlarge(String tradeCode, double borrowAmount, boolean useProfit, long datVer) {
        return mHelper.addLeverCapital(tradeCode, borrowAmount, useProfit, datVer);
    }

    /**
     * Reaches calcReduce; tradeShrink takes the same pair plus datVer and reaches
     * reduceTradeAmount.
     */
    public Flowable<TradeShrinkResp> tradeCALShrink(String tradeCode, double borrowAmount) {
        return mHelper.calcReduce(tradeCode, borrowAmount);
    }

    /**
     * datVer is a long, passed as given.
     */
    public Flowable<BaseResp> tradeShrink(String tradeCode, double borrowAmount, long datVer) {
        return mHelper.reduceTradeAmount(tradeCode, borrowAmount, datVer);
    }

    /**
     * Needs only the trade code; tradeCalRenewCost adds usedDays and reaches calcPaidCash.
     */
    public Flowable<TradeRenewResp> tradeCalRenewDays(String tradeCode) {
        return mHelper.calcPaidDays(tradeCode);
    }

    public Flowable<TradeRenewResp> tradeCalRenewCost(String tradeCode, int usedDays) {
        return mHelper.calcPaidCash(tradeCode, usedDays);
    }

    /**
     * days and datVer are forwarded as given, with no check against tradeCalRenewCost.
     */
    public Flowable<BaseResp> tradeRenew(String tradeCode, int days, long datVer) {
        return mHelper.renewPaidTrade(tradeCode, days, datVer);
    }

    /**
     * Reaches deleteTrade directly, with no confirmation step in this method.
     */
    public Flowable<BaseResp> tradeEnd(String tradeCode) {
        return mHelper.deleteTrade(tradeCode);
    }

    /**
     * Reaches getH5Page with a URL supplied by the caller.
     */
    public Flowable<H5Resp> getH5Url(String url) {
        return mHelper.getH5Page(url);
    }

    public Flowable<MsgTypeResp> getMsgType() {
        return mHelper.getMessageTypes();
    }

    /**
     * All three values are Object and reach saveMessage in the same order.
     */
    public Flowable<BaseResp> saveMsg(Object msgType, Object content, Object contactWay) {
        return mHelper.saveMessage(msgType, content, contactWay);
    }

    /**
     * Reaches getSuspendedPosition for one trade code.
     */
    public Flowable<StockResp> getStock(String tradeCode){
        return mHelper.getSuspendedPosition(tradeCode);
    }

    public Flowable<ProductColumnResp> querySuspendProduct(){
        return mHelper.getSuspendedProducts();
    }

    /**
     * Sends a file path string, not a multipart part as upLoad does.
     */
    public Flowable<UploadImageResp> uploadHeader(String filePath){
        return mHelper.uploadHeader(filePath);
    }

    /**
     * tradeConvert takes these five values in the same order plus datVer.
     */
    public Flowable<TradeConvertResp> tradeCalConvert(String tradeId,int multiple,int cycle,String stockCds,long productId){
        return mHelper.calcConvertTrade(tradeId, multiple, cycle, stockCds, productId);
    }

    /**
     * Arguments are forwarded in order to convertTrade.
     */
    public Flowable<BaseResp> tradeConvert(String tradeId, int multiple, int cycle, String stockCds, long productId, long datVer){
        return mHelper.convertTrade(tradeId, multiple, cycle, stockCds, productId, datVer);
    }

    public Flowable<MessageGroupResp> getMessageGroup(){
        return mHelper.getMessageGroups();
    }

    /**
     * The message type comes first, then page and page size.
     */
    public Flowable<MessageListResp> getMessageList(int messageType,int page,int pageSize){
        return mHelper.getMessageList(messageType,page,pageSize);
    }

    /**
     * Reaches fetchCash; amount and isClose are forwarded without any check that ties them
     * together.
     */
    public Flowable<BaseResp> drawCash(String tradeCode,double amount,boolean isClose){
        return mHelper.fetchCash(tradeCode,amount,isClose);
    }

    /**
     * productCode is passed to getVersion; AppUpdateManager passes a fixed code.
     */
    public Flowable<VersionResp> checkVersion(String productCode){
        return mHelper.getVersion(productCode);
    }

    /**
     * Only the phone number is sent.
     */
    public Flowable<BaseResp> abnormalRegister(String registerPhone){
        return mHelper.registerAbnormal(registerPhone);
    }

    /**
     * id is a long, while getMessageList takes an int message type.
     */
    public Flowable<MessageDetailResp> getMessageDetail(long id){
        return mHelper.getMessageDetail(id);
    }
}
