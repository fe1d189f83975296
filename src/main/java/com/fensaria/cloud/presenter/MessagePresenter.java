/*
 * Sends user feedback and loads message types through DataManager. Each method pairs a DataManager
 * request with an HttpSubscriber through subscribe. The failure callbacks are empty, so the view
 * hears only of success. Feedback success hands the raw response to the view, while the list of
 * types is unwrapped from a MsgTypeResp.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.MsgTypeContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MsgTypeResp;

public class MessagePresenter extends BasePresenter<MsgTypeContract.MsgTypePresenter> implements MsgTypeContract.MsgTypeView {

    private DataManager dataManager;

    public MessagePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * type, content and contact are passed through as Objects with no checks, and the view
     * receives the whole BaseResp on success.
     */
    @Override
    public void submitSuggestion(Object type, Object content, Object contact) {
        HttpSubscriber<BaseResp> subscriber = new HttpSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                view.showResult(resp);
            }

            @Override
            public String hintMsg() {
                return "提交失败，请稍后再试";
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        };
        subscribe(dataManager.saveMsg(type, content, contact), subscriber);
    }

    @Override
    public void getMsgTypes() {
        HttpSubscriber subscriber = new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleMsgTypes((MsgTypeResp) resp);
            }

            private void handleMsgTypes(MsgTypeResp resp){
                // A null response ends the handling here. Any non-null response passes getResult
                // to the view exactly as it is.
                if(resp == null){
                    return;
                }
                view.showMsgTypes(resp.getResult());
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        subscribe(dataManager.getMsgType(), subscriber);
    }
}
