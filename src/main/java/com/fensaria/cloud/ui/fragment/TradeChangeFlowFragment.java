/*
 * Shows one contract's flow records as a paged, swipe-to-refresh list by filling in the hooks that
 * BaseListFragment calls. initData starts the first load. loadData fetches the current page for
 * the trade id taken from the hosting activity's intent and passes a successful result to
 * onDataLoaded. The rv and srl views from base_list_layout reach the base class through
 * getRecyclerView and getRefreshLayout, and createAdapter builds each row from item_trade_change.
 */
package com.fensaria.cloud.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.base.BaseListFragment;
import com.fensaria.cloud.di.component.DaggerFragmentComponent;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseListBean;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradFlowBean;
import com.fensaria.cloud.ui.adapter.TradeFlowAdapter;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.RxSchedulers;

/**
 * 描述:合约流水
 */
public class TradeChangeFlowFragment extends BaseListFragment<TradFlowBean> {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;


    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }


    @Override
    protected void injectComponent() {
        // Injects this fragment from a component built on the app component; loadData reads
        // dataManager, so this has to run before any load.
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRv;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return mSrl;
    }

    @Override
    protected BaseListAdapter<TradFlowBean> createAdapter() {
        return new TradeFlowAdapter(activity, R.layout.item_trade_change);
    }

    @Override
    protected void onAdapterReady() {
        // Gives a vertical linear list with a divider line between rows.
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected View getEmptyView() {
        return RecyclerHelper.createEmptyView(activity, null, "当前合约无流水", " ");
    }

    @Override
    protected void loadData() {
        showLoading();
        // The false argument goes straight to tradeChange. page and pageSize belong to the base
        // class, so one call serves both refresh and load-more. applySchedulers sets the threads
        // before subscribing, and addDisposable keeps this subscription with the fragment's
        // others.
        addDisposable(dataManager.tradeChange(getTradeId(), false, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        // Casts the response to a list bean of TradFlowBean rows and passes it to
                        // the base class's onDataLoaded.
                        handleBean((BaseListBean<TradFlowBean>) baseResp);
                    }

                    public void handleBean(BaseListBean<TradFlowBean> baseListBean) {
                        onDataLoaded(baseListBean);
                    }

                    @Override
                    public String hintMsg() {
                        return "获取合约流水失败,请稍后重试";
                    }

                    // Only pages above 1 reach loadMoreFail; a failed first page does nothing more
                    // here.
                    @Override
                    public void onFailure(String code, String msg) {
                        // page did not move, so a failed load-more is asked for again.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }


    @Override
    protected void initData() {
        loadData();
    }

    private String getTradeId() {
        // Reads the INTENT_TRADE_ID extra from the hosting activity's intent, so the fragment must
        // be attached; getStringExtra returns null when the extra is absent.
        return getActivity().getIntent().getStringExtra("INTENT_TRADE_ID");
    }

}
