/*
 * Lists the messages of one group, 20 per page, with pull to refresh and load more, and opens each
 * tapped message. The group type and title come from the MESSAGE_TYPE and MESSAGE_NAME extras that
 * MessageCenterActivity sends. Refresh and load more only change pageNum and rerun initListeners.
 * initListeners fetches that page through the injected DataManager and hands the result, with
 * pageNum and pageSize, to RecyclerHelper.setPageData. A tapped message either follows its jump
 * target or opens MessageDetailActivity with the whole message as an extra.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MessageDetailBean;
import com.fensaria.cloud.model.bean.MessageListResp;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;
import com.fensaria.cloud.widget.EventBus;

/**
 * 消息列表
 */
public class MessageListActivity extends SimpleActivity {
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    @Inject
    DataManager dataManager;

    private MessageDetailAdapter adapter;
    /**
     * One-based page to fetch next; refresh sets it to 1, and load more adds one before the fetch.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        // Shares the message center layout, which supplies the rv_message and srl_refresh ids
        // bound here.
        return R.layout.activity_message_center;
    }

    @Override
    protected void initPresenter() {
        DaggerActivityComponent.builder().setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText(getMessageName());
        adapter = new MessageDetailAdapter(this, R.layout.item_message);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.addItemDecoration(new DividerItemDecoration2(activity, 0));
        mRvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mSrlRefresh.setOnRefreshListener(() -> {
            pageNum = 1;
            initListeners();
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            initListeners();
        });
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Rows are cast to MessageDetailBean; a null row is ignored.
            MessageDetailBean detailBean = (MessageDetailBean) adapter.getData().get(position);
            if (detailBean != null) {
                // 消息类型2表示跳转链接
                if (detailBean.getMessageType() == 2) {
                    // The jump target goes to AppHelper.routePushMessage instead of the detail
                    // screen.
                    AppHelper.routePushMessage(activity, detailBean.getMessageJump(), ""
                            , false);
                } else {
                    Intent intent = new Intent(activity, MessageDetailActivity.class);
                    // Passing the whole message lets MessageDetailActivity show it without a
                    // request.
                    intent.putExtra("MESSAGE_DETAIL", detailBean);
                    openActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        showLoading();
        addDisposable(dataManager.getMessageList(getMessageType(), pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp response) {
                        showMessageList((MessageListResp) response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        // A failed load more gives its page back, so the next one asks for it again.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }

                    public void showMessageList(MessageListResp resp) {
                        // Each successful page posts true on the CHECK_MESSAGE event key.
                        EventBus.getInstance().post(true, "CHECK_MESSAGE");
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        RecyclerHelper.setPageData(resp.getList(), adapter, pageNum, pageSize);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取消息列表失败,请稍后重试";
                    }
                }));
    }

    @Override
    protected String getTitleText() {
        return "消息列表";
    }

    /**
     * 获取消息组名称
     *
     * @return 消息组名称
     */
    private String getMessageName() {
        // Null when the extra is missing; initViews uses the value as the screen title.
        return getIntent().getStringExtra("MESSAGE_NAME");
    }

    /**
     * 获取消息组ID
     *
     * @return 消息组ID
     */
    private int getMessageType() {
        // Type 0 is sent when the extra is missing.
        return getIntent().getIntExtra("MESSAGE_TYPE", 0);
    }
}
