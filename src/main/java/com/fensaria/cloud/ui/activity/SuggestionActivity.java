/*
 * Collects user feedback: a message type, optional contact details and the message text. Types are
 * requested from the MessagePresenter at startup and cached by showMsgTypes; the picker popup is
 * built from that cache the first time the type field is tapped. The chosen type's ID is kept as
 * the type view's tag and read back on submit. After a successful submit, showResult opens a
 * thanks dialog whose confirm closes the screen.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.a.MsgTypeContract;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MsgTypeBean;
import com.fensaria.cloud.presenter.MessagePresenter;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.dialog.MsgTypePopupWindow;

import java.util.List;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity<MessagePresenter> implements
        MsgTypeContract.MsgTypePresenter {

    /**
     * Its tag holds the chosen type ID; it stays null until a type is picked.
     */
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_contact_info)
    EditText mEtContactInfo;
    @BindView(R.id.et_msg_content)
    EditText mEtMsgContent;
    /**
     * Bound to the btn_login ID, but it works as the submit button.
     */
    @BindView(R.id.btn_login)
    Button mBtnSubmit;

    /**
     * Null until the presenter delivers types through showMsgTypes.
     */
    private List<MsgTypeBean> msgTypes;
    /**
     * Built once; later list updates do not change the items it shows.
     */
    private MsgTypePopupWindow typeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {
        mTvType.setOnClickListener(v -> showTypeDialog());
        mBtnSubmit.setOnClickListener(v -> submitFeedback());
    }

    /**
     * Requests types early so the first tap on the type field can open the picker.
     */
    @Override
    protected void initListeners() {
        // 获取留言类型
        presenter.getMsgTypes();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.suggestion);
    }

    @Override
    public void showResult(BaseResp baseResp) {
        showThanksDialog();
    }

    @Override
    public void showMsgTypes(List<MsgTypeBean> msgTypes) {
        this.msgTypes = msgTypes;
    }

    /**
     * If types are not loaded yet, this only re-requests them and returns, so the user must tap
     * again once they arrive.
     */
    public void showTypeDialog() {
        if (null == typeDialog) {
            if (ListUtils.isListEmpty(msgTypes)) {
                presenter.getMsgTypes();
                return;
            }
            typeDialog = new MsgTypePopupWindow(this, msgTypes);
            typeDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MsgTypeBean item = (MsgTypeBean) adapter.getItem(position);
                    if (null != item) {
                        // The ID goes into the tag and the name into the text; submitFeedback
                        // reads the tag, not the text.
                        mTvType.setTag(item.getId());
                        mTvType.setTextColor(ContextCompat.getColor(activity, R.color.textGray));
                        mTvType.setText(item.getName());
                    }
                    typeDialog.dismiss();
                }
            });
        }
        // The check stops a second show while the popup is already open.
        if (!typeDialog.isShowing()) {
            typeDialog.show();
        }
    }

    private void submitFeedback() {
        // With no type picked the tag is null and the empty check below stops submission.
        String typeId = (String) mTvType.getTag();
        String contactInfo = mEtContactInfo.getText().toString();
        String content = mEtMsgContent.getText().toString();

        // Contact info is never checked and may be sent empty.
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showToast("请选择留言类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入留言内容");
            return;
        }
        presenter.submitSuggestion(typeId, content, contactInfo);
    }

    /**
     * Called from showResult after the presenter reports a result; confirming finishes the
     * activity.
     */
    public void showThanksDialog() {
        DialogHelper.showConfirmWithTitle(this,
                "感谢您的反馈,我们会尽快给您答复", "知道了", new DialogCallback() {
                    @Override
                    public boolean onConfirm() {
                        finish();
                        return false;
                    }
                });
    }
}
