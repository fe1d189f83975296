/*
 * Resets the login password and the withdrawal password through DataManager. The login reset
 * passes its four arguments straight through. The withdrawal reset first packs five values into a
 * string map under fixed request keys. Both use an HttpSubscriber with an empty failure callback
 * and the same fixed hint text.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.ConfirmContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;

import java.util.HashMap;
import java.util.Map;

/**
 * Both password resets end in the same onPasswordReset call on success.
 */
public class PasswordPresenter extends BasePresenter<ConfirmContract.ConfirmPresenter> implements ConfirmContract.ConfirmView {

    private DataManager dataManager;

    public PasswordPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * phone, code and the two passwords go to forgetLoginPwd in this order, and nothing here
     * compares password with confirmPassword.
     */
    @Override
    public void resetPassword(String phone, String code, String password, String confirmPassword) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onPasswordReset();
            }

            @Override
            public String hintMsg() {
                return "修改密码失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.forgetLoginPwd(phone, code, password, confirmPassword), subscriber);
    }

    @Override
    public void resetWithdrawPassword(String phone, String code, String password, String confirmPassword, String maskPassword) {
        // Each argument is stored under its own key: phone as telephone, code as verifyCode, the
        // two passwords as pwd and pwd2, and maskPassword as maskPwd. HashMap accepts null values,
        // so a null argument stays in the map.
        Map<String, String> param = new HashMap<>();
        param.put("telephone", phone);
        param.put("verifyCode", code);
        param.put("pwd", password);
        param.put("pwd2", confirmPassword);
        param.put("maskPwd", maskPassword);
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.onPasswordReset();
            }

            @Override
            public String hintMsg() {
                return "修改密码失败,请稍后重试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.forgetDrawPwd(param), subscriber);
    }
}
