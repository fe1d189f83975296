/*
 * Requests an SMS verification code for a phone number and type, then checks a code that was
 * entered, reporting the outcomes to ToggleContract.View. requestSmsCode reports both outcomes
 * through onSmsCodeSent, true or false, and shows a toast on success. checkVerifyCode reports only
 * success, through onVerifyCodeChecked. The check takes the same phone and type values as the
 * request, plus the entered code.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.ToggleContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.ToastUtils;

public class VerifyCodePresenter extends BasePresenter<ToggleContract.View> implements ToggleContract.Presenter {
    private DataManager dataManager;

    public VerifyCodePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestSmsCode(String phone, String type) {
        subscribe(dataManager.getSmsCode(phone, type),
            new HttpSubscriber<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    // The toast comes from ToastUtils before the view callback, not from the view
                    // itself.
                    ToastUtils.showToast("获取验证码成功");
                    view.onSmsCodeSent(true);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Failure reports the code as not sent. No toast is shown here.
                    view.onSmsCodeSent(false);
                }

                @Override
                public String hintMsg() {
                    return "获取验证码失败,请稍后重试";
                }
            });
    }

    @Override
    public void checkVerifyCode(String phone, String type, String code) {
        // Only success reaches the view; onFailure is empty, so a rejected code leads to no view
        // call here.
        subscribe(dataManager.checkVerifyCode(phone, type, code),
            new HttpSubscriber<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    view.onVerifyCodeChecked();
                }

                @Override
                public String hintMsg() {
                    return "验证码错误,请重试";
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
    }
}
