/*
 * Previews and submits an increase ("enlarge") of an existing trade by an added lever amount.
 * initViews reads a TradeBean from the Intent, fills the "before" column and works out
 * maxAddAmount. Each edit to the amount field restarts an 800 ms timer that calls submitAdd(false)
 * for a preview, and the confirm button calls submitAdd(true). Both paths check the amount and
 * then call presenter.calculateEnlarge. The presenter answers through showEnlargeResult,
 * showEnlargeDetail, clearEnlargePreview or onProfitUnavailable. The payment dialog leads to
 * presenter.enlarge, and onEnlargeSuccess closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeEnlargeContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.presenter.EnlargePresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeEnlargeResp;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class TradeEnlargeActivity extends BaseActivity<EnlargePresenter> implements TradeEnlargeContract.TradeEnlargePresenter {
    @BindView(R.id.et_add_lever_amount)
    EditText mEtAddLeverAmount;
    @BindView(R.id.switch_use_profit)
    SwitchCompat mSwitchUseProfit;
    @BindView(R.id.rl_use_profit)
    RelativeLayout mRlUseProfit;
    @BindView(R.id.mftv_max_add_amount)
    MultiFormatTextView mMftvMaxAddAmount;
    @BindView(R.id.tv_contract_amount_before)
    TextView mTvContractAmountBefore;
    @BindView(R.id.tv_contract_amount_after)
    TextView mTvContractAmountAfter;
    @BindView(R.id.tv_buy_stock_limit)
    TextView mTvBuyStockLimit;
    @BindView(R.id.tv_lever_capital_before)
    TextView mTvLeverCapitalBefore;
    @BindView(R.id.tv_lever_capital_after)
    TextView mTvLeverCapitalAfter;
    @BindView(R.id.tv_borrow_amount_before)
    TextView mTvBorrowAmountBefore;
    @BindView(R.id.tv_borrow_amount_after)
    TextView mTvBorrowAmountAfter;
    @BindView(R.id.tv_cordon_line_before)
    TextView mTvCordonLineBefore;
    @BindView(R.id.tv_cordon_line_after)
    TextView mTvCordonLineAfter;
    @BindView(R.id.tv_open_line_before)
    TextView mTvOpenLineBefore;
    @BindView(R.id.tv_open_line_after)
    TextView mTvOpenLineAfter;
    @BindView(R.id.tv_manage_fee_before)
    TextView mTvManageFeeBefore;
    @BindView(R.id.tv_manage_fee_after)
    TextView mTvManageFeeAfter;
    @BindView(R.id.tv_extra_insurance)
    MultiFormatTextView mTvExtraInsurance;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Set once in initViews from the Intent. The listeners below read its id.
     */
    private TradeBean trade;
    /**
     * Stays 0 when no trade was passed, so submitAdd then reports that nothing can be added.
     */
    private double maxAddAmount;

    /**
     * A no-argument Handler posts to the Looper of the thread that creates it. The activity is
     * created on the main thread, so the preview runs there and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can find and cancel the pending preview.
     */
    private final Runnable autoSubmitTask = () -> submitAdd(false);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_enlarge;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        trade = getTradeBean();
        if (trade != null) {
            //合约总金额
            mTvContractAmountBefore.setText(NumberUtils.formatMoney(trade.getLeverCapitalAmount() + trade.getBorrowAmount()));
            //开仓比例
            mTvOpenLineBefore.setText(NumberUtils.formatPercent(trade.getWfOpenLine()));
            //警戒比例
            mTvCordonLineBefore.setText(NumberUtils.formatPercent(trade.getWfAlertPercent()));
            //放大前，当前杠杆本金
            mTvLeverCapitalBefore.setText(NumberUtils.formatMoney(trade.getLeverCapitalAmount()));
            mTvBorrowAmountBefore.setText(NumberUtils.formatMoney(trade.getBorrowAmount()));
            //管理费
            mTvManageFeeBefore.setText(NumberUtils.formatMoney(trade.getAccountMgAmt()));
            //最大可追加金额
            maxAddAmount = trade.getProduct().getPzAmountMax() - trade.getBorrowAmount();
            // maxAddAmount is the product's ceiling minus what is already borrowed. For example, a
            // ceiling of 50000 with 20000 borrowed allows 30000.
            mMftvMaxAddAmount.format(NumberUtils.formatMoney(maxAddAmount), "");
            // The insurance line starts at zero until a preview arrives.
            mTvExtraInsurance.format(0.0, 0.0);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mEtAddLeverAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入停止800毫秒后预览放大结果
                if (autoSubmitTask != null) {
                    // Cancelling before re-posting restarts the 800 ms wait on every keystroke.
                    // Typing "5000" quickly therefore produces one preview, 800 ms after the last
                    // key.
                    handler.removeCallbacks(autoSubmitTask);
                }
                handler.postDelayed(autoSubmitTask, 800);
            }
        });
        mSwitchUseProfit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only switching on is checked with the presenter, and onProfitUnavailable can turn it
            // back off. Toggling the switch does not schedule a new preview.
            if (isChecked)
                presenter.checkUseProfit(trade.getId());
        });
        mBtnConfirm.setOnClickListener(v -> submitAdd(true));
    }

    @Override
    protected String getTitleText() {
        return "放大合约";
    }

    private TradeBean getTradeBean() {
        // Returns null when the extra is absent, which leaves the "before" column empty.
        return (TradeBean) getIntent().getSerializableExtra("TRADE_INFO");
    }

    /**
     * 提交放大
     */
    private void submitAdd(boolean showConfirmDialog) {
        // showConfirmDialog is true for a button press, which toasts on empty input. It is false
        // for the debounced preview, which clears the after-columns instead.
        String amountStr = mEtAddLeverAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            if (showConfirmDialog)
                ToastUtils.showToast("请输入放大金额");
            else
                clearEnlargePreview();
            return;
        }
        try {
            double addAmount = NumberUtils.parseDouble(amountStr);
            // The amount must be a positive multiple of 1000. "3000" passes, while "2500"
            // (remainder 500) and "999" are rejected. This toast also appears on the timed preview
            // path.
            if (addAmount <= 0 || addAmount < 1000 || addAmount % 1000 != 0) {
                ToastUtils.showToast("放大金额1000元起,并且为1000的整数倍");
                return;
            }
            // maxAddAmount is zero or less when the borrowed amount already reaches the product
            // ceiling.
            if (maxAddAmount <= 0) {
                ToastUtils.showToast("无可追加金额");
                return;
            }
            if (addAmount > maxAddAmount) {
                ToastUtils.showToast("最高可追加" + NumberUtils.formatMoney(maxAddAmount) + "元");
                return;
            }
            // Preview and final submit share this call; showConfirmDialog tells the presenter which
            // one it is.
            presenter.calculateEnlarge(trade.getId(), addAmount, mSwitchUseProfit.isChecked(), showConfirmDialog);
        } catch (NumberFormatException ignore) {
            // Text that NumberUtils.parseDouble cannot read clears the after-columns on both
            // paths, without a toast.
            clearEnlargePreview();
        }
    }

    @Override
    public void clearEnlargePreview() {
        // Resets every after-column to empty, zeroes the insurance line and hides the holding
        // rule.
        mTvLeverCapitalAfter.setText("");
        mTvBorrowAmountAfter.setText("");
        mTvCordonLineAfter.setText("");
        mTvOpenLineAfter.setText("");
        mTvContractAmountAfter.setText("");
        mTvManageFeeAfter.setText("");
        mTvExtraInsurance.format(0.0, 0.0);
        mTvBuyStockLimit.setVisibility(View.GONE);
    }

    @Override
    public void onEnlargeSuccess() {
        ToastUtils.showToast("放大成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showEnlargeDetail(TradeEnlargeResp resp) {
        // The HTML markup colours the payment amount and the points, and Html.fromHtml turns it
        // into styled text for the dialog.
        String hintMsg = "本次操作需支付 <font color='#d94338'>" + NumberUtils.formatMoney(resp.getPayAmount()) + "</font> 元<br/><br/>" +
                "可得 <font color='#da4338'>" + resp.getIntegrals() + "</font> 积分<br/><br/>" +
                "（补充本金 + 追加杠杆本金 + 放大管理费）";
        DialogHelper.showHintDialog(activity, Html.fromHtml(hintMsg), new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // A shortfall opens the recharge prompt with the missing sum. For example, a
                // payment of 3200 against a balance of 1000 passes 2200.
                if (resp.getPayAmount() > resp.getBalance()) {//余额不足
                    showRechargeDialog(resp.getPayAmount() - resp.getBalance());
                } else {
                    // The amount is read again from the field at confirm time. The data version
                    // comes from the product in the previewed after-trade.
                    double addAmount = NumberUtils.parseDouble(mEtAddLeverAmount.getText().toString().trim());
                    presenter.enlarge(trade.getId(), addAmount, mSwitchUseProfit.isChecked(),
                            resp.getTrade().getAfterTrade().getProduct().getDatVer());
                }
                return false;
            }
        });
    }

    @Override
    public void showEnlargeResult(TradeEnlargeResp resp) {
        //本次操作
        mTvExtraInsurance.format(NumberUtils.formatMoney(resp.getAddUnLeverCapitalAmount()),
                NumberUtils.formatMoney(resp.getAddLeverCapitalAmount()));
        // The insurance line is already updated. If there is no after-trade, the other
        // after-columns keep their earlier values.
        TradeEnlargeResp.Trade enlargeTrade = resp.getTrade();
        if (enlargeTrade == null) {
            return;
        }
        TradeBean afterTrade = enlargeTrade.getAfterTrade();
        if (afterTrade == null) {
            return;
        }
        mTvBuyStockLimit.setVisibility(View.VISIBLE);
        mTvBuyStockLimit.setText("持仓规则：".concat(afterTrade.getBuyStockLimit()));
        //合约总金额
        mTvContractAmountAfter.setText(NumberUtils.formatMoney(afterTrade.getLeverCapitalAmount() + afterTrade.getBorrowAmount()));
        //杠杆本金
        mTvLeverCapitalAfter.setText(NumberUtils.formatMoney(afterTrade.getLeverCapitalAmount()));
        mTvBorrowAmountAfter.setText(NumberUtils.formatMoney(afterTrade.getBorrowAmount()));
        //警戒比例
        mTvCordonLineAfter.setText(NumberUtils.formatPercent(afterTrade.getWfAlertPercent()));
        //开仓比例
        mTvOpenLineAfter.setText(NumberUtils.formatPercent(afterTrade.getWfOpenLine()));
        //管理费
        mTvManageFeeAfter.setText(NumberUtils.formatMoney(afterTrade.getAccountMgAmt()));
    }

    @Override
    public void onProfitUnavailable() {
        // The field is null once the bindings have been cleared, so a late presenter callback does
        // nothing.
        if (mSwitchUseProfit != null) {
            mSwitchUseProfit.setChecked(false);
        }
    }

    /**
     * 去充值
     */
    private void showRechargeDialog(double deficiencyAmount) {
        // The shortfall is passed through to the recharge screen, which opens if the user picks
        // the confirm button.
        DialogHelper.showCommonHintDialog(
                activity,
                "提示",
                "您的现金金额不足",
                "取消",
                "去充值",
                new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        ActivityNavigator.startRecharge(activity, deficiencyAmount);
                        return false;
                    }
                });
    }
}
