/*
 * Online recharge screen. It shows the balance and the per-payment limits, takes an amount and,
 * once the amount passes the local and server checks, opens a payment page in
 * CommonWebviewActivity. Control runs from recharge to presenter.checkPayAmount, then showBalance,
 * the web page and onActivityResult. There, RESULT_OK posts updateBalance, returns RESULT_OK and
 * closes the screen, while any other result reloads the user. The limits and the user arrive
 * separately through showRechargeLimit and showUser, and recharge also works before the limits are
 * known.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.RechargeContract;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.RechargeLimitResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.presenter.RechargePresenter;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 充值：输入金额，校验通过后在网页中支付。RECHARGE_MONEY（double）预填金额。
 * 另有线下转账和充值记录入口。
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.RechargePresenter {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_recharge_money)
    EditText mEtRechargeMoney;
    @BindView(R.id.tv_recharge_tips)
    TextView mTvRechargeTips;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.tv_offline_recharge)
    TextView mTvOfflineRecharge;
    @BindView(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;

    /**
     * Null until the limits arrive; the amount is then checked against min and max.
     */
    private RechargeLimitResp rechargeLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        double amount = getIntent().getDoubleExtra("RECHARGE_MONEY", 0);
        // A missing or non-positive RECHARGE_MONEY leaves the field empty. For 150.0, setScale
        // gives 150.00 and stripTrailingZeros then shows "150".
        if (amount > 0) {
            // Rounded up to the cent so a shortfall such as 200.001 is fully covered.
            mEtRechargeMoney.setText(new BigDecimal(amount).setScale(2, RoundingMode.UP)
                    .stripTrailingZeros().toPlainString());
            // The cursor goes after the prefilled text so the user edits from its end.
            mEtRechargeMoney.setSelection(mEtRechargeMoney.getText().length());
        }
    }

    @Override
    protected void initData() {
        // Each request answers through its own callback, showRechargeLimit or showUser.
        presenter.loadRechargeLimit();
        presenter.loadUser();
    }

    @Override
    protected void initListeners() {
        mBtnRecharge.setOnClickListener(v -> recharge());
        mTvOfflineRecharge.setOnClickListener(v -> openActivityForResult(OffLineRechargeActivity.class, 2));
        mTvRechargeRecord.setOnClickListener(v -> openActivity(RechargeRecordActivity.class));
    }

    private void recharge() {
        String amountStr = mEtRechargeMoney.getText().toString().trim();
        // Empty text and amounts that parse to zero or less get the same message.
        if (TextUtils.isEmpty(amountStr) || NumberUtils.parseAmount(amountStr) <= 0) {
            ToastUtils.showToast("请输入充值金额");
            return;
        }
        double amount = NumberUtils.parseAmount(amountStr);
        if (rechargeLimit != null) {
            // Both limits are skipped while rechargeLimit is null. A max of zero or less means
            // there is no upper limit: with min 10 and max 0, an amount of 10 passes and 5 is
            // refused.
            if (amount < rechargeLimit.min) {
                ToastUtils.showToast("单笔充值金额不能小于" + NumberUtils.formatMoney(rechargeLimit.min) + "元");
                return;
            }
            if (rechargeLimit.max > 0 && amount > rechargeLimit.max) {
                ToastUtils.showToast("单笔充值金额不能大于" + NumberUtils.formatMoney(rechargeLimit.max) + "元");
                return;
            }
        }
        // The server checks the amount; showBalance then opens the payment page.
        presenter.checkPayAmount(BigDecimal.valueOf(amount));
    }

    @Override
    public void showRechargeLimit(RechargeLimitResp resp) {
        rechargeLimit = resp;
        // The response is stored even when it is null or has no tips; in that case the tips view
        // keeps its current text.
        if (resp != null && !TextUtils.isEmpty(resp.tips)) {
            mTvRechargeTips.setText(resp.tips);
        }
    }

    @Override
    public void showUser(UserResp user) {
        MemberBean member = user.getMember();
        // A response without a member or an account leaves the balance text unchanged.
        if (member == null || member.getAccount() == null) {
            return;
        }
        mTvBalance.setText(NumberUtils.formatMoney(member.getAccount().getBalance()).concat(" 元"));
    }

    /**
     * The amount passed the check: the payment page reports back through the AppPayInterface
     * bridge of CommonWebviewActivity (RESULT_OK paid, RESULT_CANCELED failed).
     */
    @Override
    public void showBalance(BigDecimal amount) {
        // The amount that was checked, not the typed text, goes into deltaAmount in plain
        // notation, so no exponent form reaches the query.
        Intent intent = new Intent(activity, CommonWebviewActivity.class);
        intent.putExtra("INTENT_URL_PATH", ServerUrls.getInstance().getBgUrl()
                + "pay/online?deltaAmount=" + amount.toPlainString());
        intent.putExtra("INTENT_TITLE", "充值");
        openActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the payment page opened by showBalance.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                ToastUtils.showToast("充值成功");
                // Subscribers to updateBalance learn of the recharge, and RESULT_OK then passes it
                // on to this screen's caller.
                EventBus.getInstance().post(0, "updateBalance");
                setResult(RESULT_OK);
                finish();
            } else {
                // A failed or cancelled payment keeps the screen open and refreshes the balance.
                presenter.loadUser();
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "充值";
    }
}
