/*
 * Shows the details of one finished trade, identified by the Intent extra "INTENT_TRADE_ID".
 * initListeners shows a loading state and fetches the trade through DataManager; on success,
 * showTrade fills the bound views with the product, the date range, the amounts, the fee, the
 * profit split and the profit or loss. initData sets up two rows that open TradeFlowActivity and
 * TradeChangesActivity, each passed the same id under the same extra key.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

import javax.inject.Inject;

/**
 * 某个持仓合约历史的详情
 */

public class TradeHistoryDetailActivity extends SimpleActivity {

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_trade_date)
    TextView mTvTradeDate;
    @BindView(R.id.tv_contract_id)
    TextView mTvContractId;
    /**
     * 操作资金
     */
    @BindView(R.id.mftv_lever_capital)
    MultiFormatTextView mMftvLeverCapital;
    /**
     * 借款金额
     */
    @BindView(R.id.mftv_borrow_amount)
    MultiFormatTextView mMftvBorrowAmount;
    /**
     * 合约金额
     */
    @BindView(R.id.mftv_contract_amount)
    MultiFormatTextView mMftvContractAmount;
    /**
     * 交易金额
     */
    @BindView(R.id.mftv_trade_amount)
    MultiFormatTextView mMftvTradeAmount;
    /**
     * 总资产
     */
    @BindView(R.id.mftv_asset_total)
    MultiFormatTextView mMftvAssetTotal;
    /**
     * Total profit or loss; showTrade picks its colour code from the sign.
     */
    @BindView(R.id.mftv_profit_total)
    MultiFormatTextView mMftvProfitTotal;
    @BindView(R.id.tv_statement_return)
    TextView mTvStatementReturn;
    @BindView(R.id.tv_benefit_allocation)
    TextView mTvBenefitAllocation;
    @BindView(R.id.mftv_statement_return)
    MultiFormatTextView mMftvStatementReturn;
    @BindView(R.id.mftv_actutal_manage_cost)
    MultiFormatTextView mMftvActualManageCost;
    @BindView(R.id.ll_view_contract_change)
    LinearLayout mLlViewContractChange;
    @BindView(R.id.ll_view_history_trade)
    LinearLayout mLlViewHistoryTrade;

    @Inject
    DataManager dataManager;

    @Override
    protected void initPresenter() {
        // dataManager must be injected here before initListeners calls getTrade on it.
        DaggerActivityComponent
                .builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Both rows pass this activity's trade id on unchanged, under the key that
        // TradeFlowActivity reads in its own getTradeId.
        mLlViewHistoryTrade.setOnClickListener(view -> openActivity(new Intent(activity, TradeFlowActivity.class).putExtra("INTENT_TRADE_ID", getTradeId())));
        mLlViewContractChange.setOnClickListener(view -> openActivity(new Intent(activity, TradeChangesActivity.class).putExtra("INTENT_TRADE_ID", getTradeId())));
    }

    @Override
    protected void initListeners() {
        //获取持仓信息
        showLoading();
        addDisposable(dataManager.getTrade(getTradeId())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public String hintMsg() {
                        // Message handed to HttpSubscriber for a failed fetch of this trade.
                        return "获取历史合约详情失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleTrade((TradeResp) resp);
                    }

                    public void handleTrade(TradeResp resp) {
                        showTrade(resp.getTrade());
                    }
                }));
    }

    /**
     * Writes the contract id in parentheses, so id 123 shows as (123). The profit-split label is a
     * layout template whose %s is replaced by the formatted profit rate; after the first call no
     * %s is left to replace.
     */
    private void showTrade(TradeBean bean) {
        mTvContractId.setText("(".concat(bean.getId()).concat(")"));
        mTvProductName.setText(StringUtils.orEmpty(bean.getProduct().getProductName()));
        mTvTradeDate.setText(DateUtils.formatDateRange(bean.getFirstTradeDate(), bean.getRealEndDate()));

        // When the fee schedule is null, the fee view keeps whatever text the layout gave it.
        TradeBean.ManageFeeSchedule manageFeeSchedule = bean.getManageFeeSchedule();
        if (manageFeeSchedule != null) {
            mMftvActualManageCost.setText(NumberUtils.formatAmount(manageFeeSchedule.getRealCashAmount()).concat(" 元"));
        }

        mMftvLeverCapital.format(NumberUtils.formatAmount(bean.getLeverCapitalAmount()));
        mMftvBorrowAmount.format(NumberUtils.formatAmount(bean.getBorrowAmount()));
        // Contract amount is computed, not read: capital plus borrowed amount, for example 10000 +
        // 50000 = 60000.
        mMftvContractAmount.format(NumberUtils.formatAmount(bean.getLeverCapitalAmount() + bean.getBorrowAmount()));
        mMftvTradeAmount.format(NumberUtils.formatAmount(bean.getWfPercent()));
        mMftvAssetTotal.format(NumberUtils.formatAmount(bean.getWfcurrpercent().getAssetValue()));
        //益损分成
        mTvBenefitAllocation.setText(mTvBenefitAllocation.getText().toString().replace("%s", NumberUtils.formatRate(bean.getProfitRate())));
        //累计收益
        double profitLoss = bean.getProfitLoss();
        // The sign picks the colour code: a negative value uses #29c244, while zero and positive
        // values use #d94338. The unit 元 always uses #31313F.
        if (profitLoss < 0) {
            mMftvProfitTotal.setTextMulti("//#29c244" + NumberUtils.formatAmount(profitLoss) + " //#31313F元");
        } else {
            mMftvProfitTotal.setTextMulti("//#d94338" + NumberUtils.formatAmount(profitLoss) + " //#31313F元");
        }
        //结算盈亏
        mMftvStatementReturn.format(NumberUtils.formatAmount(bean.getSettleReturn()));
    }


    /**
     * Returns null when the extra is absent; that value is also what the two rows pass on.
     */
    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_trade_detail;
    }

    @Override
    protected String getTitleText() {
        return "历史合约详情";
    }
}
