/*
 * Shows a pageable list of points records on top of BaseListFragment, which supplies the page,
 * pageSize, adapter and dataManager used here. loadData requests one page, hands successes to
 * onDataLoaded and marks a failed later page through loadMoreFail. initData starts the first load,
 * and the get/create overrides give the base class the list, the refresh layout and the adapter.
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
import com.fensaria.cloud.model.bean.IntegralFlowBean;
import com.fensaria.cloud.ui.adapter.IntegralFlowAdapter;
import com.fensaria.cloud.util.RxSchedulers;

public class IntegralFlowFragment extends BaseListFragment<IntegralFlowBean> {

    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void injectComponent() {
        // Builds a fresh Dagger component from the app component on each call and injects this
        // fragment into it.
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent()).build().inject(this);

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
    protected BaseListAdapter<IntegralFlowBean> createAdapter() {
        return new IntegralFlowAdapter(getContext(), R.layout.item_integral_flow);
    }

    @Override
    protected void onAdapterReady() {
        // Runs once the adapter exists, adding a vertical list layout and a divider line between
        // rows.
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void loadData() {
        // Sends the current page and pageSize. RxSchedulers.applySchedulers sets the threads, and
        // the returned Disposable is held through addDisposable.
        addDisposable(dataManager.getIntegrals(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResp data) {
                        // The response is cast to BaseListBean, so any other BaseResp type
                        // arriving here throws ClassCastException.
                        showIntegrals((BaseListBean) data);
                    }

                    //显示积分值
                    public void showIntegrals(BaseListBean<IntegralFlowBean> baseListBean) {
                        IntegralFlowFragment.this.onDataLoaded(baseListBean);
                    }

                    @Override
                    public String hintMsg() {
                        // A null hint means no toast when the request fails.
                        return null;
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // page did not move, so a failed load-more is asked for again.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected View getEmptyView() {
        // Returning null gives the base class no empty view to show.
        return null;
    }
}
