/*
 * Sets a new login or withdrawal password after an SMS code step, using the phone number, code and
 * type passed in the launching intent. initViews relabels the screen when the type is "3". The
 * button runs submitNewPassword, which checks both entries, hashes them with StringUtils.md5 and
 * hands them to the PasswordPresenter. The presenter reports success through onPasswordReset,
 * which returns RESULT_OK to the caller and closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.a.ConfirmContract;
import com.fensaria.cloud.presenter.PasswordPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity<PasswordPresenter> implements ConfirmContract.ConfirmPresenter {

    /**
     * Title label above the new-password field; initViews replaces its text for withdrawal resets.
     */
    @BindView(R.id.tv_password)
    TextView mTvPassword;
    @BindView(R.id.et_new_pass)
    EditText mEtNewPass;
    @BindView(R.id.et_new_pass_again)
    EditText mEtNewPassAgain;
    @BindView(R.id.tv_pass_hint)
    TextView mTvPassHint;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    /**
     * Only the two labels change for type "3"; any other type keeps the layout's text. The
     * launching intent must carry SMS_TYPE, because equals is called on the extra directly.
     */
    @Override
    protected void initViews() {
        // 提款密码重置
        if (getSmsType().equals("3")) {
            mTvPassword.setText("新提款密码");
            mTvPassHint.setText("提款密码由 6-16 位数字和字母组成");
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // Submission happens only from this click; nothing validates while typing.
        mBtnComplete.setOnClickListener((v) -> {
            submitNewPassword();
        });
    }

    /**
     * Validates, compares and hashes the entries, then picks the presenter call by SMS type.
     */
    private void submitNewPassword() {
        String pass = mEtNewPass.getText().toString();
        // A false result from AppHelper.checkPassword ends submission here without a toast from
        // this method.
        if (!AppHelper.checkPassword(pass)) return;
        String passAgain = mEtNewPassAgain.getText().toString();
        // The match is exact, so "abc123" and "abc123 " differ and show the not-same toast.
        if (!pass.equals(passAgain)) {
            ToastUtils.showToast(getString(R.string.two_pass_not_same));
            return;
        }
        if (!AppHelper.checkPassword(pass)) return;

        // Type "3" sends plain MD5 of each entry plus an MD5 of the first entry with a fixed
        // suffix appended; other types send only suffixed MD5 hashes of both entries.
        if (getSmsType().equals("3")) {
            String mdMaskPass = StringUtils.md5(pass.concat("PASSWORD_SALT_PLACEHOLDER"));
            presenter.resetWithdrawPassword(getPhoneNumber(), getSmsCode(), StringUtils.md5(pass), StringUtils.md5(passAgain), mdMaskPass);
        } else {
            String mdPass = StringUtils.md5(pass.concat("PASSWORD_SALT_PLACEHOLDER"));
            String mdPassAgain = StringUtils.md5(passAgain.concat("PASSWORD_SALT_PLACEHOLDER"));
            presenter.resetPassword(getPhoneNumber(), getSmsCode(), mdPass, mdPassAgain);
        }
    }

    /**
     * Intent extras are read on every call, so each value follows whatever intent the activity
     * currently holds.
     */
    private String getSmsType() {
        return getIntent().getStringExtra("SMS_TYPE");
    }

    private String getPhoneNumber() {
        return getIntent().getStringExtra("PHONE_NUMBER");
    }

    private String getSmsCode() {
        return getIntent().getStringExtra("SMS_CODE");
    }

    /**
     * Success callback from the presenter; RESULT_OK lets the opening screen react before this one
     * finishes.
     */
    @Override
    public void onPasswordReset() {
        ToastUtils.showToast("修改密码成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTitleText() {
        return "忘记密码";
    }
}
