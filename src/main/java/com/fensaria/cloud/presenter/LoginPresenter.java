/*
 * Drives sign-up, sign-in and SMS code requests for a view, turning each DataManager call into
 * view callbacks through HttpSubscriber. Requests go to the base presenter either through
 * addDisposable or through its subscribe helper. Register and login both end in saveLoginState,
 * which writes the phone, the logged-in flag and a normalized user level into shared storage. It
 * then tells the view whether that level is 4. Register stops earlier, showing a dialog instead,
 * when the returned level is 1 or less.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.SwitchContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.LoginResp;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.PrefsUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;


import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<SwitchContract.SwitchPresenter>
        implements SwitchContract.SwitchView {
    /**
     * Data source for every request made here; set once in the constructor.
     */
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void register(final String telephone, String verifyCode, String pwd) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("telephone", telephone);
        map.put("pwd", pwd);
        // pwd2 gets the same value as pwd, so the request never carries two different passwords.
        map.put("pwd2", pwd);
        // regSource and trackId are fixed by the client, not entered by the user.
        map.put("regSource", "3");
        map.put("verifyCode", verifyCode);
        map.put("trackId", AppHelper.getAppKeyPart(0));
        addDisposable(dataManager.register(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(view) {
                    @Override
                    public void onSuccess(BaseResp result) {
                        handleLogin((LoginResp) result);
                    }

                    private void handleLogin(LoginResp loginResp) {
                        ToastUtils.showToast("注册成功");
                        // A level of 1 or less, for example 0 or 1, shows the dialog and returns
                        // before saveLoginState, so the session is not marked logged in. A level
                        // of 5 passes this check, is stored as 1, and the app is entered with
                        // false.
                        if (NumberUtils.parseInt(loginResp.getUserLever()) <= 1) {
                            view.showMainTabDialog();
                            return;
                        }
                        boolean levelFour = saveLoginState(loginResp, telephone);
                        view.enterApp(levelFour);
                    }

                    @Override
                    public String hintMsg() {
                        return "注册失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                    }

                }));
    }

    @Override
    public void login(final String phone, String password) {
        view.showLoading();
        addDisposable(dataManager.login(phone, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(view) {
                    @Override
                    public void onSuccess(BaseResp result) {
                        handleLogin((LoginResp) result);
                    }

                    // Unlike register, login saves the session for any returned level.
                    private void handleLogin(LoginResp loginResp) {
                        boolean levelFour = saveLoginState(loginResp, phone);
                        view.enterApp(levelFour);
                    }

                    @Override
                    public String hintMsg() {
                        return "登录失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                }));
    }

    @Override
    public void sendSmsCode(String phone, String type) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>(view) {

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // onSmsCodeSent follows the last SMS request: false on failure, true
                // on success.
                view.onSmsCodeSent(false);
            }

            @Override
            public void onSuccess(BaseResp result) {
                ToastUtils.showToast("获取验证码成功");
                view.onSmsCodeSent(true);
            }

            @Override
            public String hintMsg() {
                return "获取验证码失败,请稍后重试";
            }
        };
        // Uses the base presenter's subscribe helper rather than the compose and addDisposable
        // chain written out in register and login.
        subscribe(dataManager.getSmsCode(phone, type), subscriber);
    }

    /**
     * Only the Disposable is kept; any emitted response or error is discarded.
     */
    @Override
    public void abnormalRegister(String phone) {
        // The response is not used.
        addDisposable(dataManager.abnormalRegister(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(resp -> {
                }, throwable -> {
                }));
    }

    /**
     * Marks the session logged in for phone and stores the level under USER_LEVEL, forcing any
     * value outside 1 to 4 to 1. A level of "3" stays 3 and returns false, "4" returns true, and
     * "0" or "9" are stored as 1 and return false.
     */
    private boolean saveLoginState(LoginResp loginResp, String phone) {
        UserSession.setPhone(phone);
        UserSession.setLoggedIn(true);
        int level = NumberUtils.parseInt(loginResp.getUserLever());
        if (level < 1 || level > 4) {
            level = 1;
        }
        PrefsUtils.getInstance().putInt("USER_LEVEL", level);
        return level == 4;
    }
}
