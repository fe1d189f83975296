/*
 * Shows a trade's current figures and previews and submits a reduction of its borrowed amount.
 * initViews reads the TradeBean passed in the intent, fills the "before" column and fixes
 * maxShrinkAmount. Each edit of the amount field restarts a 500 ms timer, and when the timer fires
 * submitShrink(false) runs. The confirm button runs submitShrink(true). Both paths apply the same
 * checks and then pass the flag to presenter.shrink. showTradeBean fills the "after" column,
 * resetAfterValues clears it, and onShrinkSuccess returns RESULT_OK to the caller and closes the
 * page.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.TradeLoadContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.presenter.ShrinkPresenter;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

/**
 * 合约缩小
 */
public class TradeShrinkActivity extends BaseActivity<ShrinkPresenter> implements TradeLoadContract
        .TradeLoadPresenter {

    /**
     * Amount the user wants to shrink by. submitShrink reads it trimmed, and its text watcher in
     * initData triggers the delayed check.
     */
    @BindView(R.id.et_shrink_amount) EditText mEtShrinkAmount;
    /**
     * Shows maxShrinkAmount, formatted, once initViews has computed it.
     */
    @BindView(R.id.mftv_max_shrink_amount) MultiFormatTextView mMftvMaxShrinkAmount;

    /**
     * Each figure has a before/after pair. initViews fills the "before" view once from the
     * intent's trade, showTradeBean fills the "after" view, and resetAfterValues blanks it.
     */
    @BindView(R.id.tv_contract_amount_before) TextView mTvContractAmountBefore;
    @BindView(R.id.tv_contract_amount_after) TextView mTvContractAmountAfter;
    /**
     * Hidden by resetAfterValues and shown with a prefix by showTradeBean, so it appears only
     * while an "after" preview is on screen.
     */
    @BindView(R.id.tv_buy_stock_limit) TextView mTvBuyStockLimit;
    @BindView(R.id.tv_lever_capital_before) TextView mTvLeverCapitalBefore;
    @BindView(R.id.tv_lever_capital_after) TextView mTvLeverCapitalAfter;
    @BindView(R.id.tv_borrow_amount_before) TextView mTvBorrowAmountBefore;
    @BindView(R.id.tv_borrow_amount_after) TextView mTvBorrowAmountAfter;
    @BindView(R.id.tv_cordon_line_before) TextView mTvCordonLineBefore;
    @BindView(R.id.tv_cordon_line_after) TextView mTvCordonLineAfter;
    @BindView(R.id.tv_open_line_before) TextView mTvOpenLineBefore;
    @BindView(R.id.tv_open_line_after) TextView mTvOpenLineAfter;
    @BindView(R.id.tv_manage_fee_before) TextView mTvManageFeeBefore;
    @BindView(R.id.tv_manage_fee_after) TextView mTvManageFeeAfter;

    /**
     * Submits with showConfirmDialog set to true, unlike the debounced check.
     */
    @BindView(R.id.btn_confirm) Button mBtnConfirm;

    /** 个人trade信息 */
    private TradeBean tradeBean;
    /** 最大可缩小金额 */
    private double maxShrinkAmount;

    /**
     * Built with no Looper argument during activity construction, so it posts to the main thread
     * and delayedCheck may touch views.
     */
    private Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks in the text watcher can cancel the pending run
     * before a new one is posted.
     */
    private Runnable delayedCheck = () -> {
        submitShrink(false);
    };

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_shrink;
    }

    /**
     * If the intent has no trade, no "before" view is set and maxShrinkAmount stays 0.0, so every
     * later submit stops at the "nothing to shrink" check.
     */
    @Override
    protected void initViews() {

        tradeBean = getTradeInfo();
        if (tradeBean != null) {
            // The contract total is lever capital plus borrowed amount; for example, 2000 + 8000
            // shows as 10000 after formatting.
            mTvContractAmountBefore.setText(NumberUtils.formatAmount(tradeBean
                    .getLeverCapitalAmount()
                                                                             + tradeBean
                                                                                     .getBorrowAmount()));
            mTvOpenLineBefore.setText(NumberUtils.formatRate(tradeBean.getWfOpenLine()));
            mTvCordonLineBefore.setText(NumberUtils.formatRate(tradeBean.getWfAlertPercent()));
            mTvLeverCapitalBefore.setText(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount
                    ()));
            mTvBorrowAmountBefore.setText(NumberUtils.formatAmount(tradeBean.getBorrowAmount()));
            mTvManageFeeBefore.setText(NumberUtils.formatAmount(tradeBean.getAccountMgAmt()));

            //可以缩小的金额为当前可用资金与负债两者中的最小值
            maxShrinkAmount = Math.min(tradeBean.getBorrowAmount(), tradeBean.getWfcurrpercent()
                                                                             .getCurrentCash());
            // For example, with a borrowed amount of 5000 and current cash of 3200, the maximum is
            // 3200, and that value bounds every check in submitShrink.
            mMftvMaxShrinkAmount.format(NumberUtils.formatAmount(maxShrinkAmount));
        }
    }

    @Override
    protected void initData() {
        // Debounces input: only a pause of 500 ms after the last edit triggers a check.
        mEtShrinkAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (delayedCheck != null) {
                    // Cancels the pending check, so typing "1", "10" and "100" quickly runs the
                    // check once, for "100".
                    handler.removeCallbacks(delayedCheck);
                }
                handler.postDelayed(delayedCheck, 500);
            }
        });

        mBtnConfirm.setOnClickListener(view -> {
            submitShrink(true);
        });
    }

    /**
     * Returns null when the extra is missing. A value of another type would fail the cast.
     */
    private TradeBean getTradeInfo() {
        return (TradeBean) getIntent().getSerializableExtra("TRADE_INFO");
    }

    /**
     * Applies the checks in a fixed order and stops at the first failure, so the user sees one
     * message at a time. showConfirmDialog separates the debounced preview (false) from the
     * confirm button (true) and is passed on to the presenter.
     */
    private void submitShrink(boolean showConfirmDialog) {
        ////////////////////////////basic verify////////////////////////////////////
        String amountStr = mEtShrinkAmount.getText().toString().trim();
        // Empty input prompts for an amount on confirm, but during live preview it only clears the
        // stale "after" column.
        if (TextUtils.isEmpty(amountStr)) {
            if (showConfirmDialog) {
                ToastUtils.showToast("请输入缩小金额");
            } else {
                resetAfterValues();
            }
            return;
        }

        try {
            double amount = NumberUtils.parseAmount(amountStr);
            // Checked before the amount itself, so when nothing can be shrunk this message wins
            // whatever was typed. It also guarantees tradeBean is non-null by the time
            // presenter.shrink runs, because a missing trade leaves the maximum at 0.0.
            if (maxShrinkAmount <= 0.0) {
                ToastUtils.showToast("无可缩小借款金额");
                return;
            }
            if (amount <= 0.0) {
                ToastUtils.showToast("缩小金额不能小于0");
                return;
            }
            if (amount > maxShrinkAmount) {
                ToastUtils.showToast("最高可缩小" + NumberUtils.formatAmount(maxShrinkAmount) + "元");
                return;
            }
            // For example, with a maximum of 80 only exactly 80 passes, while with a maximum of
            // 350 any amount from 100 to 350 passes.
            if (maxShrinkAmount < 100) {
                if (amount != maxShrinkAmount) {
                    ToastUtils.showToast("最高可缩小金额100元以下，须一次性缩小！");
                    return;
                }
            } else {
                if (amount < 100) {
                    ToastUtils.showToast("当前最低可缩小金额为100");
                    return;
                }
            }

            presenter.shrink(tradeBean.getId(), amount, showConfirmDialog);
        } catch (NumberFormatException e) {
            // Unparseable text clears the preview without a message, in both modes.
            resetAfterValues();
            return;
        }
    }

    /**
     * Fills the "after" column from the returned trade. It uses the same sum as the "before"
     * contract total and reveals the holding-rule line.
     */
    @Override
    public void showTradeBean(TradeBean afterTrade) {
        mTvBuyStockLimit.setVisibility(View.VISIBLE);
        mTvBuyStockLimit.setText("持仓规则：".concat(afterTrade.getBuyStockLimit()));
        mTvContractAmountAfter.setText(NumberUtils.formatAmount(afterTrade
                .getLeverCapitalAmount()
                                                                        + afterTrade
                                                                                .getBorrowAmount()));
        mTvLeverCapitalAfter.setText(NumberUtils.formatAmount(afterTrade.getLeverCapitalAmount()));
        mTvCordonLineAfter.setText(NumberUtils.formatRate(afterTrade.getWfAlertPercent()));
        mTvBorrowAmountAfter.setText(NumberUtils.formatAmount(afterTrade.getBorrowAmount()));
        mTvOpenLineAfter.setText(NumberUtils.formatRate(afterTrade.getWfOpenLine()));
        mTvManageFeeAfter.setText(NumberUtils.formatAmount(afterTrade.getAccountMgAmt()));
    }

    /**
     * Blanks only the "after" views and hides the holding rule. The "before" column and
     * maxShrinkAmount are left as they are.
     */
    public void resetAfterValues() {
        mTvLeverCapitalAfter.setText("");
        mTvBorrowAmountAfter.setText("");
        mTvCordonLineAfter.setText("");
        mTvOpenLineAfter.setText("");
        mTvContractAmountAfter.setText("");
        mTvManageFeeAfter.setText("");
        mTvBuyStockLimit.setVisibility(View.GONE);
    }

    /**
     * RESULT_OK tells the activity that launched this page for a result that the shrink went
     * through.
     */
    @Override
    public void onShrinkSuccess() {
        ToastUtils.showToast("缩小成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        return "缩小合约";
    }
}
