/*
 * Shows a paged list of execution records for one trade, whose id arrives in the Intent extra
 * "INTENT_TRADE_ID". initViews checks that id and connects the RecyclerView to an
 * ExecutionOrderAdapter. loadTrades asks DataManager for page pageIndex in pages of 10; on
 * success, showOrders either replaces or appends the rows and moves pageIndex forward.
 * Pull-to-refresh resets pageIndex to 1 and reloads, while the adapter's load-more callback calls
 * loadTrades for the following page. pageIndex is the state these paths share, and it holds the
 * next page to request.
 */
package com.fensaria.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.di.component.DaggerActivityComponent;
import com.fensaria.cloud.di.module.ActivityModule;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.OrderResp;
import com.fensaria.cloud.ui.adapter.ExecutionOrderAdapter;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.torlador.library.bean.ExecutionOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 合约交易流水列表页
 */

public class TradeFlowActivity extends SimpleActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;

    private ExecutionOrderAdapter adapter;
    /**
     * Next page to request, counted from 1. showOrders raises it only after a non-empty page
     * arrives, and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;

    @Inject
    DataManager dataManager;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Fills dataManager through the activity component; loadTrades dereferences dataManager,
        // so this must have run before it.
        DaggerActivityComponent
                .builder()
                .setDependencies(App.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Without a trade id there is nothing to query, so the screen logs an error and closes
        // itself.
        if (TextUtils.isEmpty(getTradeId())) {
            LogUtils.logError("you must put TradeId to this class");
            finish();
            return;
        }
        // Starts with an empty list; rows only arrive through showOrders.
        adapter = new ExecutionOrderAdapter(this, R.layout.item_trade_flow, new ArrayList<>());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mSrl.setOnRefreshListener(this::onRefresh);
        // The load-more callback fetches whatever page pageIndex names, so it takes no argument.
        adapter.setOnLoadMoreListener(this::loadTrades, mRv);
    }

    @Override
    protected void initListeners() {
        loadTrades();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.trade_flow);
    }

    /**
     * Returns null when the extra is absent; TextUtils.isEmpty in initViews treats null and ""
     * alike.
     */
    private String getTradeId() {
        return getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    /**
     * 分页获取历史成交流水
     */
    private void loadTrades() {
        // Request parameters: the trade id as account, the 1-based page number and a fixed page
        // size of 10.
        Map<String, Object> map = new HashMap<>();
        map.put("account", getTradeId());
        map.put("page", pageIndex);
        map.put("pageSize", 10);
        addDisposable(dataManager.getHisTradeBill(map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new HttpSubscriber(this) {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                showOrders((OrderResp<ExecutionOrderBean>) resp);
                            }

                            @Override
                            public String hintMsg() {
                                return null;
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                // pageIndex did not move, so a failed load-more is asked for
                                // again.
                                if (pageIndex > 1) {
                                    adapter.loadMoreFail();
                                }
                            }

                            // Example: page 1 brings 10 rows with pageCount 3, so the rows replace
                            // the list and pageIndex becomes 2; since 2 <= 3, load-more stays
                            // open. After page 3, pageIndex is 4, which is greater than 3, so
                            // loadMoreEnd stops further paging.
                            public void showOrders(OrderResp<ExecutionOrderBean> resp) {
                                if (resp == null) {
                                    return;
                                }
                                List<ExecutionOrderBean> list = resp.getList();
                                if (!ListUtils.isListEmpty(list)) {
                                    if (pageIndex <= 1) {
                                        adapter.setNewData(list);
                                    } else {
                                        adapter.addData(list);
                                    }
                                    pageIndex++;
                                } else if (pageIndex <= 1) {
                                    // An empty first page drops the old rows too.
                                    adapter.setNewData(list);
                                }
                                // An empty later page leaves pageIndex unchanged, so this
                                // comparison alone decides whether paging ends.
                                if (pageIndex > resp.getPageCount()) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        })
        );
    }

    /**
     * Going back to page 1 makes showOrders replace the rows. Re-enabling load-more undoes an
     * earlier loadMoreEnd, so the refreshed list can page again.
     */
    protected void onRefresh() {
        pageIndex = 1;
        adapter.setEnableLoadMore(true);
        loadTrades();
    }

    @Override
    public void hideLoading() {
        // The unbind step sets mSrl to null, so the refresh spinner is only stopped while the
        // views are still bound.
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_flow;
    }
}
