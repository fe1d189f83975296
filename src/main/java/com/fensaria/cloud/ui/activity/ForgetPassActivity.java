/*
 * First step of password recovery. The user enters a phone number, asks for an SMS code and
 * submits it through the presenter for checking. The presenter answers through onSmsCodeSent and
 * onVerifyCodeChecked. The second of these hands the phone number, the code and the SMS type to
 * ResetPasswordActivity. When that screen returns RESULT_OK, this one finishes as well. The SMS
 * type is read from the launching intent on every use and also picks the title.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.ToggleContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.presenter.VerifyCodePresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.UserSession;

/**
 * 忘记密码第一步：给手机发送验证码并校验，通过后进入 ResetPasswordActivity。
 * SMS_TYPE "1" 登录密码，"3" 提款密码。
 */
public class ForgetPassActivity extends BaseActivity<VerifyCodePresenter> implements ToggleContract.View {

    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_sms_verification)
    Button mBtnSmsVerification;
    @BindView(R.id.btn_next_step)
    Button mBtnNextStep;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The last known phone is filled in; it can still be edited.
        mEtPhoneNum.setText(UserSession.getPhone());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mBtnSmsVerification.setOnClickListener(view -> {
            // Trimmed here and again when it is forwarded, so the number checked is the number
            // sent on.
            String phoneNum = mEtPhoneNum.getText().toString().trim();
            if (!AppHelper.checkPhoneNumber(phoneNum)) {
                return;
            }
            // Re-enabled by onSmsCodeSent(false) or when the countdown ends.
            mBtnSmsVerification.setEnabled(false);
            // The type comes straight from the intent and may be null if the launcher gave no
            // SMS_TYPE.
            presenter.requestSmsCode(phoneNum, getSmsType());
        });
        mBtnNextStep.setOnClickListener(view -> {
            String phoneNum = mEtPhoneNum.getText().toString().trim();
            if (!AppHelper.checkPhoneNumber(phoneNum)) {
                return;
            }
            // The code is not trimmed, both here and in onVerifyCodeChecked, so the text that is
            // checked is exactly the text passed to the reset screen.
            String smsCode = mEtVerificationCode.getText().toString();
            if (!AppHelper.checkSmsCode(smsCode)) {
                return;
            }
            presenter.checkVerifyCode(phoneNum, getSmsType(), smsCode);
        });
    }

    private String getSmsType() {
        return getIntent().getStringExtra("SMS_TYPE");
    }

    @Override
    public void onSmsCodeSent(boolean isSend) {
        // A failed send re-enables the button at once, so the user can ask again.
        if (!isSend) {
            mBtnSmsVerification.setEnabled(true);
        } else {
            // After a successful send the button stays disabled while AppHelper.startCountdown
            // drives it. Its disposable is handed to addDisposable together with this activity's
            // other subscriptions.
            addDisposable(AppHelper.startCountdown(mBtnSmsVerification));
        }
    }

    @Override
    public void onVerifyCodeChecked() {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("SMS_TYPE", getSmsType());
        intent.putExtra("PHONE_NUMBER", mEtPhoneNum.getText().toString().trim());
        intent.putExtra("SMS_CODE", mEtVerificationCode.getText().toString());
        // Request code 1 is the one that onActivityResult below checks.
        openActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new password is set: this step closes too.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected String getTitleText() {
        // Any value other than "3", including a missing extra, gives the login-password title.
        return "3".equals(getSmsType()) ? "忘记提款密码" : "忘记密码";
    }
}
