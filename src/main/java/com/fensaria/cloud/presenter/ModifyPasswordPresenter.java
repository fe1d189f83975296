/*
 * Sends password-change requests, one for the withdraw password and one for the login password,
 * and calls the view's onPasswordModified when the server accepts either.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.ContentContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;

import java.util.Map;

public class ModifyPasswordPresenter extends BasePresenter<ContentContract.ContentPresenter>
        implements ContentContract.ContentView {
    /**
     * Source of both password requests; set once in the constructor.
     */
    private DataManager dataManager;

    public ModifyPasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The caller builds the whole request map; this method only forwards it to modifyWithDraw.
     */
    @Override
    public void modifyWithdrawPassword(Map<String, String> map) {
        // Both methods share the same failure text and call onPasswordModified on success. Only
        // the DataManager call differs.
        subscribe(dataManager.modifyWithDraw(map),
                new HttpSubscriber<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        view.onPasswordModified();
                    }

                    @Override
                    public String hintMsg() {
                        return "设置密码出错,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * The map's contents come entirely from the caller and go to modifyLoginPwd as given.
     */
    @Override
    public void modifyLoginPassword(Map<String, String> map) {
        subscribe(dataManager.modifyLoginPwd(map),
                new HttpSubscriber<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        // The view receives no data from the response, only the fact that it
                        // succeeded.
                        view.onPasswordModified();
                    }

                    @Override
                    public String hintMsg() {
                        return "设置密码出错,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }
}
