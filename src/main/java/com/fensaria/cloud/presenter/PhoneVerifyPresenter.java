/*
 * Handles the phone-number change flow: sending an SMS code, checking a code for the current
 * number, and submitting the new number with its code. Each step reports to its own view callback.
 * A successful change also stores the new phone in UserSession. Nothing here enforces the order of
 * the steps; the view decides when to call each one.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.RefreshContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;

public class PhoneVerifyPresenter extends BasePresenter<RefreshContract.RefreshPresenter>
        implements RefreshContract.RefreshView {
    /**
     * Source of every request; set once in the constructor.
     */
    private DataManager dataManager;

    public PhoneVerifyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void sendSmsCode(String phone, String type) {
        subscribe(dataManager.getSmsCode(phone, type),
                new HttpSubscriber<BaseResp>(view) {

                    @Override
                    public void onSuccess(BaseResp result) {
                        ToastUtils.showToast("获取验证码成功");
                        // onSmsCodeSent reports whether the code was sent: true on success, false
                        // on failure.
                        view.onSmsCodeSent(true);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        view.onSmsCodeSent(false);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取短信验证码失败,请稍后重试";
                    }

                });
    }

    @Override
    public void checkVerifyCode(String phone, String type, String verifyCode) {
        // On success the view is told only through onOldPhoneVerified; the failure callback here
        // makes no view call.
        subscribe(dataManager.checkVerifyCode(phone, type, verifyCode),
                new HttpSubscriber<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        view.onOldPhoneVerified();
                    }

                    @Override
                    public String hintMsg() {
                        return "验证码错误,请重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    public void modifyPhoneNumber(String phone, String verifyCode) {
        subscribe(dataManager.modifyPhoneNumber(phone, verifyCode),
                new HttpSubscriber<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        // The session phone is replaced only after the server confirms, so a
                        // failed change leaves the stored number as it was.
                        UserSession.setPhone(phone);
                        view.onPhoneNumberModified();
                    }

                    @Override
                    public String hintMsg() {
                        return "修改失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }
}
