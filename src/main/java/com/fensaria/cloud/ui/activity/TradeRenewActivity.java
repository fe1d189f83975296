/*
 * Screen for renewing one trade, which is passed in as a serialized TradeBean under "TRADE_INFO".
 * initViews shows the trade's figures and initListeners asks RenewPresenter for renew options;
 * showRenewOptions then fills the spinner with day counts. Choosing a day calls requestRenew with
 * false, and the button calls it with true for the day in the last stored result. The presenter
 * answers through showRenewResult and showRenewDetail, and showRenewDetail's confirm dialog calls
 * confirmRenew. onRenewSuccess returns RESULT_OK and closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeRenewContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeRenewResp;
import com.fensaria.cloud.presenter.RenewPresenter;
import com.fensaria.cloud.ui.adapter.TradeDaysAdapter;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.torlador.library.util.PriceFormatter;

import java.util.List;

public class TradeRenewActivity extends BaseActivity<RenewPresenter> implements TradeRenewContract.TradeRenewPresenter {

    @BindView(R.id.mftv_contract_info)
    MultiFormatTextView mMftvContractInfo;
    //操作资金
    @BindView(R.id.tv_operation_fund)
    MultiFormatTextView mTvOperationFund;
    @BindView(R.id.mftv_borrow_amount)
    MultiFormatTextView mMftvBorrowAmount;
    //投资总额
    @BindView(R.id.tv_invest_fund)
    MultiFormatTextView mTvInvestFund;
    //交易金额
    @BindView(R.id.mftv_trade_amount)
    MultiFormatTextView mMftvTradeAmount;
    //选择延期时间
    @BindView(R.id.sp_renew_time)
    Spinner mSpRenewTime;
    //到期时点
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @BindView(R.id.tv_expire_cost)
    TextView mTvExpireCost;
    @BindView(R.id.mftv_renew_hint)
    MultiFormatTextView mMftvRenewHint;
    @BindView(R.id.btn_renew)
    Button mBtnRenew;

    /**
     * Set in initViews. The click listener, the selection listener and initListeners all
     * dereference it, so it must be set before any of them runs.
     */
    private TradeBean tradeBean;

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        tradeBean = getTradeBean();
        mMftvContractInfo.format(NumberUtils.formatRate(tradeBean.getProfitRate()), "%");
        mMftvBorrowAmount.format(NumberUtils.formatAmount(tradeBean.getBorrowAmount()));
        mMftvTradeAmount.format(PriceFormatter.format(tradeBean.getWfPercent()));
        mTvOperationFund.format(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount()));
        // Investment total is computed as capital plus borrowed amount, for example 20000 + 80000
        // = 100000.
        mTvInvestFund.format(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount() + tradeBean.getBorrowAmount()));
    }

    /**
     * Both stay null until the presenter answers. renewDaysAdapter is set by showRenewOptions only
     * for a non-empty day list, and renewResp is set by showRenewResult.
     */
    private TradeDaysAdapter renewDaysAdapter;
    private TradeRenewResp renewResp;

    @Override
    protected void initData() {
        mBtnRenew.setOnClickListener(view -> {
            // Renewing needs both the loaded day options and a stored quote; without them only a
            // toast is shown.
            if (renewDaysAdapter == null || renewResp == null || ListUtils.isListEmpty(renewDaysAdapter.getItems())) {
                ToastUtils.showToast("获取合约信息失败,请稍后重试");
                return;
            }
            //请求延期
            presenter.requestRenew(tradeBean.getId(), renewResp.getSelectDay(), true);
        });

        mSpRenewTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the adapter's day list, so position 2 of [7, 14,
                // 30] requests a quote for 30 days.
                presenter.requestRenew(tradeBean.getId(), renewDaysAdapter.getItems().get(position), false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initListeners() {
        presenter.loadRenewInfo(tradeBean.getId());
    }

    @Override
    protected String getTitleText() {
        return "延期卖出";
    }

    private TradeBean getTradeBean() {
        return (TradeBean) getIntent().getSerializableExtra("TRADE_INFO");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_renew;
    }

    @Override
    public void showRenewOptions(int hintDays, List<Integer> renewDays) {
        // The hint days are always shown, but the spinner is filled only for a non-empty list. An
        // empty list leaves renewDaysAdapter null, so the button guard keeps refusing.
        mMftvRenewHint.format(hintDays);
        if (!ListUtils.isListEmpty(renewDays)) {
            renewDaysAdapter = new TradeDaysAdapter();
            renewDaysAdapter.setItems(renewDays);
            mSpRenewTime.setAdapter(renewDaysAdapter);
        }
    }

    @Override
    public void showRenewResult(TradeRenewResp resp) {
        // Keeping the last quote lets the button renew exactly the day count it was quoted for,
        // through getSelectDay, instead of reading the spinner again.
        this.renewResp = resp;
        //需要延期的金额,到期时点
        mTvExpireTime.setText(resp.getEndTradeDay());
        mTvExpireCost.setText(NumberUtils.formatAmount(resp.getRenewPaid()).concat("元"));
    }


    @Override
    public void showRenewDetail(TradeRenewResp resp) {
        // Points are the paid amount rounded up. Math.ceil returns a double, so 120.3 shows as
        // 121.0.
        String message = "共计 " + NumberUtils.formatAmount(resp.getRenewPaid()) + " 元，可得 " + Math.ceil(resp.getRenewPaid()) + " 积分";

        DialogHelper.showHintDialog(activity, message, new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // Confirming sends the day count and product version taken from this same
                // response, not from the current spinner.
                presenter.confirmRenew(tradeBean.getId(), resp.getSelectDay(), resp.getProductVer());
                return false;
            }
        });
    }

    @Override
    public void onRenewSuccess() {
        ToastUtils.showToast("延期卖出成功!");
        // RESULT_OK tells the calling screen that the renewal went through.
        setResult(RESULT_OK);
        finish();
    }
}
