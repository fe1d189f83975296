/*
 * Runs a paged, pull-to-refresh list. initViews gets the injection, page 1 with ten items a page,
 * the views and the adapter from the subclass. initListeners, which SimpleFragment calls after
 * initViews, ties pull-to-refresh to onRefresh and load-more to loadData. onDataLoaded merges each
 * reply into the adapter and tells it whether more pages remain.
 */
package com.fensaria.cloud.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.util.ListUtils;

import java.util.List;

public abstract class BaseListFragment<ITEM_BEAN> extends SimpleFragment {
    protected int page;

    protected DataManager dataManager;

    protected int pageSize;

    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout refreshLayout;

    protected BaseListAdapter<ITEM_BEAN> adapter;

    @Override
    protected void initViews() {
        injectComponent();
        page = 1;
        pageSize = 10;
        recyclerView = getRecyclerView();
        refreshLayout = getRefreshLayout();
        adapter = createAdapter();
        adapter.removeAllFooterView();
        recyclerView.setAdapter(adapter);
        onAdapterReady();
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnLoadMoreListener(this::loadData, recyclerView);
    }

    protected void onDataLoaded(BaseListBean<ITEM_BEAN> resultBean) {
        List<ITEM_BEAN> data = resultBean.getList();
        if (!ListUtils.isListEmpty(data)) {
            // Page 1 replaces the rows and later pages append. page advances only when rows
            // arrived, so an empty reply leaves page where it was.
            if (page <= 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            page++;
        } else {
            // An empty first page still replaces what an earlier load left.
            if (page <= 1) {
                adapter.setNewData(data);
            }
            // The empty view appears only when no rows remain, as after an empty first page.
            if (adapter.getData().size() < 1 && getEmptyView() != null) {
                adapter.setEmptyView(getEmptyView());
            }
        }

        // With totalCount 23 and ten a page, the third reply leaves 23 rows, so loadMoreEnd(true)
        // ends paging. Below the total, loadMoreComplete lets load-more fire again.
        if (adapter.getData().size() >= resultBean.getTotalCount()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }

    }

    protected void onRefresh() {
        // Page 1 makes onDataLoaded replace the rows instead of appending.
        page = 1;
        adapter.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Null until initViews runs; otherwise the refresh spinner stops together with the loading
        // dialog.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载列表数据
     */
    protected abstract void loadData();

    /**
     * setup Component
     */
    protected abstract void injectComponent();

    /**
     * create RecyclerView
     *
     * @return RecyclerView
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * create SwipeRefreshLayout
     *
     * @return SwipeRefreshLayout
     */
    protected abstract SwipeRefreshLayout getRefreshLayout();

    /**
     * create Adapter
     *
     * @return Adapter
     */
    protected abstract BaseListAdapter<ITEM_BEAN> createAdapter();

    /**
     * Adapter准备完成回调
     */
    protected abstract void onAdapterReady();

    /**
     * Get Empty View
     *
     * @return Empty View
     */
    protected abstract View getEmptyView();

}
