/*
 * Lets the user add margin to a trade. The screen shows the minimum top-up, taken from the
 * launching intent. When the user confirms, the typed amount is checked and then either sent to
 * the presenter or turned into a recharge offer if cash is too low. presenter.loadData runs from
 * initListeners and fills cashBalance through showAmount. onActivityResult runs it again for
 * request code 2001. The checks run in order: parse, decimal places, zero, minimum, then balance.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.AmountContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.presenter.DepositPresenter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.math.BigDecimal;

public class TradeAddDepositActivity extends BaseActivity<DepositPresenter>
        implements AmountContract.AmountPresenter {

    @BindView(R.id.tv_cash_amount)
    TextView mTvCashAmount;
    @BindView(R.id.et_add_margin)
    EditText mEtAddMargin;
    @BindView(R.id.tv_least_margin)
    MultiFormatTextView mTvLeastMargin;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Set only by showAmount and 0 until then, so a confirm before loading finishes sends any
     * amount at or above the minimum to the recharge dialog.
     */
    private double cashBalance;


    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Example: a wfPercent extra of 250 gives ceil(2.5) = 3, which is formatted into the
        // minimum-margin view.
        mTvLeastMargin.format(NumberUtils.formatNumber(getMinMargin()));
    }

    @Override
    protected void initData() {
        mBtnConfirm.setOnClickListener(v -> {
            String amountStr = mEtAddMargin.getText().toString().trim();

            BigDecimal decimal;
            try {
                // BigDecimal throws NumberFormatException for blank input and for text like "1a",
                // which ends the click with a toast.
                decimal = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                ToastUtils.showToast("请输入正确的金额");
                return;
            }

            // "12.345" has scale 3 and is rejected, while "12.30" (scale 2) and "1E+3" (scale -3)
            // pass.
            if (decimal.scale() > 2) {
                ToastUtils.showToast("不能大于2位小数！");
                return;
            }

            double value = decimal.doubleValue();
            // Catches "0" and "0.00". Negative values are not caught here, but they fall below any
            // non-negative minimum at the next check.
            if (value == 0) {
                ToastUtils.showToast("请输入正确的金额");
                return;
            }

            double least = getMinMargin();

            if (value < least) {
                ToastUtils.showToast("追加金额不能低于" + least);
            } else if (cashBalance < value) {
                DialogHelper.showCommonHintDialog(activity, "提示", "您的现金金额不足,是否充值",
                        "取消", "去充值", new DialogCallback() {
                            @Override
                            public boolean onConfirm() {
                                // The recharge amount is the shortfall: entering 500 with a
                                // balance of 320 starts a recharge of 180.
                                ActivityNavigator.startRecharge(activity, value - cashBalance);
                                return false;
                            }
                        });
            } else {
                // Reached only when the amount is at least the minimum and covered by cashBalance.
                presenter.addDeposit(getTradeId(), value);
            }
        });
    }

    @Override
    protected void initListeners() {
        presenter.loadData();
    }

    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    // Smallest allowed top-up: the trade's wfPercent divided by 100, rounded up
    private double getMinMargin() {
        double wfPercent = getIntent().getDoubleExtra("INTENT_TRADE_WFPERCENT", 0);
        // A missing extra defaults to 0, so the minimum becomes 0.
        return Math.ceil(wfPercent / 100);
    }

    @Override
    public void showAmount(double cashBalance) {
        this.cashBalance = cashBalance;
        mTvCashAmount.setText(NumberUtils.formatMoney(this.cashBalance).concat("元"));
    }

    @Override
    public void onAddDepositSuccess() {
        ToastUtils.showToast("追加保证金成功!");
        // Tells the caller the deposit went through before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs initListeners again so the presenter reloads and showAmount replaces cashBalance
        // before the next confirm.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            initListeners();
        }
    }

    @Override
    protected String getTitleText() {
        return "追加本金";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_deposit;
    }
}
