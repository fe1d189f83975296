/*
 * Converts a trade into a new contract backed by suspended stock. showTradeInfo fills the asset,
 * fee, risk-line and profit views. showSuspendedProducts fills the multiple spinner. Each spinner
 * selection stores selectedSuspend and asks the presenter for a fee calculation with a final flag
 * of false, and confirm asks again with true. showConvertResult shows the payment and points, then
 * on confirm either offers a recharge for the shortfall or calls convertProduct. onConvertSuccess
 * posts two events, returns RESULT_OK and closes. selectedSuspend is the state shared between the
 * spinner, the confirm button and the payment dialog.
 */
package com.fensaria.cloud.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeConvertContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.model.bean.ProductBean;
import com.fensaria.cloud.model.bean.ProductSuspendBean;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeConvertResp;
import com.fensaria.cloud.presenter.TradeConvertPresenter;
import com.fensaria.cloud.ui.adapter.ProductSuspendSpinnerAdapter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.ArrayList;
import java.util.List;

public class TradeConvertActivity extends BaseActivity<TradeConvertPresenter>
        implements TradeConvertContract.TradeConvertView {

    @BindView(R.id.tv_total_asset)
    MultiFormatTextView mTvTotalAsset;
    @BindView(R.id.tv_insurance_money)
    TextView mTvInsuranceMoney;
    @BindView(R.id.tv_manage_money)
    TextView mTvManageMoney;
    @BindView(R.id.tv_manager_duraion)
    TextView mTvManagerDuration;
    @BindView(R.id.tv_pos_time)
    TextView mTvPosTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_danger_line)
    TextView mTvDangerLine;
    @BindView(R.id.tv_clear_line)
    TextView mTvClearLine;
    @BindView(R.id.tv_buy_stock_limit)
    TextView mTvBuyStockLimit;
    @BindView(R.id.tv_coupon)
    MultiFormatTextView mTvCoupon;
    @BindView(R.id.tv_benefit_allocation)
    TextView mTvBenefitAllocation;
    @BindView(R.id.sp_multiple)
    Spinner mSpMultiple;
    @BindView(R.id.ll_multiple)
    LinearLayout mLlMultiple;
    @BindView(R.id.mftv_turn_hint)
    MultiFormatTextView mMftvTurnHint;
    @BindView(R.id.ll_danger_line)
    LinearLayout mLlDangerLine;
    @BindView(R.id.ll_clear_line)
    LinearLayout mLlClearLine;
    @BindView(R.id.ll_buy_stock_limit)
    LinearLayout mLlBuyStockLimit;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.divider_above_coupon)
    View mDividerAboveCoupon;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_convert_gone)
    LinearLayout mLlConvertGone;

    /**
     * Written only by the spinner listener, and null until an entry has been selected, which the
     * confirm handler checks.
     */
    private ProductSuspendBean selectedSuspend;

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // These sections start hidden. Nothing in this class shows them again.
        mLlConvertGone.setVisibility(View.GONE);
        mLlCoupon.setVisibility(View.GONE);
        mDividerAboveCoupon.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Both risk-line rows open an information dialog with a single acknowledge button and no
        // callback.
        mLlDangerLine.setOnClickListener(v -> {
            DialogHelper.showConfirmWithTitle(
                    activity,
                    "触及警戒线会被限制买入，只能卖出。请密切关注并及时追加保证金至警戒线以上。",
                    "知道了", null);
        });
        mLlClearLine.setOnClickListener(v -> {
            DialogHelper.showConfirmWithTitle(
                    activity,
                    "当触及止损线，即会被强制平仓。",
                    "知道了", null);
        });
        mBtnConfirm.setOnClickListener(v -> {
            if (selectedSuspend == null) {
                ToastUtils.showToast("合约信息失效,请退出重试");
                return;
            }
            // Same request as the spinner's, except the final argument is true instead of false.
            presenter.calculateConvertFee(getTradeId(),
                    selectedSuspend.getMultiple(), 1,
                    getStockCheckIds(), selectedSuspend.getId(), true);
        });
    }

    @Override
    protected void initListeners() {
        presenter.loadData();
    }

    @Override
    public void showSuspendedProducts(List<ProductSuspendBean> suspends) {
        // The listener is set before the adapter, so the spinner's initial selection of the first
        // entry goes through it. That fills selectedSuspend and requests a fee calculation without
        // any user action. An empty list leaves selectedSuspend null.
        mSpMultiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list handed to the adapter below, so spinner rows and
                // beans line up.
                selectedSuspend = suspends.get(position);
                presenter.calculateConvertFee(getTradeId(), selectedSuspend.getMultiple(), 1,
                        getStockCheckIds(), selectedSuspend.getId(), false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpMultiple.setAdapter(new ProductSuspendSpinnerAdapter(suspends, this));
    }

    @Override
    public void showTradeInfo(TradeBean tradeBean) {
        ProductBean product = tradeBean.getProduct();
        // A missing product stops the method early, so none of the views below are filled.
        if (product == null) {
            ToastUtils.showToast("产品信息为空");
            return;
        }
        // The first line is the formatted wfPercent. The second line uses MultiFormatTextView's
        // inline markup.
        mTvTotalAsset.setTextMulti(NumberUtils.formatNumber(tradeBean.getWfPercent()) +
                "\n//s12//#f5f5f6新合约资产总值 = 转合约停牌市值");
        // The two capital amounts are added and shown through String.valueOf, not through
        // NumberUtils like the other fields.
        mTvInsuranceMoney.setText(String.valueOf(
                tradeBean.getLeverCapitalAmount() + tradeBean.getUnLeverCapitalAmount())
                .concat(" 元"));

        showManageInfo(tradeBean.getWfDuration(), product.isAutoExtension(),
                product.getCycleType(), tradeBean.getAccountMgAmt());

        mTvDangerLine.setText(tradeBean.getWfAlertPercent().concat(" 元"));
        mTvClearLine.setText(tradeBean.getWfOpenLine().concat(" 元"));
        mTvBenefitAllocation.setText(NumberUtils.formatRate(tradeBean.getProfitRate()).concat("%盈利分配"));
    }

    @Override
    public void onConvertSuccess() {
        ToastUtils.showToast("转合约成功!");
        // Notifies subscribers of the CONTRACT_CHANGE and MAIN_TAB_CHECK tags before the result is
        // set and the screen closes.
        EventBus.getInstance().post(11608, "CONTRACT_CHANGE");
        EventBus.getInstance().post(3, "MAIN_TAB_CHECK");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showConvertResult(TradeConvertResp bean) {
        try {
            // Html.fromHtml renders the font colours and line breaks. The pay amount and integrals
            // appear in the highlighted colour.
            String formatString = "本次操作需支付 <font color='#da4338'>" + NumberUtils.formatNumber(bean.getPayAmount()) +
                    "</font> 元<br/>" +
                    "可得 <font color='#da4338'>" + bean.getIntegrals() +
                    "</font> 积分<br/>" +
                    "<br/>" +
                    "<font color='#b8b8c3'>支付金额 = 杠杆本金 + 预存管理费</font>";
            // Read before the dialog opens, so a missing convertTrade or newTrade throws into the
            // catch below, and no dialog is shown.
            final TradeBean trade = bean.getConvertTrade().getNewTrade();
            DialogHelper.showHintDialog(activity, Html.fromHtml(formatString),
                    new DialogCallback() {
                        @Override
                        public boolean onConfirm() {
                            // Example: a pay amount of 1200 against a balance of 900 opens the
                            // recharge dialog for 300.
                            if (bean.getPayAmount() > bean.getBalance()) {
                                //提示充值
                                showRechargeDialog(bean.getPayAmount() - bean.getBalance());
                            } else {
                                // Uses selectedSuspend as it is when confirm is pressed, and takes
                                // datVer from the new trade's product.
                                presenter.convertProduct(getTradeId(),
                                        selectedSuspend.getMultiple(), 1,
                                        getStockCheckIds(), selectedSuspend.getId(),
                                        trade.getProduct().getDatVer());
                            }
                            return false;
                        }
                    });
        } catch (Exception e) {
            // Any exception while building the dialog is only logged. The user sees nothing.
            LogUtils.logError("获取合约信息失败,请重试");
        }
    }

    private void showRechargeDialog(final double amount) {
        DialogHelper.showCommonHintDialog(activity, "提示", "您的现金金额不足",
                "取消", "去充值", new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        ActivityNavigator.startRecharge(activity, amount);
                        return false;
                    }
                });
    }

    // cycleType: 0 = trading day, 1 = month, 2 = week
    private void showManageInfo(int duration,
                                boolean isAutoExtension,
                                int cycleType,
                                double accountMgAmt) {
        String managerDuration = "";
        String managerMoney = "";

        // A cycleType other than 0, 1 or 2 leaves both strings empty, so the fee view is blank and
        // the term text starts with the comma. Example: cycleType 1, duration 3 and auto-extension
        // give "3个月，自动续约".
        switch (cycleType) {
            case 0:
                managerMoney = NumberUtils.formatMoney(accountMgAmt) + "元" + " / 交易日";
                managerDuration = duration + "个交易日";
                break;
            case 1:
                managerMoney = NumberUtils.formatMoney(accountMgAmt) + " 元";
                managerDuration = duration + "个月";
                break;
            case 2:
                managerMoney = NumberUtils.formatMoney(accountMgAmt) + " 元";
                managerDuration = duration + "周";
                break;
        }
        String posTimeDes = isAutoExtension ? managerDuration + "，自动续约"
                : managerDuration + "，到期不可续约";
        mTvManageMoney.setText(managerMoney);
        mTvPosTime.setText(posTimeDes);

    }

    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    // Joins the checked stock ids, each one followed by a comma
    private String getStockCheckIds() {
        // A missing STOCK_CHECK extra makes ids null, and the loop then throws
        // NullPointerException.
        ArrayList<String> ids = getIntent().getStringArrayListExtra("STOCK_CHECK");
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            builder.append(id).append(",");
        }
        // Example: ids "a" and "b" give "a,b," with a trailing comma.
        return builder.toString();
    }

    @Override
    protected String getTitleText() {
        return "停牌转合约";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_convert;
    }
}
