/*
 * Shows one message: its title, time and HTML body. The body comes whole from a MESSAGE_DETAIL
 * extra, as MessageListActivity sends it. When that extra is absent, it is requested by the
 * MESSAGE_ID extra through the injected DataManager. showDetail fills the views for both paths,
 * and only the extra path also sets the type name as the title.
 */
package com.fensaria.cloud.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MessageDetailBean;
import com.fensaria.cloud.model.bean.MessageDetailResp;
import com.fensaria.cloud.http.HttpSubscriber;

/**
 * 消息详情
 */
public class MessageDetailActivity extends SimpleActivity {
    @BindView(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.web_content)
    WebView mWebContent;

    @Inject
    DataManager dataManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messag_detail;
    }

    @Override
    protected void initPresenter() {
        DaggerActivityComponent.builder().setActivityModule(new ActivityModule(this))
                .setDependencies(App.getAppComponent()).build().inject(this);
    }

    @Override
    protected void initViews() {
        // A serializable extra avoids a network request; without it the detail is fetched.
        MessageDetailBean detailFromIntent = getDetailFromIntent();
        if (detailFromIntent != null) {
            showDetail(detailFromIntent);
        } else {
            loadDetail();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private void loadDetail() {
        showLoading();
        // With no MESSAGE_ID extra the id sent is 0.
        addDisposable(dataManager.getMessageDetail(getMessageIdFromIntent())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber() {
                    @Override
                    public void onSuccess(BaseResp response) {
                        handleDetailResp((MessageDetailResp) response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Only the loading indicator is hidden on failure; the views stay empty.
                        hideLoading();
                    }

                    public void handleDetailResp(MessageDetailResp response) {
                        hideLoading();
                        // The fetched message goes to showDetail. Its title bar keeps the default
                        // text, since the intent carries no detail in this path.
                        showDetail(response.getMessage());
                    }

                    @Override
                    public String hintMsg() {
                        return "获取消息详情失败,请稍后重试";
                    }
                }));
    }

    private void showDetail(MessageDetailBean detailBean) {
        // The intent is read again here to decide the title, so the type name shows only when the
        // detail came in the intent.
        MessageDetailBean detailFromIntent = getDetailFromIntent();
        if (detailFromIntent != null) {
            setTitleText(detailFromIntent.getMessageTypeNm());
        }
        mTvMessageTitle.setText(detailBean.getMessageTitle());
        mTvTime.setText(detailBean.getCreateTime());
        // The body is rendered as HTML text in UTF-8 rather than loaded from a URL.
        mWebContent.loadDataWithBaseURL("", StringUtils.orEmpty(detailBean.getMessageContent()),
                "text/html", "UTF-8", "");
    }

    @Override
    protected String getTitleText() {
        return "消息详情";
    }

    /**
     * 从intent中获取消息详情对象
     */
    private MessageDetailBean getDetailFromIntent() {
        // Returns null when the extra is absent; an extra of another Serializable type fails the
        // cast.
        return (MessageDetailBean) getIntent().getSerializableExtra("MESSAGE_DETAIL");
    }

    /**
     * 从intent中获取消息ID
     */
    private long getMessageIdFromIntent() {
        return getIntent().getLongExtra("MESSAGE_ID", 0);
    }
}
