/*
 * Pairs a BaseView callback side that receives the user, the unread flag and the account report
 * with a request side whose three load methods return nothing, so their results can only come back
 * through those callbacks.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.AccountResp;
import com.fensaria.cloud.model.bean.MemberBean;

/**
 * Personal tab: the user, the unread-message flag and the account report. The screen takes
 * the AccountPresenter role, the presenter the AccountView role.
 */
public interface AccountContract {

    interface AccountPresenter extends BaseView {
        /**
         * member is null when the user request failed.
         */
        void showMember(MemberBean member);

        /**
         * Takes a single flag rather than a count, so the screen can only show or hide the marker.
         */
        void showUnreadMessage(boolean hasUnreadMessage);

        void showAccount(AccountResp resp);
    }

    interface AccountView {
        void loadUser();

        void loadUnreadMessage();

        void loadAccount();
    }
}
