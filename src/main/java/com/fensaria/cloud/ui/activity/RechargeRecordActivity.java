/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more.
 * initPresenter injects dataManager, initViews sets up an empty adapter, and initData asks for
 * page 1. The refresh listener resets pageNo to 1 and the load-more listener advances it, and both
 * then call loadRecords. loadRecords requests that page on an io thread and hands the answer, back
 * on the main thread, to RecyclerHelper.setPageData along with the current page number. pageNo is
 * the only state shared between the listeners and the callbacks.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.RechargeRecordResp;
import com.fensaria.cloud.ui.adapter.RechargeRecordAdapter;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends SimpleActivity {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;

    @Inject
    DataManager dataManager;

    private RechargeRecordAdapter adapter;
    /**
     * Always the page being asked for: the load-more listener raises it before the request, and
     * onFailure lowers it again when a page beyond 1 fails.
     */
    private int pageNo = 1;
    /**
     * The same value goes out with each request and into setPageData with each answer.
     */
    private final int pageSize = 20;

    @Override
    protected void initPresenter() {
        // dataManager stays null until this injection runs.
        DaggerActivityComponent
                .builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initViews() {
        // Starts with no rows; every page, including page 1, arrives through setPageData.
        adapter = new RechargeRecordAdapter(this, R.layout.item_recharge_record, new ArrayList<>());
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvRecord.addItemDecoration(new DividerItemDecoration2(this, 0));
        mRvRecord.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadRecords();
    }

    @Override
    protected void initListeners() {
        mSrlRefresh.setOnRefreshListener(() -> {
            // Only pageNo is reset here; the rows already shown are replaced when setPageData gets
            // page 1.
            pageNo = 1;
            loadRecords();
        });
        // The listener is tied to mRvRecord, so scrolling that list is what triggers the next
        // page.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadRecords();
        }, mRvRecord);
    }

    /**
     * The subscription goes to addDisposable, which keeps it with the activity's other
     * subscriptions.
     */
    private void loadRecords() {
        // rechargeRecord forwards its arguments in order to page and pageSize.
        addDisposable(dataManager.rechargeRecord(pageNo, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<RechargeRecordResp>(this) {
                    @Override
                    public void onSuccess(RechargeRecordResp resp) {
                        // Called on success and on failure alike, so the refresh spinner stops
                        // however the request ends.
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        RecyclerHelper.setPageData(resp.getList(), adapter, pageNo, pageSize);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取充值记录失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        RecyclerHelper.stopRefreshing(mSrlRefresh);
                        // A failed load more gives its page back, so the next one asks for it again.
                        if (pageNo > 1) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    protected String getTitleText() {
        return "充值记录";
    }
}
