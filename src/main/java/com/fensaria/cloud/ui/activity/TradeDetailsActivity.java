/*
 * Shows one contract in trading, identified by the INTENT_TRADE_ID extra, and gives access to its
 * operation menu, entrust trading and today's restricted stocks. initViews closes the screen when
 * the id is empty. Otherwise initData asks the presenter for the trade, and the presenter answers
 * through showTrade, which keeps the bean in trade and fills every text view. The same loadTrade
 * call is made again after a menu operation succeeds (request 2002 with RESULT_OK), on return from
 * entrust trading (2003), and on the CONTRACT_CHANGE event 11608. The event 11602 closes the
 * screen. The operation button does nothing until trade has been set by a first answer.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeCancelContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.TradeManager;
import com.fensaria.cloud.model.bean.AssetsBean;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.presenter.TradeDetailPresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.EventBus;

/**
 * 操盘中合约详情：合约数据，合约操作菜单（TradeManager），委托交易，今日限买股。
 * 需要 INTENT_TRADE_ID。
 */
public class TradeDetailsActivity extends BaseActivity<TradeDetailPresenter> implements TradeCancelContract.TradeCancelPresenter {

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_contract_id)
    TextView mTvContractId;
    @BindView(R.id.tv_trade_date)
    TextView mTvTradeDate;
    @BindView(R.id.tv_asset_value)
    TextView mTvAssetValue;
    @BindView(R.id.tv_profit_loss)
    TextView mTvProfitLoss;
    @BindView(R.id.tv_current_cash)
    TextView mTvCurrentCash;
    @BindView(R.id.tv_wf_percent)
    TextView mTvWfPercent;
    @BindView(R.id.tv_lever_capital)
    TextView mTvLeverCapital;
    @BindView(R.id.tv_borrow_amount)
    TextView mTvBorrowAmount;
    @BindView(R.id.tv_alert_line)
    TextView mTvAlertLine;
    @BindView(R.id.tv_stop_line)
    TextView mTvStopLine;
    @BindView(R.id.tv_manage_fee)
    TextView mTvManageFee;
    @BindView(R.id.tv_buy_stock_limit)
    TextView mTvBuyStockLimit;
    @BindView(R.id.ll_limit_stock)
    LinearLayout mLlLimitStock;
    @BindView(R.id.btn_operation)
    Button mBtnOperation;
    @BindView(R.id.btn_entrust)
    Button mBtnEntrust;

    TradeManager tradeManager;

    /**
     * The last trade shown; null until the first load answers, and the buttons wait for it.
     */
    private TradeBean trade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_details;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Both a missing extra and an empty string end the screen; the log line appears only in
        // debug mode, because LogUtils drops everything else.
        if (TextUtils.isEmpty(getTradeId())) {
            LogUtils.logError("you must put TradeId to this class");
            finish();
        }
    }

    @Override
    protected void initData() {
        // The answer comes back through showTrade.
        presenter.loadTrade(getTradeId());
    }

    @Override
    protected void initListeners() {
        // 合约操作: the menu entries come from the trade's dictdatas
        mBtnOperation.setOnClickListener(v -> {
            // A click before the first answer arrives, or after only null answers, is ignored.
            if (trade != null) {
                tradeManager.showPopWindow(v, trade);
            }
        });
        // 委托交易: the contract id is the trading account
        mBtnEntrust.setOnClickListener(v -> ActivityNavigator.startTradeAuthorize(activity, getTradeId()));
        // 今日限买股
        mLlLimitStock.setOnClickListener(v -> openActivity(LimitStockActivity.class));
        // A contract settled elsewhere (11602) is gone; this screen closes. Suspended stocks
        // converted to a new contract (11608) leave this one smaller; it is loaded again.
        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer code) -> {
            // Any other code on this event is ignored.
            if (code == 11602) {
                finish();
            } else if (code == 11608) {
                presenter.loadTrade(getTradeId());
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002: an operation from the menu went through; 2003: back from entrust trading.
        if ((requestCode == 2002 && resultCode == RESULT_OK) || requestCode == 2003) {
            // A 2002 that comes back with any other result, and every other request code, leaves
            // the screen as it is.
            presenter.loadTrade(getTradeId());
        }
    }

    @Override
    public void showTrade(TradeBean bean) {
        // A null answer keeps the previous trade and everything already on screen.
        if (bean == null) {
            return;
        }
        trade = bean;
        mTvProductName.setText(bean.getProduct() == null ? "" : StringUtils.orEmpty(bean.getProduct().getProductName()));
        // Example: id "123" shows as "(123)".
        mTvContractId.setText("(".concat(bean.getId()).concat(")"));
        mTvTradeDate.setText(DateUtils.formatDateRange(bean.getFirstTradeDate(), bean.getEndTradeDate()));
        AssetsBean assets = bean.getWfcurrpercent();
        // Without assets, the asset value and cash views keep their earlier text or the layout's
        // default.
        if (assets != null) {
            mTvAssetValue.setText(NumberUtils.formatMoney(assets.getAssetValue()).concat(" 元"));
            mTvCurrentCash.setText(NumberUtils.formatMoney(assets.getCurrentCash()).concat(" 元"));
        }
        double profitLoss = bean.getProfitLoss();
        // Two decimals, rounded half up, with a sign for losses: -12.345 shows as "-12.35 元".
        mTvProfitLoss.setText(NumberUtils.formatProfit(profitLoss).concat(" 元"));
        // Losses are green, zero and gains red.
        mTvProfitLoss.setTextColor(Color.parseColor(profitLoss < 0 ? "#29c244" : "#d94338"));
        mTvWfPercent.setText(NumberUtils.formatMoney(bean.getWfPercent()).concat(" 元"));
        mTvLeverCapital.setText(NumberUtils.formatMoney(bean.getLeverCapitalAmount()).concat(" 元"));
        mTvBorrowAmount.setText(NumberUtils.formatMoney(bean.getBorrowAmount()).concat(" 元"));
        // The alert and stop lines come as text and are shown as they are, with no number
        // formatting; only the unit is added.
        mTvAlertLine.setText(StringUtils.orEmpty(bean.getWfAlertPercent()).concat(" 元"));
        mTvStopLine.setText(StringUtils.orEmpty(bean.getWfOpenLine()).concat(" 元"));
        mTvManageFee.setText(NumberUtils.formatMoney(bean.getAccountMgAmt()).concat(" 元"));
        // Shown without a unit.
        mTvBuyStockLimit.setText(StringUtils.orEmpty(bean.getBuyStockLimit()));
    }

    private String getTradeId() {
        // Returns null when the extra is absent, and initViews treats that the same as an empty
        // id.
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    @Override
    protected String getTitleText() {
        return "合约详情";
    }
}
