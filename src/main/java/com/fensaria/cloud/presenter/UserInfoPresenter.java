/*
 * Fills the account screen from three independent requests: user profile, unread-message flag and
 * account data. The user request also writes the member level and the whole user into UserSession
 * before the view sees them. It is the only request here whose failure calls the view, as
 * showMember(null).
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.AccountContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.AccountResp;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MemberBean;
import com.fensaria.cloud.model.bean.MessageResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.util.UserSession;

public class UserInfoPresenter extends BasePresenter<AccountContract.AccountPresenter>
        implements AccountContract.AccountView {
    /**
     * Source of all three requests; set once in the constructor.
     */
    private DataManager dataManager;

    public UserInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadUser() {
        subscribe(dataManager.user(), new HttpSubscriber() {

            @Override
            public void onSuccess(BaseResp result) {
                handleUser((UserResp) result);
            }

            private void handleUser(UserResp user) {
                MemberBean member = user.getMember();
                // The member's level is stored on its own before the full user is saved, then the
                // same member object goes to the view.
                UserSession.setUserLevel(member.getLevel());
                UserSession.saveUser(user);
                view.showMember(member);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Passing null signals that no member data is available, so showMember must accept
                // null.
                view.showMember(null);
            }

            @Override
            public String hintMsg() {
                return "获取用户信息失败,请重试";
            }
        });
    }

    @Override
    public void loadUnreadMessage() {
        subscribe(dataManager.unreadMessage(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp result) {
                handleMessage((MessageResp) result);
            }

            private void handleMessage(MessageResp msg) {
                // The unread-message flag is what is passed to showUnreadMessage.
                view.showUnreadMessage(msg.isUnReadMessage());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }

            @Override
            public String hintMsg() {
                // Returns null instead of a text like loadUser's, and onFailure makes no view call
                // for this request.
                return null;
            }
        });
    }

    @Override
    public void loadAccount() {
        subscribe(dataManager.account(), new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp result) {
                handleAccount((AccountResp) result);
            }

            private void handleAccount(AccountResp resp) {
                // The whole AccountResp goes to the view unchanged.
                view.showAccount(resp);
            }

            @Override
            public String hintMsg() {
                // Like the unread-message request, this returns null for the hint, and its failure
                // makes no view call.
                return null;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

}
