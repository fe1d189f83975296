/*
 * Login and registration on one screen, switched by a two-tab TabLayout. Tab 0 logs in with phone
 * and password; tab 1 registers with phone, SMS code and password. The selected tab drives
 * setContentLayout, which shows or hides the SMS row and changes hints and button text. It also
 * drives login(), which picks presenter.login or presenter.register. The presenter reports back
 * through onSmsCodeSent, enterApp and showMainTabDialog, and enterApp syncs cookies to the
 * WebView, opens the next screen and closes this one.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.SwitchContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.presenter.LoginPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;

public class LoginActivity extends BaseActivity<LoginPresenter> implements SwitchContract.SwitchPresenter {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.ll_sms_code)
    LinearLayout mLlSmsCode;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.view_sms_underline)
    View mViewSmsUnderline;
    @BindView(R.id.btn_send_sms_code)
    Button mBtnSendSmsCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_pswd_rule)
    TextView mTvPswdRule;
    @BindView(R.id.ll_divider)
    LinearLayout mLlDivider;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {
        mEtPhoneNum.setText(UserSession.getPhone());

    }


    @Override
    protected void initData() {
        // Tabs are added unselected so that the later select() counts as a new selection and fires
        // onTabSelected, which lays out the form; selecting a tab that is already selected would
        // only fire onTabReselected.
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.login)), false);
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.register)), false);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setContentLayout(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // getLoginType depends on getTabCount, so it must run after both tabs exist. For example,
        // LOGIN_TYPE 1 opens on register, and 5 falls back to login.
        mTabLayout.getTabAt(getLoginType()).select();


        mBtnSendSmsCode.setOnClickListener(v -> {
            String phoneNum = mEtPhoneNum.getText().toString().trim();


            if (!AppHelper.checkPhoneNumber(phoneNum)) {
                return;
            }

            // The button is disabled before the request to block repeat sends. onSmsCodeSent
            // enables it again on failure or starts the countdown on success.
            mBtnSendSmsCode.setEnabled(false);
            // This sends type "0", while the forgot-password screen is opened with SMS_TYPE "1".
            presenter.sendSmsCode(phoneNum, "0");
        });

        mBtnLogin.setOnClickListener(v -> login());

        mTvForgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, ForgetPassActivity.class);
            intent.putExtra("SMS_TYPE", "1");
            openActivity(intent);
        });

        mEtPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only on the register tab, each edit that leaves a valid phone number calls
                // abnormalRegister with the trimmed text, so typing or editing a full number can
                // call it more than once.
                if (mTabLayout.getSelectedTabPosition() == 1) {
                    if (!TextUtils.isEmpty(s.toString())
                            && StringUtils.isPhoneNumber(s.toString().trim())) {
                        presenter.abnormalRegister(s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void login() {
        int tab = mTabLayout.getSelectedTabPosition();

        String phoneNum = mEtPhoneNum.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String smsCode = mEtSmsCode.getText().toString().trim();

        // The phone is checked before the password, and any failed check returns without a
        // request; what the user sees then comes from AppHelper.
        if (!AppHelper.checkPhoneNumber(phoneNum)) {
            return;
        }
        if (!AppHelper.checkPassword(password)) {
            return;
        }


        // The password is md5-hashed with a fixed string appended, and only the hash is passed on,
        // for both login and registration.
        String encryptPW = StringUtils.md5(password + "PASSWORD_SALT_PLACEHOLDER");
        if (tab == 0) {
            presenter.login(phoneNum, encryptPW);
        } else {
            // The SMS code is needed only for registration, and it is checked after the phone and
            // the password.
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.showToast(getString(R.string.hint_verification_code_empty));
                return;
            }
            presenter.register(phoneNum, smsCode, encryptPW);
        }
    }

    private void setContentLayout(int tab) {

        if (tab == 0) {
            //登录
            mLlSmsCode.setVisibility(View.GONE);
            mViewSmsUnderline.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space that the rule text takes up.
            mTvPswdRule.setVisibility(View.INVISIBLE);
            mEtPassword.setHint(getString(R.string.hint_password_empty));
            mBtnLogin.setText(R.string.login);
            mTvForgetPassword.setVisibility(View.VISIBLE);
        } else {
            //注册
            mLlSmsCode.setVisibility(View.VISIBLE);
            mViewSmsUnderline.setVisibility(View.VISIBLE);
            mTvPswdRule.setVisibility(View.VISIBLE);
            mEtPassword.setHint(getString(R.string.hint_set_password));
            mBtnLogin.setText(R.string.register);
            mTvForgetPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.login_and_register);
    }


    @Override
    public void enterApp(boolean levelFour) {
        // Cookies are copied to the WebView before the next screen opens, so WebView pages get the
        // same cookies.
        PersistentCookieJar.syncCookiesToWebView();
        if (levelFour) {
            openActivity(CurrencyCalculatorActivity.class);
        } else {
            //进入首页
            openActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void onSmsCodeSent(boolean isSend) {
        if (!isSend) {
            mBtnSendSmsCode.setEnabled(true);
            return;
        }
        // The countdown is registered with addDisposable along with this activity's other
        // subscriptions.
        addDisposable(AppHelper.startCountdown(mBtnSendSmsCode));
    }

    @Override
    public void showMainTabDialog() {
        DialogHelper.showConfirmDialog(activity, new DialogCallback() {

            @Override
            public boolean onConfirm() {
                PersistentCookieJar.syncCookiesToWebView();
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // The confirm path opens MainActivity on tab 2 with CLEAR_TOP but does not call
                // finish() itself; dismissing the dialog goes through enterApp(false) instead.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("selectTab", 2);
                startActivity(intent);
                return false;
            }

            @Override
            public void onDismiss() {
                enterApp(false);
            }

            @Override
            public boolean onClose() {
                return true;
            }
        });
    }

    private int getLoginType() {
        int loginType = getIntent().getIntExtra("LOGIN_TYPE", 0);
        // a type outside the tab range falls back to the first tab
        if (loginType >= mTabLayout.getTabCount()) {
            return 0;
        }
        return loginType;
    }
}
