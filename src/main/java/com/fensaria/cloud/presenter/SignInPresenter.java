/*
 * Checks whether a date is signed, signs in for a date, and loads the task list, each as a
 * separate DataManager request. Every method pairs its request with an HttpSubscriber through
 * subscribe. On success it casts the response to its own type and passes it to the view. None of
 * the three supplies a hint string, and all failure callbacks are empty.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.SignInContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.IsSignedResp;
import com.fensaria.cloud.model.bean.SignInResp;
import com.fensaria.cloud.model.bean.TaskResp;

public class SignInPresenter extends BasePresenter<SignInContract.SignInPresenter> implements SignInContract.SignInView {

    private DataManager dataManager;

    public SignInPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * date goes to isSigned as given, and the whole IsSignedResp reaches showSignedStatus without
     * any check.
     */
    @Override
    public void checkSignedStatus(String date) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleSigned((IsSignedResp) resp);
            }

            private void handleSigned(IsSignedResp resp){
                view.showSignedStatus(resp);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.isSigned(date), subscriber);
    }

    /**
     * date is passed to sign unchanged, and the SignInResp goes to showSignInResult as it is.
     */
    @Override
    public void signIn(String date) {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleSignIn((SignInResp) resp);
            }

            private void handleSignIn(SignInResp resp){
                view.showSignInResult(resp);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.sign(date), subscriber);
    }

    @Override
    public void loadTasks() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleTasks((TaskResp) resp);
            }

            private void handleTasks(TaskResp resp){
                // A null response stops the handling here; otherwise getList goes to showTasks as
                // it is.
                if(resp == null){
                    return;
                }
                view.showTasks(resp.getList());
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.getNoviceList(), subscriber);
    }
}
