/*
 * Two void requests, getMsgTypes and submitSuggestion, with BaseView callbacks for the type list
 * and the submit reply.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MsgTypeBean;

import java.util.List;

/**
 * Feedback: the message types and submitting a message.
 */
public interface MsgTypeContract {

    interface MsgTypePresenter extends BaseView {
        void showResult(BaseResp resp);

        void showMsgTypes(List<MsgTypeBean> msgTypes);
    }

    interface MsgTypeView {
        /**
         * All three fields are typed Object, so nothing is checked at compile time, and the reply
         * comes back as a plain BaseResp.
         */
        void submitSuggestion(Object type, Object content, Object contact);

        void getMsgTypes();
    }
}
