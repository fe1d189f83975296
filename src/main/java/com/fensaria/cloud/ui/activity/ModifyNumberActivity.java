/*
 * Runs a two-step phone-number change, using one activity class for both steps. A boolean intent
 * extra picks the step. The first step shows the masked current number and sends an SMS code to
 * it. It asks the presenter to verify that code, and onOldPhoneVerified then starts a fresh
 * instance with the extra set. The second step takes a new number and its SMS code and asks the
 * presenter to apply the change. The presenter reports back through onSmsCodeSent,
 * onOldPhoneVerified and onPhoneNumberModified.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.RefreshContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.presenter.PhoneVerifyPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.widget.EventBus;

public class ModifyNumberActivity extends BaseActivity<PhoneVerifyPresenter> implements RefreshContract.RefreshPresenter {
    @BindView(R.id.tv_phone_desp)
    TextView mTvPhoneDesp;
    /**
     * Only one of this label and the edit field below is visible at a time: the label on the first
     * step, the edit field on the second.
     */
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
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
        return R.layout.activity_modify_number;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // The step is read from the intent on every call, so initViews and both click handlers
        // always agree on the mode.
        if (isModifyNumberMode()) {
            mTvPhoneDesp.setText(R.string.new_bind_phone);
            mBtnNextStep.setText(R.string.confrim_modify);
            mTvPhoneNum.setVisibility(View.GONE);
            mEtPhoneNum.setVisibility(View.VISIBLE);
        } else {
            mTvPhoneDesp.setText(R.string.original_bind_phone);
            mBtnNextStep.setText(R.string.next_step);
            mTvPhoneNum.setVisibility(View.VISIBLE);
            mEtPhoneNum.setVisibility(View.GONE);
            // On the first step the stored number is only displayed, masked, and cannot be edited.
            mTvPhoneNum.setText(StringUtils.maskPhone(UserSession.getPhone()));
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mBtnSmsVerification.setOnClickListener(view -> {
            String phoneNum;
            if (isModifyNumberMode()) {
                phoneNum = mEtPhoneNum.getText().toString().trim();
                // An invalid typed number returns before any request, so no code is sent.
                if (!AppHelper.checkPhoneNumber(phoneNum)) {
                    return;
                }
            } else {
                phoneNum = UserSession.getPhone();
            }
            // The same "2" is passed to checkVerifyCode below. The code goes to the typed new
            // number on the second step, or to the stored number on the first.
            presenter.sendSmsCode(phoneNum, "2");
        });
        mBtnNextStep.setOnClickListener(view -> {
            if (isModifyNumberMode()) {
                String newPhoneNum = mEtPhoneNum.getText().toString().trim();
                if (!AppHelper.checkPhoneNumber(newPhoneNum)) {
                    return;
                }
                // The SMS code is taken untrimmed, unlike the phone number.
                String smsCode = mEtVerificationCode.getText().toString();
                if (!AppHelper.checkSmsCode(smsCode)) {
                    return;
                }
                presenter.modifyPhoneNumber(newPhoneNum, smsCode);
            } else {
                String smsCode = mEtVerificationCode.getText().toString();
                if (!AppHelper.checkSmsCode(smsCode)) {
                    return;
                }
                // The first step only checks the code against the stored number; success comes
                // back through onOldPhoneVerified.
                presenter.checkVerifyCode(UserSession.getPhone(), "2", smsCode);
            }
        });

    }

    // True on the second step, where the new number is entered
    private boolean isModifyNumberMode() {
        // Defaults to false, so an intent without the extra starts the first step.
        return getIntent().getBooleanExtra("MODIFY_NUMBER_STOP", false);
    }


    @Override
    protected String getTitleText() {
        return "修改绑定手机";
    }

    @Override
    public void onSmsCodeSent(boolean isSend) {
        // A failed send re-enables the button for a retry. A successful send starts a countdown on
        // the button, and its disposable goes to addDisposable instead of being kept in a field.
        if (!isSend) {
            mBtnSmsVerification.setEnabled(true);
        } else {
            addDisposable(AppHelper.startCountdown(mBtnSmsVerification));
        }
    }

    @Override
    public void onOldPhoneVerified() {
        // Starts a second instance of this same activity, marked as the second step. Calling
        // finish afterwards drops the first step, so going back from the second step skips it.
        Intent intent = new Intent(this, ModifyNumberActivity.class);
        intent.putExtra("MODIFY_NUMBER_STOP", true);
        openActivity(intent);
        finish();
    }

    @Override
    public void onPhoneNumberModified() {
        // Posts 0 under the "PHONE_NUMBER_CHANGE" tag to any subscriber before the toast and
        // finish.
        EventBus.getInstance().post(0, "PHONE_NUMBER_CHANGE");
        ToastUtils.showToast("修改成功");
        finish();
    }

}
