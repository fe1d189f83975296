/*
 * Confirms a trial contract worked out earlier. It shows that contract's amounts from the intent
 * and loads the cash balance. On confirm it either sends the application or, when the deposit is
 * more than the balance, offers a recharge for the shortfall. The presenter answers through
 * showAmount, which stores the balance, and showTradeResult, which posts two events and closes the
 * screen. Coming back from recharge reloads the balance, so the next confirm compares against
 * fresh numbers.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeDetailContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.presenter.AccountPresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;

/**
 * 确认申请体验合约。extras: INTENT_ACTIVITY_ID 活动id，INTENT_TRADE_BEAN 试算得到的合约。
 * 余额不足保证金时先去充值。
 */
public class ApplyExperienceActivity extends BaseActivity<AccountPresenter> implements TradeDetailContract.TradeDetailPresenter {

    @BindView(R.id.tv_apply_amount)
    TextView mTvApplyAmount;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_alert_line)
    TextView mTvAlertLine;
    @BindView(R.id.tv_stop_line)
    TextView mTvStopLine;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * -1 until loadBalance answers; the balance check is skipped before that.
     */
    private double balance = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_experience;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Without the contract there is nothing to show or submit, so the screen closes at once.
        TradeBean tradeBean = getTradeBean();
        if (tradeBean == null) {
            LogUtils.logError("you must put TradeBean to this class");
            finish();
            return;
        }
        mTvApplyAmount.setText(NumberUtils.formatAmount(tradeBean.getBorrowAmount()).concat(" 元"));
        mTvDeposit.setText(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount()).concat(" 元"));
        mTvTotalAmount.setText(NumberUtils.formatAmount(tradeBean.getWfPercent()).concat(" 元"));
        mTvAlertLine.setText(StringUtils.orEmpty(tradeBean.getWfAlertPercent()).concat(" 元"));
        mTvStopLine.setText(StringUtils.orEmpty(tradeBean.getWfOpenLine()).concat(" 元"));
    }

    @Override
    protected void initData() {
        // The balance is loaded on start so that submit can compare the deposit with it.
        presenter.loadBalance();
    }

    @Override
    protected void initListeners() {
        mBtnConfirm.setOnClickListener(v -> submit());
    }

    /**
     * Checks the deposit against the last known balance, and only if it is covered asks the
     * presenter to create the trade.
     */
    private void submit() {
        TradeBean tradeBean = getTradeBean();
        double deposit = tradeBean.getLeverCapitalAmount();
        // Example: a deposit of 5000 with a balance of 3000 opens the dialog for 2000. With a
        // balance of -1 the check is skipped and the request goes out.
        if (balance >= 0 && deposit > balance) {
            showRechargeDialog(deposit - balance);
            return;
        }
        // Sent in the order activityId, borrowAmount, datVer, pzMultiple.
        presenter.createExperienceTrade(getIntent().getStringExtra("INTENT_ACTIVITY_ID"),
                tradeBean.getBorrowAmount(),
                tradeBean.getProduct().getDatVer(),
                tradeBean.getPzMultiple());
    }

    private void showRechargeDialog(final double amount) {
        DialogHelper.showCommonHintDialog(activity, "提示", "您的现金金额不足", "取消", "去充值", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // Starts recharge for the missing amount; coming back reloads the balance in
                // onActivityResult.
                ActivityNavigator.startRecharge(activity, amount);
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from recharge (2001): the balance may have changed.
        if (requestCode == 2001) {
            // The balance is reloaded whatever the resultCode is.
            presenter.loadBalance();
        }
    }

    /**
     * The contract is read from the intent on each call, so initViews and submit both see the same
     * extra.
     */
    private TradeBean getTradeBean() {
        return (TradeBean) getIntent().getSerializableExtra("INTENT_TRADE_BEAN");
    }

    @Override
    public void showAmount(double amount) {
        // The balance is stored for submit's check as well as shown.
        balance = amount;
        mTvBalance.setText(NumberUtils.formatMoney(amount).concat(" 元"));
    }

    @Override
    public void showTradeResult(TradeResp tradeResp) {
        ToastUtils.showToast("申请成功");
        // Refreshes the quota and the list of trial contracts, and shows that list (tab 1).
        EventBus.getInstance().post(1, "TAG_CREATE_EXPERIENCE_SUCCESS");
        EventBus.getInstance().post(1, "TAG_SELECT_EXPERIENCE_TAB");
        finish();
    }

    @Override
    protected String getTitleText() {
        return "确认申请";
    }
}
