/*
 * Runs three password flows on one screen, chosen by the int extra MODIFY_TYPE. Type 1 sets a
 * withdraw password, type 2 changes it, and anything else changes the login password. initViews
 * relabels the screen and hides the old-password row when no old password exists. submitPassword
 * validates the fields in a fixed order and builds a map of MD5 hashes. It sends type 3 to
 * modifyLoginPassword and all other types to modifyWithdrawPassword. The presenter reports success
 * through onPasswordModified, which returns RESULT_OK and closes the screen. The forget link opens
 * ForgetPassActivity with an SMS_TYPE derived from the type.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.ContentContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.presenter.ModifyPasswordPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements
        ContentContract.ContentPresenter {
    @BindView(R.id.tv_origin_pass)
    TextView mTvOriginPass;
    @BindView(R.id.et_old_pass)
    EditText mEtOldPass;
    @BindView(R.id.tv_new_pass)
    TextView mTvNewPass;
    @BindView(R.id.et_new_pass)
    EditText mEtNewPass;
    @BindView(R.id.tv_repeat_new_pass)
    TextView mTvRepeatNewPass;
    @BindView(R.id.et_repeat_new_pass)
    EditText mEtRepeatNewPass;
    @BindView(R.id.tv_pass_hint)
    TextView mTvPassHint;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_forget_password)
    MultiFormatTextView mTvForgetPassword;
    @BindView(R.id.ll_old_password)
    LinearLayout mLlOldPassword;
    @BindView(R.id.view)
    View mDividerBelowOldPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // Type 1 has no existing password, so the old-password row, its divider and the forget
        // link are hidden. Every value other than 1 and 2 falls into default, including 3.
        switch (getModifyType()) {
            case 1:
                mLlOldPassword.setVisibility(View.GONE);
                mDividerBelowOldPassword.setVisibility(View.GONE);
                mTvForgetPassword.setVisibility(View.GONE);
                mTvNewPass.setText(R.string.drawPassword);
                mTvRepeatNewPass.setText("确认密码");
                mEtNewPass.setHint(R.string.set_password);
                mTvPassHint.setText(R.string.withdraw_password_rule);
                mBtnConfirm.setText("确认密码");
                break;
            case 2:
                mLlOldPassword.setVisibility(View.VISIBLE);
                mTvForgetPassword.setVisibility(View.VISIBLE);
                mTvOriginPass.setText(R.string.origin_withdraw_password);
                mTvNewPass.setText(R.string.new_withdraw_password);
                mTvRepeatNewPass.setText("确认新密码");
                mEtNewPass.setHint(R.string.repeat_password);
                mTvPassHint.setText(R.string.withdraw_password_rule);
                mTvForgetPassword.setTextMulti("//u忘记提款密码");
                mBtnConfirm.setText("确认修改");
                break;
            default:
                mLlOldPassword.setVisibility(View.VISIBLE);
                mTvForgetPassword.setVisibility(View.VISIBLE);
                mTvNewPass.setText(R.string.new_login_password);
                mTvRepeatNewPass.setText("确认新密码");
                mEtNewPass.setHint(R.string.set_new_password);
                mTvPassHint.setText(R.string.login_password_rule);
                mTvForgetPassword.setTextMulti("//u忘记登录密码");
                mBtnConfirm.setText("确认修改");
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mBtnConfirm.setOnClickListener(view -> submitPassword());
        mTvForgetPassword.setOnClickListener(view -> {
            Intent intentForget = new Intent(activity, ForgetPassActivity.class);
            // Type 2 sends "3"; every other type, including 1, sends "1".
            intentForget.putExtra("SMS_TYPE",
                    getModifyType() == 2 ? "3" : "1");
            openActivity(intentForget);
        });
    }

    private void submitPassword() {
        // The old password is read even for type 1, where its row is hidden and the field is
        // expected to stay empty.
        String oldPassword = mEtOldPass.getText().toString();
        String newPassword = mEtNewPass.getText().toString();
        // Only flows that change an existing password check the old one and reject a new password
        // equal to it.
        if (getModifyType() != 1) {
            if (!AppHelper.checkPassword(oldPassword)) {
                return;
            }
            if (newPassword.equals(oldPassword)) {
                ToastUtils.showToast("新密码不能和旧密码相同");
                return;
            }
        }
        if (!AppHelper.checkPassword(newPassword)) {
            return;
        }
        String repeatNewPass = mEtRepeatNewPass.getText().toString();
        // The mismatch check runs before any hashing, so two differing entries never reach the
        // presenter.
        if (!newPassword.equals(repeatNewPass)) {
            ToastUtils.showToast("密码两次输入不一致");
            return;
        }
        if (!AppHelper.checkPassword(repeatNewPass)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // For the login flow all three fields get the same fixed suffix appended and are then
        // hashed. For example, "abc123" is sent as md5("abc123" + suffix).
        if (getModifyType() == 3) {
            String mdOldPass = StringUtils.md5(oldPassword.concat("PASSWORD_SALT_PLACEHOLDER"));
            String mdNewPass = StringUtils.md5(newPassword.concat("PASSWORD_SALT_PLACEHOLDER"));
            String mdRepeatNewPass = StringUtils.md5(repeatNewPass.concat("PASSWORD_SALT_PLACEHOLDER"));
            params.put("oldPwd", mdOldPass);
            params.put("pwd", mdNewPass);
            params.put("pwd2", mdRepeatNewPass);
            presenter.modifyLoginPassword(params);
        } else {
            // 设置或修改提款密码
            String mdOldPass = TextUtils.isEmpty(oldPassword) ? oldPassword : StringUtils.md5(oldPassword);
            // maskPwd is the only withdraw field hashed with the suffix. It is taken from the
            // repeat entry, which equals newPassword by this point.
            String mdMaskNewPass = StringUtils.md5(repeatNewPass.concat("PASSWORD_SALT_PLACEHOLDER"));
            // In the withdraw flow, pwd and pwd2 are plain MD5 of the entries without the suffix,
            // unlike the login flow.
            String mdNewPass = StringUtils.md5(newPassword);
            String mdRepeatNewPass = StringUtils.md5(repeatNewPass);
            // For type 1 the old password is empty and is sent as the empty string, not hashed.
            params.put("oldPwd", mdOldPass);
            params.put("pwd", mdNewPass);
            params.put("pwd2", mdRepeatNewPass);
            params.put("maskPwd", mdMaskNewPass);
            presenter.modifyWithdrawPassword(params);
        }
    }

    // 1: set withdraw password, 2: modify withdraw password, 3: modify login password
    private int getModifyType() {
        // The fallback to 1 means an intent without the extra opens the set-withdraw-password
        // flow.
        return getIntent().getIntExtra("MODIFY_TYPE", 1);
    }

    @Override
    protected String getTitleText() {
        // Mirrors the switch in initViews: 1 and 2 are the withdraw titles, and everything else
        // gets the login title.
        switch (getModifyType()) {
            case 1:
                return "设置提款密码";
            case 2:
                return "修改提款密码";
            default:
                return "修改登录密码";
        }
    }

    @Override
    public void onPasswordModified() {
        ToastUtils.showToast("修改密码成功");
        // RESULT_OK tells a caller that started this screen for a result that the change went
        // through.
        setResult(RESULT_OK);
        finish();
    }
}
