/*
 * Shows a running trial contract taken from the intent and keeps it current. Menu operations and
 * entrust trading both return here, and that return reloads the contract through the presenter.
 * The answer comes back into showTradeBean, which replaces the stored trade and redraws every
 * line. The operations and entrust buttons always act on the latest stored trade. An event
 * announcing that the contract was settled closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeSubmitContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.TradeManager;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.presenter.HistoryExperienceContractPresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.EventBus;

/**
 * 操盘中的体验合约详情：合约数据，合约操作菜单（TradeManager），委托交易。
 * 需要 INTENT_TRADE_BEAN。
 */
public class ExperienceContractDetailActivity extends BaseActivity<HistoryExperienceContractPresenter>
        implements TradeSubmitContract.TradeSubmitPresenter {

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_trade_date)
    TextView mTvTradeDate;
    @BindView(R.id.tv_asset_value)
    TextView mTvAssetValue;
    @BindView(R.id.tv_profit_loss)
    TextView mTvProfitLoss;
    @BindView(R.id.tv_lever_capital)
    TextView mTvLeverCapital;
    @BindView(R.id.tv_contract_amount)
    TextView mTvContractAmount;
    @BindView(R.id.tv_alert_line)
    TextView mTvAlertLine;
    @BindView(R.id.tv_stop_line)
    TextView mTvStopLine;
    @BindView(R.id.btn_operation)
    Button mBtnOperation;
    @BindView(R.id.btn_entrust)
    Button mBtnEntrust;

    TradeManager tradeManager;

    /**
     * Starts as the trade from the list and is replaced by every reload.
     */
    private TradeBean trade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_contract_detail;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        trade = (TradeBean) getIntent().getSerializableExtra("INTENT_TRADE_BEAN");
        if (trade == null) {
            LogUtils.logError("you must put TradeBean to this class");
            finish();
            return;
        }
        // The screen draws at once from the intent's copy, and a later reload redraws it with
        // fresh data.
        showTradeBean(trade);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The field is read at click time, so the menu uses the newest reloaded contract.
        mBtnOperation.setOnClickListener(v -> tradeManager.showPopWindow(v, trade));
        // The contract id is the trading account.
        mBtnEntrust.setOnClickListener(v -> ActivityNavigator.startTradeAuthorize(activity, trade.getId()));
        // A contract settled elsewhere (11602) is gone; this screen closes.
        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer code) -> {
            // Other codes on the same tag are ignored here.
            if (code == 11602) {
                finish();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002: an operation from the menu went through; 2003: back from entrust trading.
        if ((requestCode == 2002 && resultCode == RESULT_OK) || requestCode == 2003) {
            // Only the id is sent, and the full contract comes back through showTradeBean.
            presenter.loadTrade(trade.getId());
        }
    }

    @Override
    public void showTradeBean(TradeBean bean) {
        // A null answer keeps the current trade and leaves the screen unchanged.
        if (bean == null) {
            return;
        }
        // The trade is stored before drawing, so the buttons act on this contract.
        trade = bean;
        // The name falls back to empty when there is no product.
        mTvProductName.setText(bean.getProduct() == null ? "" : StringUtils.orEmpty(bean.getProduct().getProductName()));
        mTvTradeDate.setText(DateUtils.formatDateRange(bean.getFirstTradeDate(), bean.getEndTradeDate()));
        // The asset value keeps its earlier text when there is no current-figures object.
        if (bean.getWfcurrpercent() != null) {
            mTvAssetValue.setText(NumberUtils.formatMoney(bean.getWfcurrpercent().getAssetValue()).concat(" 元"));
        }
        double profitLoss = bean.getProfitLoss();
        mTvProfitLoss.setText(NumberUtils.formatProfit(profitLoss).concat(" 元"));
        // Losses are green, zero and gains red.
        mTvProfitLoss.setTextColor(Color.parseColor(profitLoss < 0 ? "#29c244" : "#d94338"));
        mTvLeverCapital.setText(NumberUtils.formatAmount(bean.getLeverCapitalAmount()).concat(" 元"));
        // The contract total is the deposit plus the borrowed amount, e.g. 2000 + 10000 gives
        // 12000 before formatting.
        mTvContractAmount.setText(NumberUtils.formatAmount(
                bean.getLeverCapitalAmount() + bean.getBorrowAmount()).concat(" 元"));
        mTvAlertLine.setText(StringUtils.orEmpty(bean.getWfAlertPercent()).concat(" 元"));
        mTvStopLine.setText(StringUtils.orEmpty(bean.getWfOpenLine()).concat(" 元"));
    }

    @Override
    protected String getTitleText() {
        return "体验合约详情";
    }
}
