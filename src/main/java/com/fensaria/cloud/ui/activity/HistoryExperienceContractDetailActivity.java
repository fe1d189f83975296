/*
 * Shows the details of one finished experience-trade contract: product name, date range, capital
 * amounts, total profit and profit ratio on a round chart. The screen needs either a TradeBean in
 * the "INTENT_TRADE_BEAN" extra or a trade id in "INTENT_TRADE_ID". With a bean it renders at once
 * through showTradeBean. With only an id it asks the presenter to load the trade, and the
 * presenter then calls showTradeBean. showTradeBean writes the trade's id back into the launch
 * intent, so the history-trade row's click, which reads the id only when tapped, opens
 * TradeFlowActivity with an id even when only a bean was passed.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeSubmitContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.presenter.HistoryExperienceContractPresenter;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.RoundProgressBar;

/**
 * 经验交易历史合约详情
 */

public class HistoryExperienceContractDetailActivity extends BaseActivity<HistoryExperienceContractPresenter>
        implements TradeSubmitContract.TradeSubmitPresenter {
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_trade_date)
    TextView mTvTradeDate;
    @BindView(R.id.chart)
    RoundProgressBar mChart;
    @BindView(R.id.tv_total_profit)
    MultiFormatTextView mTvTotalProfit;
    @BindView(R.id.tv_lever_capital)
    TextView mTvLeverCapital;
    @BindView(R.id.tv_contract_amount)
    TextView mTvContractAmount;
    @BindView(R.id.ll_view_history_trade)
    RelativeLayout mRlViewHistoryTrade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_experience_contract_detail;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // With neither extra there is nothing to show, so the screen closes itself. The error is
        // logged after finish() is requested, and the return keeps the rest of setup from running.
        if (TextUtils.isEmpty(getTradeId()) && getTradeBean() == null) {
            finish();
            LogUtils.logError("tradeId和tradeBean至少要传一个");
            return;
        }

        if (getTradeBean() != null) {
            showTradeBean(getTradeBean());
        } else {
            presenter.loadTrade(getTradeId());
        }

    }

    @Override
    protected void initData() {
        // The id is read inside the click lambda, not when the listener is set, so it picks up the
        // id that showTradeBean stores after an asynchronous load.
        mRlViewHistoryTrade.setOnClickListener(v -> openActivity(new Intent(activity, TradeFlowActivity.class)
                .putExtra("INTENT_TRADE_ID", getTradeId())));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.history_trade);
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    public void showTradeBean(TradeBean tradeBean) {
        if (tradeBean == null) return;
        getIntent().putExtra("INTENT_TRADE_ID", tradeBean.getId());
        String productName = tradeBean.getProduct() == null ? "" : tradeBean.getProduct().getProductName();
        mTvProductName.setText(productName);


        mTvTradeDate.setText(DateUtils.formatDateRange(
                tradeBean.getFirstTradeDate(),
                tradeBean.getRealEndDate()));

        mTvLeverCapital.setText(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount()).concat(" 元"));
        // Contract amount is leveraged capital plus borrowed amount; for example 8000 + 32000
        // gives 40000 before formatAmount and the " 元" suffix.
        mTvContractAmount.setText(NumberUtils.formatAmount(
                tradeBean.getLeverCapitalAmount()
                        + tradeBean.getBorrowAmount()).concat(" 元"));


        double profit = tradeBean.getProfitLoss();

        // Zero counts as a gain. Gains and zero are wrapped in the //#d94338 ... // form for
        // setTextMulti, losses in //#29c244 ... //, and the chart is filled to 100 in both
        // branches. Only the loss branch changes the chart's text colour.
        if (profit >= 0) {
            mTvTotalProfit.setTextMulti("//#d94338" + NumberUtils.formatProfit(profit) + "// 元");
            mChart.setProgress(100.0F);
        } else {
            mTvTotalProfit.setTextMulti("//#29c244" + NumberUtils.formatProfit(profit) + "// 元");

            mChart.setTextColor(Color.GREEN);
            mChart.setProgress(100.0F);
        }

        //收益率=平仓时盈亏/(杠杆资金+不带杠杆资金)
        double profitRatio = profit
                / (tradeBean.getLeverCapitalAmount()
                + tradeBean.getUnLeverCapitalAmount());
        // The ratio divides by leveraged plus unleveraged capital, not by the contract amount
        // shown above: a profit of 500 on 8000 + 2000 gives 0.05 before formatRatio.
        mChart.setTextBottom(NumberUtils.formatRatio(profitRatio));
        mChart.setShowProfitRatio(true);
    }

    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    private TradeBean getTradeBean() {
        return (TradeBean) getIntent().getSerializableExtra("INTENT_TRADE_BEAN");
    }
}
