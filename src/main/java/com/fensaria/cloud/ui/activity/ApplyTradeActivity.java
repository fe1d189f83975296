/*
 * Shows the trade described by the serialized "TRADE_INFO" intent extra and runs the application
 * steps for it through the presenter. initViews fills the screen from that trade, and initData
 * asks the presenter to load coupons. The confirm button hands off to presenter.checkTradeFlag().
 * The overridden interface methods then show the coupon count, the risk notice, the payment
 * summary and the submit result. The coupon picked in ChooseCouponsActivity is kept in
 * selectedCoupon, and buildParams adds its code to every request map, so the choice must be made
 * before confirming to take effect.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.a.CouponContract;
import com.fensaria.cloud.model.bean.CouponBean;
import com.fensaria.cloud.model.bean.ProductBean;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.model.enums.TradeStatus;
import com.fensaria.cloud.presenter.TradePresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StatusBarUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.ArrayList;

public class ApplyTradeActivity extends BaseActivity<TradePresenter> implements CouponContract.CouponPresenter {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_total_asset)
    MultiFormatTextView mTvTotalAsset;
    @BindView(R.id.tv_benefit_allocation)
    TextView mTvBenefitAllocation;
    @BindView(R.id.sp_multiple)
    Spinner mSpMultiple;
    @BindView(R.id.ll_multiple)
    LinearLayout mLlMultiple;
    @BindView(R.id.tv_insurance_money)
    TextView mTvInsuranceMoney;
    @BindView(R.id.tv_manager_duraion)
    TextView mTvManagerDuration;
    @BindView(R.id.tv_manage_money)
    TextView mTvManageMoney;
    @BindView(R.id.ll_danger_line)
    LinearLayout mLlDangerLine;
    @BindView(R.id.tv_danger_line)
    TextView mTvDangerLine;
    @BindView(R.id.ll_clear_line)
    LinearLayout mLlClearLine;
    @BindView(R.id.tv_clear_line)
    TextView mTvClearLine;
    @BindView(R.id.tv_buy_stock_limit)
    TextView mTvBuyStockLimit;
    @BindView(R.id.ll_buy_stock_limit)
    LinearLayout mLlBuyStockLimit;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_pos_time)
    TextView mTvPosTime;
    @BindView(R.id.divider_above_coupon)
    View mDividerAboveCoupon;
    @BindView(R.id.tv_coupon)
    MultiFormatTextView mTvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_i_agree)
    MultiFormatTextView mTvIAgree;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Null means no coupon is chosen. Only onActivityResult sets or clears it; the coupon click
     * and buildParams read it.
     */
    private CouponBean selectedCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_product;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentForToolbar(this, 0, mToolbar);
    }

    /**
     * The multiple spinner row is always hidden here. The rest of the screen comes straight from
     * the intent's trade.
     */
    @Override
    protected void initViews() {
        mToolbar.setNavigationIcon(R.drawable.ic_back_white);
        mLlMultiple.setVisibility(View.GONE);
        showTradeInfo(getTradeInfo());
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Passes the current coupon code under "selectCoupon" when one is chosen. Request code 1
        // is the value onActivityResult checks, so both must change together.
        mTvCoupon.setOnClickListener(v -> {
            final Intent intent = new Intent(this, ChooseCouponsActivity.class);
            if (selectedCoupon != null)
                intent.putExtra("selectCoupon", selectedCoupon.getCouponCode());
            openActivityForResult(intent, 1);
        });
        // Explains the warning line: when it is reached, buying is restricted and only selling is
        // allowed until margin is topped up above it.
        mLlDangerLine.setOnClickListener(v -> {
            DialogHelper.showConfirmWithTitle(activity, "触及警戒线会被限制买入，只能卖出。请密切关注并及时追加保证金至警戒线以上。", "知道了", null);
        });
        // Explains the stop-loss line: when it is reached, the position is force-closed.
        mLlClearLine.setOnClickListener(v -> {
            DialogHelper.showConfirmWithTitle(activity, "当触及止损线，即会被强制平仓。", "知道了", null);
        });
        // Confirmation only starts the presenter's check. Later steps reach this screen through
        // showRiskNotice, showTradeDetail and showTradeSubmitResult.
        mBtnConfirm.setOnClickListener(v -> presenter.checkTradeFlag());
        mTvIAgree.setOnClickListener(v -> ActivityNavigator.startTradeAgreement(activity, getTradeInfo()));
    }

    @Override
    protected String getTitleText() {
        // Returns null because the visible title is the product name, which showTradeInfo writes
        // into mTvTitle.
        return null;
    }

    @Override
    protected void initData() {
        presenter.loadCoupons();
    }

    /**
     * Reads the extra again on every call, so getRequestParams and the agreement link use whatever
     * trade the intent carries at that moment.
     */
    private TradeBean getTradeInfo() {
        return (TradeBean) getIntent().getSerializableExtra("TRADE_INFO");
    }

    /**
     * A null product shows a toast and returns before any other field is filled. The screen then
     * keeps only what initViews set earlier.
     */
    private void showTradeInfo(TradeBean tradeBean) {
        final ProductBean product = tradeBean.getProduct();
        if (product != null) {
            if (!TextUtils.isEmpty(product.getProductName()))
                mTvTitle.setText(product.getProductName());
        } else {
            ToastUtils.showToast("产品信息为空");
            return;
        }
        mTvBuyStockLimit.setText(StringUtils.orEmpty(tradeBean.getBuyStockLimit()));
        mTvTotalAsset.setTextMulti(NumberUtils.formatMoney(tradeBean.getWfPercent()) +
                "\n//s12//#f5f5f6合约金额 = 申请资金 + 杠杆本金");
        // Shows the sum of the levered and unlevered capital amounts, with " 元" appended.
        mTvInsuranceMoney.setText(String.valueOf(tradeBean.getLeverCapitalAmount() + tradeBean.getUnLeverCapitalAmount())
                .concat(" 元"));
        showManageInfo(tradeBean.getWfDuration(), product.isAutoExtension(), product.getCycleType(), tradeBean.getAccountMgAmt());
        mTvDangerLine.setText(tradeBean.getWfAlertPercent().concat(" 元"));
        mTvClearLine.setText(tradeBean.getWfOpenLine().concat(" 元"));
        // Keeps only the first ten characters, for example the date part of a "yyyy-MM-dd
        // HH:mm:ss" value. A shorter string makes substring throw.
        mTvStartTime.setText(tradeBean.getFirstTradeDate().substring(0, 10));
        mTvBenefitAllocation.setText(NumberUtils.formatPercent(tradeBean.getProfitRate()).concat("%盈利分配"));
        // The coupon row appears only when the management fee is positive. A zero or negative fee
        // hides it.
        if (tradeBean.getAccountMgAmt() <= 0) {
            mLlCoupon.setVisibility(View.GONE);
        } else {
            mLlCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * cycleType 0 means the fee is per trading day, 1 means months and 2 means weeks. Any other
     * value leaves both strings empty, so the duration text is only the renewal suffix. Example:
     * cycleType 1, duration 3 and autoExtension true give "3个月，自动续约".
     */
    private void showManageInfo(int duration, boolean autoExtension, int cycleType, double feeAmount) {
        String managerFee = "";
        String durationText = "";
        if (cycleType == 0) {// 按交易日
            managerFee = NumberUtils.formatFee(feeAmount) + "元 / 交易日";
            durationText = duration + "个交易日";
        } else if (cycleType == 1) { //按月
            managerFee = NumberUtils.formatFee(feeAmount) + " 元";
            durationText = duration + "个月";

        } else if (cycleType == 2) {// 按周
            managerFee = NumberUtils.formatFee(feeAmount) + " 元";
            durationText = duration + "周";
        }
        if (autoExtension) {
            durationText = durationText.concat("，自动续约");
        } else {
            durationText = durationText.concat("，到期不可续约");
        }
        mTvManageMoney.setText(managerFee);
        mTvPosTime.setText(durationText);
    }

    @Override
    public void showCoupons(ArrayList<CouponBean> couponBeanList) {
        // Shows the number of available coupons, for example a list of 2 gives "2张可用".
        mTvCoupon.setTextMulti("//#d94338" + couponBeanList.size() + "//张可用");
    }

    @Override
    public void showRiskNotice(String content) {
        // Only the agree button has an action: it calls presenter.loadNoticeFlag(). The cancel
        // label is empty.
        DialogHelper.showCommonHintDialog(activity, "风险揭示", content, "", "已阅读且同意此协议", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                presenter.loadNoticeFlag();
                return false;
            }
        });
    }

    @Override
    public void showTradeDetail(TradeResp tradeResp) {
        // Builds HTML with the pay amount and the points in red, then a grey note that payment
        // equals leverage principal plus prepaid management fee.
        final String tradeInfo = "本次操作需支付 <font color='#da4338'>" + NumberUtils.formatMoney(tradeResp.getPayAmount()) + "</" +
                "font> 元<br/>" +
                "可得 <font color='#da4338'>" + tradeResp.getIntegrals() + "</" +
                "font> 积分<br/><br/><font color='#b8b8c3'>支付金额 = 杠杆本金 + 预存管理费</font>";
        DialogHelper.showHintDialog(activity, Html.fromHtml(tradeInfo), new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // The amount goes to recharge only when it strictly exceeds the balance. For
                // example, pay 1200 with balance 1000 sends 200 to recharge. An equal balance goes
                // on to createTrade.
                if (tradeResp.getPayAmount() > tradeResp.getBalance()) {
                    showRechargeDialog(tradeResp.getPayAmount() - tradeResp.getBalance());
                } else {
                    // Uses the trade returned in the response, not the intent's trade that
                    // getRequestParams uses.
                    presenter.createTrade(buildParams(tradeResp.getTrade()));
                }
                return false;
            }
        });
    }

    @Override
    public ArrayMap<String, Object> getRequestParams() {
        return buildParams(getTradeInfo());
    }

    @Override
    public void showTradeSubmitResult(TradeResp tradeResp) {
        final TradeBean tradeBean = tradeResp.getTrade();
        // Only a TRADING status opens the detail screen. In every case both events are posted and
        // this screen finishes.
        if (tradeBean.getStatus() == TradeStatus.TRADING.getStatus()) {
            final Intent intent = new Intent(activity, TradeDetailsActivity.class);
            intent.putExtra("INTENT_TRADE_ID", tradeBean.getId());
            openActivity(intent);
        }
        EventBus.getInstance().post(3, "MAIN_TAB_CHECK");
        EventBus.getInstance().post(1002, "CONTRACT_CHANGE");
        finish();
    }

    /**
     * Expects tradeBean.getProduct() to be non-null for datVer. couponCode is an empty string when
     * no coupon is chosen.
     */
    private ArrayMap<String, Object> buildParams(TradeBean tradeBean) {
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("productId", tradeBean.getProductId());
        arrayMap.put("borrowAmount", tradeBean.getBorrowAmount());
        arrayMap.put("pzMultiple", tradeBean.getPzMultiple());
        arrayMap.put("couponCode", selectedCoupon == null ? "" : selectedCoupon.getCouponCode());
        arrayMap.put("datVer", tradeBean.getProduct().getDatVer());
        return arrayMap;
    }

    /**
     * Only the "去充值" button acts, opening recharge with the shortfall. "取消" just closes the
     * dialog.
     */
    private void showRechargeDialog(final double amount) {
        DialogHelper.showCommonHintDialog(activity, "提示", "您的现金金额不足", "取消", "去充值", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                ActivityNavigator.startRecharge(activity, amount);
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 with RESULT_OK, and then reads from data without a null check.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final CouponBean couponBean = (CouponBean) data.getSerializableExtra("selectCoupon");
            if (couponBean != null) {
                selectedCoupon = couponBean;
                // The coupon balance is cast to int, so 15.8 is shown as "15元".
                mTvCoupon.setTextMulti("//#d94338" + (int) couponBean.getBalance() + "元//优惠券");
            } else {
                // When no coupon comes back, the selection is cleared and the count from
                // "COUPONS_COUNT" is shown, or 0 if it is absent.
                selectedCoupon = null;
                mTvCoupon.setTextMulti("//#d94338" + data.getIntExtra("COUPONS_COUNT", 0) + "//张可用");
            }
        }
    }

    /**
     * Returns false; this activity sets up its own bound mToolbar in initViews and initListeners.
     */
    @Override
    public boolean useToolbar() {
        return false;
    }
}
