/*
 * Collects a real name and an 18-character ID number, checks them locally and sends them through
 * dataManager.modifyRealName. On success it either opens the bind-card page with request code 1,
 * when the CONTINUE_BIND_CARD extra is true, or returns RESULT_OK and closes. In both cases it
 * then posts the "TAG_REAL_NAME" event. When the bind-card page returns, onActivityResult closes
 * this page with RESULT_OK as well. dataManager is filled by Dagger in initPresenter and must be
 * set before the button is clicked.
 */
package com.fensaria.cloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import javax.inject.Inject;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;

public class ValidateIDCardActivity extends SimpleActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.btn_next_step)
    Button mBtnNextStep;
    /**
     * Null until initPresenter injects it. verifyRealName relies on it.
     */
    @Inject
    DataManager dataManager;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Builds the activity component from the app component and injects this activity, which
        // sets dataManager.
        DaggerActivityComponent.builder().setDependencies(App.getAppComponent()).setActivityModule
                (new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_idcard;
    }

    /**
     * The button label depends on whether a bind-card step follows, matching the branch taken in
     * onSuccess.
     */
    @Override
    protected void initViews() {
        if (isContinueBindCard()) {
            mBtnNextStep.setText("下一步");
        } else {
            mBtnNextStep.setText("确定");
        }
    }

    @Override
    protected void initData() {

        mBtnNextStep.setOnClickListener(v -> {
            validateInput();
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    /**
     * The checks run in order: name present, name is Chinese characters, ID present, exactly 18
     * characters, then ID format. A 17-character ID therefore fails on length before the format
     * check runs. Only input that passes every check reaches the server.
     */
    private void validateInput() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }
        if (!StringUtils.isChineseName(name)) {
            ToastUtils.showToast("姓名格式不正确,应为汉字");
            return;
        }
        String idCard = mEtIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("请输入18位身份证号");
            return;
        }
        if (idCard.length() != 18) {
            ToastUtils.showToast("您输入的身份证号码位数不是18");
            return;
        }
        if (!StringUtils.isIdCard(idCard)) {
            ToastUtils.showToast("身份证格式有误");
            return;
        }

        verifyRealName(name, idCard);
    }

    private void verifyRealName(String name, String idCard) {
        // Shows the loading state before the request starts. The subscription is then handed to
        // addDisposable.
        showLoading();
        addDisposable(dataManager.modifyRealName(name, idCard).compose(RxSchedulers.applySchedulers()).subscribeWith(new
                HttpSubscriber<BaseResp>(this) {
            @Override
            public void onSuccess(BaseResp baseResp) {

                // Reads the same flag as initViews, so the branch taken matches the button label.
                if (isContinueBindCard()) {
                    Intent bindCardIntent = new Intent(activity, BindCardActivity.class);
                    bindCardIntent.putExtra("USER_REAL_NAME", name);
                    // Request code 1 is the one onActivityResult waits for to close this page.
                    openActivityForResult(bindCardIntent, 1);
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                // Runs after either branch, so listeners hear about the new real name whether or
                // not bind-card follows.
                EventBus.getInstance().post(0, "TAG_REAL_NAME");
            }

            @Override
            public String hintMsg() {
                return "认证失败,请稍后重试";
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }));
    }

    /**
     * False when the extra is absent, so a plain launch ends the page after verification.
     */
    private boolean isContinueBindCard() {
        return getIntent().getBooleanExtra("CONTINUE_BIND_CARD", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑卡页面返回后，结束实名认证页面
        if (requestCode == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
