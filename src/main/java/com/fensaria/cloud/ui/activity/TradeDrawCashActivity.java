/*
 * Validates a cash withdrawal amount typed against a trade and passes it to the presenter. The
 * trade id, the amount available and whether the trade may be ended all come from the launching
 * Intent's extras. A valid amount that is below the available total goes to presenter.withdraw.
 * When the trade may end and the amount equals the whole available total, a confirmation dialog
 * runs first and then presenter.endTrade. The presenter reports back through onCashDrawn or
 * onTradeEnded, and each shows a toast and closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.LogoutContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.presenter.WithdrawPresenter;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;

import java.math.BigDecimal;

public class TradeDrawCashActivity extends BaseActivity<WithdrawPresenter> implements LogoutContract.LogoutPresenter {
    @BindView(R.id.tv_can_draw_amount)
    TextView mTvCanDrawAmount;
    @BindView(R.id.et_draw_profit)
    EditText mEtDrawAmount;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_draw_profit;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The label is filled once, before any input is checked. It shows 0 when the extra is
        // absent, because getCanWithdrawAmount defaults to 0.
        mTvCanDrawAmount.setText(NumberUtils.formatMoney(getCanWithdrawAmount()).concat(" 元"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mBtnConfirm.setOnClickListener(v -> submitDraw());
    }

    @Override
    protected String getTitleText() {
        return "提取现金";
    }

    /**
     * 提取现金
     */
    private void submitDraw() {
        String drawAmount = mEtDrawAmount.getText().toString();
        if (TextUtils.isEmpty(drawAmount)) {
            ToastUtils.showToast("请输入提取金额");
            return;
        }
        BigDecimal drawAmountBig;
        try {
            // BigDecimal rejects text such as "1.2.3" with NumberFormatException and keeps the
            // typed scale, so "10.50" has scale 2.
            drawAmountBig = new BigDecimal(drawAmount);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的金额");
            return;
        }
        // The remaining checks and the withdraw call use this double, not the BigDecimal.
        double drawAmountDouble = drawAmountBig.doubleValue();
        if (drawAmountDouble <= 0) {
            ToastUtils.showToast("提取金额不能小于0");
            return;
        }
        LogUtils.logError(drawAmountBig.toString());
        //输入精度2位
        if (drawAmountBig.scale() > 2) {
            // Reached when the typed text has more than two decimals. Trailing zeros count, so
            // "1.005" and "1.500" (scale 3) are rejected here while "1.50" passes.
            ToastUtils.showToast("不能大于2位小数！");
            return;
        }
        double canWithdrawAmount = getCanWithdrawAmount();
        if (drawAmountDouble > canWithdrawAmount) {
            ToastUtils.showToast("提取金额不能超过" + NumberUtils.formatMoney(canWithdrawAmount) + "元");
            return;
        }
        // This is exact double equality. With 500.0 available, typing "500" or "500.00" takes the
        // full-withdraw dialog, while "499.99" goes through the normal withdraw. When canEndTrade
        // is false, even the full amount uses the normal withdraw.
        if (canEndTrade() && drawAmountDouble == canWithdrawAmount) {
            confirmFullWithdraw();
        } else {
            presenter.withdraw(getTradeId(), drawAmountDouble, true);
        }
    }

    /**
     * 确认全部提取框
     */
    private void confirmFullWithdraw() {
        DialogHelper.showHintDialog(activity, "本金全部提取，合约自动结算！", new DialogCallback() {

            @Override
            public boolean onConfirm() {
                presenter.endTrade(getTradeId());
                return false;
            }
        });
    }


    /**
     * 合约订单id
     */
    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    /**
     * 可提取现金
     */
    private double getCanWithdrawAmount() {
        // With the default 0, every positive amount fails the "exceeds" check in submitDraw.
        return getIntent().getDoubleExtra("TRADE_CAN_WITHDRAW_AMOUNT", 0);
    }

    /**
     * 是否可结束合约
     */
    private boolean canEndTrade() {
        return getIntent().getBooleanExtra("TRADE_CAN_END", false);
    }

    @Override
    public void onTradeEnded() {
        ToastUtils.showToast("合约结算成功");
        // Notifies event-bus subscribers that the trade changed before closing. Unlike
        // onCashDrawn, no activity result is set.
        EventBus.getInstance().post(11602, "CONTRACT_CHANGE");
        finish();
    }

    @Override
    public void onCashDrawn() {
        ToastUtils.showToast("提取成功");
        // RESULT_OK tells the launching screen that the withdrawal succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
