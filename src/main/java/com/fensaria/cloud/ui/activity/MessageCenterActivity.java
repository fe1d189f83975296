/*
 * Shows the message groups in a pull-to-refresh list and opens the message list of a tapped group.
 * initViews builds the adapter and list, and initData attaches the refresh and tap handlers.
 * initListeners fetches the groups through the injected DataManager, so a pull to refresh simply
 * runs initListeners again. A tapped group is marked read on screen only, before
 * MessageListActivity opens with its type and name.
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
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.MessageGroupResp;
import com.fensaria.cloud.model.bean.MessageTypeBean;
import com.fensaria.cloud.ui.adapter.MessageTypeAdapter;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;
import com.fensaria.cloud.http.HttpSubscriber;

/**
 * 消息中枢
 */
public class MessageCenterActivity extends SimpleActivity {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;

    @Inject
    DataManager dataManager;

    private MessageTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initPresenter() {
        DaggerActivityComponent.builder().setDependencies(App.getAppComponent()).setActivityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        adapter = new MessageTypeAdapter(this, R.layout.item_message);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.addItemDecoration(new DividerItemDecoration2(activity, 0));
        mRvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Refreshing reruns the whole group fetch, which replaces the list rather than appending
        // to it.
        mSrlRefresh.setOnRefreshListener(this::initListeners);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            MessageTypeBean typeBean = adapter.getData().get(position);
            typeBean.setRead(true); // 标记为已阅读
            adapter.notifyItemChanged(position);

            Intent intent = new Intent(activity, MessageListActivity.class);
            // MessageListActivity reads these two extras for its query type and its title.
            intent.putExtra("MESSAGE_TYPE", typeBean.getMessageType());
            intent.putExtra("MESSAGE_NAME", typeBean.getTypeName());
            openActivity(intent);
        });
    }

    @Override
    protected void initListeners() {
        showLoading();
        // Success casts the response to MessageGroupResp, so the request behind getMessageGroup
        // has to produce that type.
        addDisposable(dataManager.getMessageGroup()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp response) {
                        showMessageGroup((MessageGroupResp) response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the refresh spinner stops and the previous groups stay on
                        // screen.
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                    }

                    public void showMessageGroup(MessageGroupResp messageGroupResp) {
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        // Replaces all rows with the fetched groups.
                        adapter.setNewData(messageGroupResp.getMessageGroup());
                    }

                    @Override
                    public String hintMsg() {
                        // Supplies the failure hint text to HttpSubscriber.
                        return "获取消息分组失败,请稍后重试";
                    }
                }));
    }

    @Override
    protected String getTitleText() {
        return "消息中心";
    }
}
