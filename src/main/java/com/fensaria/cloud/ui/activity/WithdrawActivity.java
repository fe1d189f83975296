/*
 * Lets the user withdraw balance to the first bank card on their account. On start it asks the
 * presenter for the user, and showUser fills in the balance, the card tail, the bank name and the
 * logo, or closes the screen when member or account data is missing. The button runs
 * submitWithdraw, which checks the amount against the balance and the minimum rules. It then
 * either sends the user to set a draw password, asks for branch details, or asks for the draw
 * password and calls presenter.withdraw. The presenter's callbacks either reload the user or
 * finish with RESULT_OK.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.UserInfoContract;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.presenter.UserPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.model.bean.AccountBean;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.model.bean.BankCredBean;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.dialog.InputDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity<UserPresenter> implements UserInfoContract.UserInfoPresenter {

    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.et_recharge_amount)
    EditText mEtWithdrawAmount;
    @BindView(R.id.tv_current_balance)
    MultiFormatTextView mTvCurrentBalance;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.tv_get_help)
    MultiFormatTextView mTvGetHelp;

    /**
     * Holds the last user passed to showUser and stays null until the first load returns, in which
     * case submitWithdraw falls back to UserSession.getUser().
     */
    private UserResp userInfo;

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mBtnWithdraw.setOnClickListener(view -> {
            submitWithdraw();
        });
        mTvGetHelp.setOnClickListener(v -> AppHelper.dialPhone(activity));
    }

    /**
     * The checks run in this order, and each failure shows a toast and stops. First empty input,
     * then a number, then decimals, then sign, then user present, then balance, then the minimum
     * rule, then draw password set, then branch filled.
     */
    private void submitWithdraw() {
        // Trimming lets input such as " 150 " parse, and input that is only spaces counts as
        // empty.
        String amountString = mEtWithdrawAmount.getText().toString().trim();

        if (TextUtils.isEmpty(amountString)) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        BigDecimal amountBigDecimal;
        try {
            // BigDecimal rejects text such as "abc" or "1.2.3" with NumberFormatException, which
            // is caught and shown as a wrong-amount toast.
            amountBigDecimal = new BigDecimal(amountString);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的金额");
            return;
        }
        // The scale counts the digits written after the point, so 12.345 has scale 3 and is
        // rejected, while 12.30 has scale 2 and passes.
        if (amountBigDecimal.scale() > 2) {
            ToastUtils.showToast("不能大于2位小数！");
            return;
        }
        // Rejects 0, 0.00 and any negative amount such as -5.
        if (amountBigDecimal.doubleValue() <= 0) {
            ToastUtils.showToast("提现金额需大于0");
            return;
        }

        UserResp user;
        // The user most recently shown on screen is preferred over the one cached in UserSession.
        if (userInfo != null) {
            user = userInfo;
        } else {
            user = UserSession.getUser();
        }
        // With no user from either source, a reload is requested and this tap is dropped, so the
        // user has to tap again after showUser has run.
        if (user == null) {
            ToastUtils.showToast("获取账户信息失败,请重试");
            presenter.loadUser();
            return;
        }

        //判断金额是否足额
        double balance = user.getMember().getAccount().getBalance();
        // The balance is a double, so each comparison from here on converts the entered BigDecimal
        // to a double.
        if (amountBigDecimal.doubleValue() > balance) {
            ToastUtils.showToast("余额不足");
            return;
        }
        //余额100元以下一次提取完
        if (balance < 100.0) {
            if (amountBigDecimal.doubleValue() != balance) {
                ToastUtils.showToast("余额100元以下需一次提取完！");
                return;
            }
        } else {
            if (amountBigDecimal.doubleValue() < 100.0) {
                ToastUtils.showToast("最低提现金额为100元");
                return;
            }
        }


        //判断是否设置提款密码
        if (!user.isDrawPwdSetted()) {
            DialogHelper.showCommonHintDialog(activity, "提示", "提现前，请先设置提款密码", "取消", "前往设置", new DialogCallback() {
                @Override
                public boolean onConfirm() {
                    openActivityForResult(ModifyPasswordActivity.class, 1);

                    return false;
                }
            });
            return;
        }

        // Only the first bank entry is used, here and in showUser, and an empty or null list
        // throws at this point.
        BankCredBean bankCredBean = user.getBanks().get(0);
        //判断是否维护分行信息
        if (TextUtils.isEmpty(bankCredBean.getOutletsName())) {
            showBranchDialog(bankCredBean.getCardNo());
            return;
        }
        //输入提款密码
        showPasswordDialog(amountString, bankCredBean.getCardNo());

    }


    /**
     * Builds the withdraw request from the trimmed amount text exactly as typed, the card number
     * and StringUtils.md5 of the password. The callback returns false without sending anything
     * when the password is empty.
     */
    private void showPasswordDialog(String amountString, String cardNo) {
        InputDialog dialog = new InputDialog(this, password -> {
            if(TextUtils.isEmpty(password)){
                ToastUtils.showToast(getString(R.string.hing_input_draw_pass));
                return false;
            }
            Map<String, String> params = new HashMap<>();
            params.put("drawAmount", amountString);
            params.put("drawBankCard", cardNo);
            params.put("drawPwd", StringUtils.md5(password));
            presenter.withdraw(params);
            return true;
        });
        dialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).applyAndShow();
        // The help text is set after applyAndShow, the same order used in showBranchDialog, and
        // tapping it opens ForgetPassActivity with an SMS_TYPE extra.
        dialog.setHelpText("忘记提款密码？", () -> {
            Intent intent = new Intent(activity, ForgetPassActivity.class);
            intent.putExtra("SMS_TYPE", "3");
            startActivity(intent);
        });
    }

    /**
     * Asks for the branch of the given card, and the callback returns false on empty input without
     * calling the presenter.
     */
    private void showBranchDialog(String cardNo) {
        InputDialog dialog = new InputDialog(this, inputContent -> {
            if (TextUtils.isEmpty(inputContent)) {
                ToastUtils.showToast("分行信息不能为空");
                return false;
            }
            presenter.submitBranch(inputContent,cardNo);
            return true;
        });
        dialog.setTitle("请先维护分行信息").setInputType(InputType.TYPE_CLASS_TEXT)
                .setHint("例：上海分行东方支行")
                .setHelpColor(ContextCompat.getColor(this, R.color.textHint))
                .setGravity(Gravity.CENTER).applyAndShow();
        dialog.setHelpText("因第三方通道限制，请务必填写真实信息", null);
    }

    @Override
    protected void initListeners() {
        // onActivityResult calls this same method to reload the user after the password screen
        // returns.
        presenter.loadUser();
    }

    @Override
    public void showUser(UserResp userInfo) {
        // The user is stored before the checks below, so even a user rejected here becomes the
        // fallback that submitWithdraw uses.
        this.userInfo = userInfo;
        MemberBean memberBean = userInfo.getMember();
        if (memberBean == null) {
            ToastUtils.showToast("数据异常,请重试!");
            this.finish();
            return;
        }

        AccountBean accountBean = memberBean.getAccount();
        if (accountBean == null) {
            ToastUtils.showToast("数据异常,请重试!");
            this.finish();
            return;
        }

        //显示账户余额
        String balance = NumberUtils.format(accountBean.getBalance());
        // The literal text "amount" inside the pattern resource is replaced with the formatted
        // balance.
        String currentBalancePattern = getString(R.string.current_balance_pattern).replace("amount", balance);
        mTvCurrentBalance.setTextMulti(currentBalancePattern);

        //显示银行卡
        try {
            BankCredBean bankCredBean = userInfo.getBanks().get(0);
            if (bankCredBean != null) {
                String cardNumber = bankCredBean.getCardNo();
                // The length check keeps substring from getting a negative start index, and for a
                // card number ending 5678 the shown tail is 5678.
                if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 4) {
                    String end = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                    mTvCardNumber.setText(getString(R.string.bank_card_pattern).replace("end", end));
                }
                String bankName = bankCredBean.getBankName();
                if (!TextUtils.isEmpty(bankName)) {
                    mTvBankName.setText(bankName);
                }
                BankBean bankBean = bankCredBean.getBank();
                if (bankBean != null) {
                    // The logo URL is the image base URL from ServerUrls with the bank's logo path
                    // added to the end.
                    String bankLogo = ServerUrls.getInstance().getImageUrl() + bankBean.getBankLogo();
                    ImageLoader.getInstance().loadImage(activity, mIvBankLogo, bankLogo);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ToastUtils.showToast("数据异常,请重试");
            this.finish();
        }
    }

    @Override
    public void onBranchSaved() {
        ToastUtils.showToast("设置成功");
        // Reloads the user so that the next tap sees the saved branch and moves on to the password
        // dialog.
        presenter.loadUser();
    }

    @Override
    public void onWithdrawSuccess() {
        ToastUtils.showToast(getString(R.string.withdraw_success_tip));
        // Posts an updateBalance event on the app's EventBus before returning RESULT_OK to the
        // caller and closing.
        EventBus.getInstance().post(0, "updateBalance");
        setResult(RESULT_OK);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code used when submitWithdraw opens ModifyPasswordActivity.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initListeners();
        }
    }
}
